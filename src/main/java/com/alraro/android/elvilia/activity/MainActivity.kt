/*
 * Hosts the main screen: MainFragment in the main_fragment container, with AlarmFragment pushed
 * over it on demand. onCreate sets up the view model and data binding, then runs three independent
 * startup tasks. It shows the first popup from the cached app-version result unless that popup's
 * uuid is flagged in the notice preferences. It sends the Firebase instance-id token to the server
 * until the account preferences record a success, and it forwards any deep link in the launching
 * intent to SchemeHandler. onNewIntent forwards later deep links the same way, and on the main
 * fragment back needs two presses within a second to exit.
 */
package com.alraro.android.elvilia.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.databinding.ResponseHandler
import app.account.AccountStore
import app.ar.DimenUtils
import app.ar.OEUtils
import app.ar.logDebug
import app.ui.binding.ActivityMainBinding
import app.ui.dialog.PopUpDialog
import app.account.profile.AlarmFragment
import app.ui.main.MainFragment
import app.data.repository.ApiRepository
import app.scheme.SchemeHandler
import app.main.viewmodel.MainActivityViewModel
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.alraro.android.elvilia.OEApplication
import com.alraro.android.elvilia.BR
import com.alraro.android.elvilia.R
import com.alraro.android.elvilia.model.header.FcmTokenHeaderModel

class MainActivity : AppCompatActivity() {

    private val logTag: String = MainActivity::class.java.simpleName

    private lateinit var viewModel: MainActivityViewModel
    private lateinit var dataBinding: ActivityMainBinding

    private lateinit var fragmentManager: FragmentManager
    private lateinit var mainFragment: MainFragment
    private lateinit var alarmFragment: AlarmFragment

    /**
     * onCreate handles the launching intent's link only while this is still null.
     */
    private var deepLinkData: String? = null
    /**
     * Time in milliseconds of the last back press that showed the exit snackbar; starting at 0
     * makes the first press always fall in the snackbar branch.
     */
    private var lastBackPressTime: Long = 0

    override fun onBackPressed() {
        if (mainFragment.isVisible) {
            // Example: a press at t=5000 shows the snackbar and stores 5000; a second press at
            // 5600 is 600 ms later, under 1000, so the activity finishes, while a press at 6200
            // shows the snackbar again and restarts the window.
            if (System.currentTimeMillis() - lastBackPressTime >= 1000) {
                lastBackPressTime = System.currentTimeMillis()
                OEUtils.showSnackbar(getString(R.string.app_exit), dataBinding.container)
            } else if (System.currentTimeMillis() - lastBackPressTime < 1000) {
                // the event is only sent for a non-blank value
                if (applicationContext is OEApplication && "".isNotBlank()) {
                    val bundle = Bundle().apply { putString("Exit_Main", "") }
                    (applicationContext as OEApplication).analytics?.logEvent("Main", bundle)
                }
                finish()
            } else {
                lastBackPressTime = 0
                super.onBackPressed()
            }
        } else {
            // While the alarm fragment covers it, the main fragment is hidden, so back takes the
            // default path, which pops the back stack entry added by showAlarmFragment.
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DimenUtils.DisplayUtil.setStatusBarColor(this, Color.TRANSPARENT)

        // Screen tracking is reported only when the application object is an OEApplication whose
        // analytics is non-null.
        if (applicationContext is OEApplication) {
            (applicationContext as OEApplication).analytics?.setCurrentScreen(this, "Main", "MainView")
        }

        // The factory ignores modelClass and always builds MainActivityViewModel, so the unchecked cast
        // holds only for this get call.
        viewModel = ViewModelProvider(this, object: ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return MainActivityViewModel(
                    application,
                    object : MainActivityViewModel.MainActivityContract {}
                ) as T
            }
        }).get(MainActivityViewModel::class.java)

        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        dataBinding.setVariable(BR.viewModel, viewModel)
        dataBinding.lifecycleOwner = this

        fragmentManager = supportFragmentManager
        // After a configuration change the restored fragments are kept instead of adding new ones.
        mainFragment = fragmentManager.fragments.filterIsInstance<MainFragment>().firstOrNull() ?: MainFragment()
        alarmFragment = fragmentManager.fragments.filterIsInstance<AlarmFragment>().firstOrNull() ?: AlarmFragment()
        // Only a newly created MainFragment is added; the alarm fragment is added later by
        // showAlarmFragment.
        if (!mainFragment.isAdded) fragmentManager.beginTransaction().apply {
            add(R.id.main_fragment, mainFragment, null)
        }.commit()

