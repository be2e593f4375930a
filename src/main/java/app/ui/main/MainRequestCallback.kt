/*
 * Handles the outcome of a refresh response as judged by ResponseHandler. On success it empties
 * the MainItemAdapter at once. 100 ms later it fills the adapter with the new results, stops the
 * loading indicators, sets the new-message dot, removes the fragment's main-data observers and
 * clears the loading flag. Maintenance and ordinary failures stop the indicators and clear the
 * flag. Error code 1012 instead wipes the account preferences and shows a notice whose confirm
 * button opens the login screen.
 */
package app.ui.main

import android.content.Context
import android.os.Handler
import android.view.View
import app.databinding.ResponseHandler
import app.ar.DialogHelper
import app.ar.OEUtils
import app.ui.dialog.OEDialogConfirm
import app.ui.dialog.NetworkDialog
import app.ui.list.MainItemAdapter
import com.alraro.android.elvilia.R
import com.alraro.android.elvilia.model.MainModel

class MainRequestCallback(val context: Context, val observer: MainModelObserver<*>, val model: MainModel) : ResponseHandler.ResponseCallback {
    override fun onSuccess() {
        (observer.refreshListener.fragment.dataBinding.recyclerView.adapter as MainItemAdapter).apply {
            adapterData.clear()
            notifyDataSetChanged()
        }

        // Handler() uses the calling thread's Looper, so the delayed block runs on that same
        // thread, and the fragment's binding must still exist 100 ms later.
        Handler().postDelayed({
            observer.refreshListener.fragment.hideLoading()
            observer.refreshListener.fragment.dataBinding.swipeRefreshLayout.isRefreshing = false
            // The dot is shown only when hasNewMessage is true; a false or null value hides it.
            observer.refreshListener.fragment.dataBinding.newMessageDot.visibility = if (model.hasNewMessage == true) View.VISIBLE else View.GONE
            (observer.refreshListener.fragment.dataBinding.recyclerView.adapter as MainItemAdapter).apply {
                setItems(model.results)
            }
            // Stops later values of the main data from reaching this callback again; the next
            // refresh attaches a new observer.
            observer.refreshListener.fragment.viewModel.getMainData().removeObservers(observer.refreshListener.fragment)
            observer.refreshListener.fragment.viewModel.setLoading(false)
        }, 100)
    }

    override fun onMaintenance() {
        observer.refreshListener.fragment.hideLoading()
        observer.refreshListener.fragment.dataBinding.swipeRefreshLayout.isRefreshing = false
        observer.refreshListener.fragment.viewModel.setLoading(false)
        // EmptyDialogCallback does nothing on either button, so the dialog only informs the user.
        DialogHelper.showNetworkErrorDialog(context, EmptyDialogCallback())
    }

    override fun onFailure() {
        observer.refreshListener.fragment.hideLoading()
        // On this branch the refresh spinner and the loading flag are not reset.
        if (model.errorCode == "1012") {
            val pref = context.getSharedPreferences("com.alraro.android.elvilia.preferences.account", Context.MODE_PRIVATE).edit()
            pref.clear()
            pref.apply()

            // Shows the server's error message, or the generic retry text when that message is
            // null.
            DialogHelper.showDialog(context,
                    observer.refreshListener.fragment.getString(R.string.dialog_title_notice),
                    model.errorMessage
                        ?: observer.refreshListener.fragment.getString(R.string.error_message_retry), object : OEDialogConfirm.ActionListener {
                override fun onConfirm() {
                    if (model.errorCode == "1012")
                        OEUtils.openLoginActivity(context, null)
                }
            })
        } else {
            observer.refreshListener.fragment.dataBinding.swipeRefreshLayout.isRefreshing = false
            observer.refreshListener.fragment.viewModel.setLoading(false)
        }
    }

    class EmptyDialogCallback : NetworkDialog.NetworkListener {
        override fun onConfirm() {

        }

        override fun onCancel() {
        }
    }
}
