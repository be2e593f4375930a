/*
 * Shows the settings screen through a data-bound layout backed by a SettingViewModel, whose
 * contract routes item taps back into this activity. Tapping a SWITCH item asks the view model to
 * refresh its push flag. Each flag it then publishes is written into the account JSON stored in
 * shared preferences and set on the switch view passed with the first tap. Other items hand their
 * uri to SchemeHandler. Back uses the no_change/slide_in_down animations, and on a configuration
 * change the view model store is cleared, so the next instance builds a fresh view model.
 */
package com.alraro.android.elvilia.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.scheme.SchemeHandler
import app.ui.binding.ActivitySettingBinding
import app.ar.DimenUtils
import app.viewmodel.setting.SettingViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alraro.android.elvilia.OEApplication
import com.alraro.android.elvilia.BR
import com.alraro.android.elvilia.R
import com.alraro.android.elvilia.enums.SettingItemType
import com.alraro.android.elvilia.model.AccountModel
import com.alraro.android.elvilia.model.PushFlagModel
import com.alraro.android.elvilia.widget.OESwitchCompatSetting

class SettingActivity : AppCompatActivity() {

    private val TAG = SettingActivity::class.java.simpleName

    private lateinit var dataBinding: ActivitySettingBinding
    private lateinit var viewModel: SettingViewModel

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.no_change, R.anim.slide_in_down)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DimenUtils.DisplayUtil.setStatusBarColor(this, Color.TRANSPARENT)

        if (applicationContext is OEApplication) {
            val app = applicationContext as OEApplication
            app.analytics?.setCurrentScreen(this, "Setting", "SettingView")
        }

        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_setting)
        // The this passed to SettingActivityContract is the anonymous factory, whose activity
        // property holds this activity. create ignores aClass and always returns a
        // SettingViewModel, and the cast holds only because get asks for that class.
        viewModel = ViewModelProvider(this,
            object : SettingViewModelFactory(this) {
                override fun <T : ViewModel> create(aClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return SettingViewModel(application, object : SettingActivityContract(this) {
                        // For SWITCH only view is used, and the observer keeps the view from the
                        // tap that registered it, so later taps do not change which view it
                        // updates.
                        override fun onItemClick(view: View?, type: SettingItemType, uri: String?) {
                            if (type == SettingItemType.SWITCH) {
                                viewModel.refreshPushFlag()

                                // The observer is registered on the first tap only, before any
                                // flag is held, and then receives each refreshed flag. It is bound
                                // to this activity's lifecycle, so it stops receiving updates once
                                // the activity is destroyed.
                                if (!viewModel.pushFlag.hasObservers()) viewModel.pushFlag.observe(this@SettingActivity) {
                                    val pushFlag: PushFlagModel? = it

                                    if (pushFlag != null) {
                                        val context = this@SettingActivity

                                        // A null pushFlag counts as off: it is stored as false and
                                        // leaves the switch unchecked.
                                        val flag = pushFlag.pushFlag ?: false

                                        var account: AccountModel? = null
                                        var data: String? = null

                                        // Any failure reading preferences is swallowed, which
                                        // leaves data null, so nothing is written for that update.
                                        try {
                                            val prefs = context.getSharedPreferences("com.alraro.android.elvilia.preferences.account", Context.MODE_PRIVATE)
                                            data = prefs.getString("account_data", null)
                                        } catch (_: Exception) { }

                                        if (data != null) {
                                            val accountType = object : TypeToken<AccountModel>() {}.type
                                            account = Gson().fromJson(data, accountType)
                                        }

                                        // Only an account that is already stored gets updated, and
                                        // with no stored JSON no account is created. apply writes
                                        // the change to disk asynchronously.
                                        if (account != null) {
                                            account.pushFlag = flag

                                            val json = Gson().toJson(account)
                                            val prefs = context.getSharedPreferences("com.alraro.android.elvilia.preferences.account", Context.MODE_PRIVATE)
                                            val editor = prefs.edit()
                                            editor.putString("account_data", json)
                                            editor.apply()
                                        }

                                        // The cast assumes the SWITCH item's view is an
                                        // OESwitchCompatSetting. Setting isChecked from the
                                        // published flag makes the switch show that value rather
                                        // than only the state the tap left.
                                        view?.let { v ->
                                            val switch = v as OESwitchCompatSetting
                                            switch.isChecked = pushFlag.pushFlag ?: false
                                        }
                                    }
                                }
                            } else {
                                // uri may be null here, and it is passed on unchanged.
                                SchemeHandler.handleUrl(this@SettingActivity, null, uri)
                            }
                        }
                    }) as T
                }
            }).get(SettingViewModel::class.java)

        // variable id 1 of the generated binding holds the view model
        dataBinding.setVariable(BR.viewModel, viewModel)
        // Setting the lifecycle owner lets LiveData bound in the layout update the views while
        // this activity is active.
        dataBinding.lifecycleOwner = this

        if (applicationContext is OEApplication && !"".isBlank()) {
            val bundle = Bundle()
            bundle.putString("Enter_Setting", "")
            val app = applicationContext as OEApplication
            app.analytics?.logEvent("My", bundle)
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model's contract refers to this activity, so it is not kept for the activity
        // recreated after a configuration change; that one builds its own.
        if (isChangingConfigurations) viewModelStore.clear()
    }

    /**
     * Builds SettingViewModel; its contract reaches this activity through the factory.
     */
    abstract class SettingViewModelFactory(val activity: SettingActivity) : ViewModelProvider.Factory
}