        // Only the first popup of the cached version result is considered, and only when it has a
        // non-empty uuid; a null value or an empty list shows nothing.
        ApiRepository.getInstance().appVersionResult.value?.popups?.also {
            if (it.isNotEmpty() && it[0].uuid.isNullOrEmpty().not()) {
                val uuid = it[0].uuid
                // The popup's uuid is its key in the notice preferences, and a stored true
                // suppresses it; any read error, such as a non-boolean value under that key,
                // counts as not set.
                val isDoNotShowAgainSet = if (uuid != null) {
                    val noticePreferences =
                        getSharedPreferences("com.alraro.android.elvilia.preferences.notice", Context.MODE_PRIVATE)
                    try {
                        noticePreferences.getBoolean(uuid, false)
                    } catch (e: Exception) {
                        false
                    }
                } else {
                    false
                }
                if (!isDoNotShowAgainSet) {
                    // A missing thumbnail URL or link is passed on as an empty string rather than
                    // null.
                    val thumbnailUrl = it[0].thumbnailUrl ?: ""
                    val confirmText = getString(R.string.dialog_popup_confirm_button)
                    val neverSeenText = getString(R.string.dialog_popup_never_seen_button)
                    PopUpDialog(this,
                        object: PopUpDialog.PopUpListener {
                            override fun onConfirm() {
                                // Confirming opens the popup's link through SchemeHandler, the
                                // same route deep links take.
                                SchemeHandler.handleUrl(this@MainActivity, null, it[0].link ?: "")
                            }
                        }).show(thumbnailUrl, confirmText, neverSeenText)
                }
            }
        }

        val accountPreferences = getSharedPreferences("com.alraro.android.elvilia.preferences.account", Context.MODE_PRIVATE)
        // The flag is written only in the success callback below, so each launch retries
        // registration until one request succeeds; a failed read counts as unregistered.
        val isFcmTokenRegistered = try {
            accountPreferences.getBoolean("register_fcm_token", false)
        } catch (e: Exception) {
            false
        }
        if (!isFcmTokenRegistered) {
            FirebaseInstanceId.getInstance().instanceId
                .addOnCompleteListener(object : OnCompleteListener<InstanceIdResult> {
                    override fun onComplete(task: Task<InstanceIdResult>) {
                        // On failure no token is sent and the flag stays false, so the next launch
                        // tries again.
                        if (!task.isSuccessful) {
                            "getInstanceId failed : ${task.exception}".logDebug(logTag)
                            return
                        }
                        val token = task.result?.token
                        "InstanceID Token received".logDebug(logTag)
                        // The request pairs the stored account token with the instance-id token in
                        // a header model; the LiveData is observed with this activity as lifecycle
                        // owner, so delivery stops once the activity is destroyed.
                        ApiRepository.getInstance().updateFcmToken(AccountStore.instance.getToken(this@MainActivity), FcmTokenHeaderModel(token)).observe(this@MainActivity, Observer { result ->
                            result?.also { response ->
                                ResponseHandler.handleResponse(this@MainActivity, response.httpCode,
                                    object : ResponseHandler.ResponseCallback {
                                        override fun onSuccess() {
                                            getSharedPreferences("com.alraro.android.elvilia.preferences.account", Context.MODE_PRIVATE)
                                                .edit()
                                                .putBoolean("register_fcm_token", true)
                                                .apply()
                                        }
                                        override fun onFailure() {}
                                        override fun onMaintenance() {}
                                    })
                            }
                        })
                    }
                })
        }

        // Only the launching intent's link is read here; links that arrive while the activity
        // exists come through onNewIntent.
        intent?.getBundleExtra("extra_scheme_data_bundle")?.also { bundle ->
            if (deepLinkData == null) {
                deepLinkData = bundle.getString("extra_deep_link_data")
                "onCreate : $deepLinkData".logDebug(logTag)
                deepLinkData?.let { SchemeHandler.handleUrl(this@MainActivity, null, it) }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // There is no null check on deepLinkData here, so each new intent that carries a link is
        // handled.
        intent?.getBundleExtra("extra_scheme_data_bundle")?.also { bundle ->
            val deepLink = bundle.getString("extra_deep_link_data")
            "onNewIntent : $deepLinkData".logDebug(logTag)
            deepLink?.let { SchemeHandler.handleUrl(this@MainActivity, null, it) }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The alarm fragment is stacked on top of the main fragment in the same container, and the
     * main fragment is hidden under it. The back stack entry lets back remove it with the reverse
     * animations and show the main fragment again.
     */
    fun showAlarmFragment() {
        fragmentManager.beginTransaction().apply {
            // Argument order is enter, exit, pop enter, pop exit: the alarm fragment enters from
            // the right while the main fragment leaves to the left, and on pop the main fragment
            // comes back from the left while the alarm fragment leaves to the right.
            setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
            hide(mainFragment)
            add(R.id.main_fragment, alarmFragment, null)
            addToBackStack(null)
        }.commit()
    }
}
