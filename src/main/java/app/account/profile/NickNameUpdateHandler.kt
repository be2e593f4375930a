/*
 * Acts on the result of a nickname update, as the ResponseCallback that UpdateNickNameObserver
 * hands to ResponseHandler with the response model. Fragment and activity are reached through
 * observer.callback.viewModelFactory, so they follow whichever factory the adapter holds at that
 * moment. Every path hides the fragment's loading state. On success the nickname goes into the
 * stored account JSON and the shared UserInfoViewModel before leaving the screen. On failure a
 * notice dialog shows the server message or a common error text.
 */
package app.account.profile

import android.content.Context
import app.databinding.ResponseHandler
import app.account.AccountStore
import app.ar.DialogHelper
import app.ar.OEUtils
import app.data.repository.UserInfoViewModel
import app.ui.dialog.OEDialogConfirm
import com.google.gson.Gson
import com.alraro.android.elvilia.R
import com.alraro.android.elvilia.model.AccountModel
import com.alraro.android.elvilia.model.UpdateNickNameModel

class NickNameUpdateHandler constructor(private val observer: UpdateNickNameObserver<*>,
                                        private val model: UpdateNickNameModel): ResponseHandler.ResponseCallback {

    override fun onFailure() {
        val fragment = observer.callback.viewModelFactory.fragment

        fragment.hideLoading()

        // on error 1012 the stored account is dropped and the user is sent to login
        if (model.errorCode == "1012") {
            val activity = observer.callback.viewModelFactory.activity
            // clear removes every key in this preferences file, including the account_data that
            // onSuccess reads.
            val pref = activity.getSharedPreferences("com.alraro.android.elvilia.preferences.account", Context.MODE_PRIVATE)
            val editor = pref.edit()
            editor.clear()
            editor.apply()
        }

        val activity = observer.callback.viewModelFactory.activity
        val title = fragment.getString(R.string.dialog_title_notice)
        val message = if (model.errorMessage != null) model.errorMessage else fragment.getString(R.string.error_server_common)

        // The login screen opens only when the user confirms the dialog and the code is 1012.
        DialogHelper.showDialog(activity, title, message!!,
            object: OEDialogConfirm.ActionListener {
                override fun onConfirm() {
                    if (model.errorCode == "1012") {
                        OEUtils.openLoginActivity(activity, null)
                    }
                }
            })
    }

    override fun onSuccess() {
        // 닉 네임 업데이트 및 성공시
        val fragment = observer.callback.viewModelFactory.fragment
        fragment.hideLoading()
        // Disabling the input and button and setting saved stops ProfileFragment's text watcher
        // from re-enabling the button.
        fragment.dataBinding.nameInput.isEnabled = false
        fragment.dataBinding.saveButton.isEnabled = false
        fragment.saved = true

        val activity = observer.callback.viewModelFactory.activity

        val nickName = model.nickName ?: ""

        var accountModel: AccountModel? = null
        // A failure while reading preferences is treated like missing data, so no stored account
        // is rewritten.
        val accountData: String? = try {
            val pref = activity.getSharedPreferences("com.alraro.android.elvilia.preferences.account", Context.MODE_PRIVATE)
            pref.getString("account_data", null)
        } catch (e: Exception) {
            null
        }

        if (accountData != null) {
            val gson = Gson()
            // If nothing is stored or the JSON parses to null, accountModel stays null and the
            // write below is skipped. Only the nickname field changes before the whole model is
            // serialized back.
            accountModel = gson.fromJson(accountData, AccountStore.AccountTypeToken().type)
        }

        accountModel?.nickName = nickName

        accountModel?.let {
            val gson = Gson()
            val data = gson.toJson(accountModel)

            val pref = activity.getSharedPreferences("com.alraro.android.elvilia.preferences.account", Context.MODE_PRIVATE)
            val editor = pref.edit()
            editor.putString("account_data", data)
            editor.apply()
        }

        val user = model.nickName ?: ""
        // The shared UserInfoViewModel gets the nickname even when no stored account was found. A
        // null nickname becomes an empty string.
        UserInfoViewModel.getInstance().setNickName(user)

        // Back navigation runs last, after both stores are updated.
        activity.onBackPressed()
    }

    /**
     * Maintenance only hides loading, with no dialog or state change.
     */
    override fun onMaintenance() {
        observer.callback.viewModelFactory.fragment.hideLoading()
    }
}
