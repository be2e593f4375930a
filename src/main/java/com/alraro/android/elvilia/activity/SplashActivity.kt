/*
 * Runs the startup screen. It stores a device id, shows SplashFragment, checks the app version
 * with the server, refreshes the saved tokens, and gets the permission agreement before leaving
 * for the main or login screen. Control passes in order through startFirstConnect, refreshToken,
 * proceedAfterSplash and navigateToNextScreen. Each step starts from a TokenViewModel LiveData
 * callback and goes through ResponseHandler's success, maintenance or failure branch. Failures
 * show dialogs whose buttons either retry the same step or kill the app. Deep link data and an
 * error message from the launching intent are kept in fields and passed to whichever screen comes
 * next.
 */
package com.alraro.android.elvilia.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alraro.android.elvilia.BR
import com.alraro.android.elvilia.OEApplication
import com.alraro.android.elvilia.R
import com.alraro.android.elvilia.model.AccountModel
import app.databinding.ResponseHandler
import app.account.AccountStore
import app.account.AppContextHolder
import app.ui.binding.ActivitySplashBinding
import app.ui.dialog.OEDialog
import app.ui.dialog.NetworkDialog
import app.scheme.Permissions
import app.startup.PermissionFragment
import app.startup.SplashFragment
import app.ar.DialogHelper
import app.ar.OEUtils
import app.viewmodel.splash.TokenViewModel
import java.io.UnsupportedEncodingException
import java.math.BigInteger
import java.nio.charset.Charset
import java.security.SecureRandom
import java.util.UUID

class SplashActivity : AppCompatActivity() {

    private val LOG_TAG = SplashActivity::class.java.simpleName

    private lateinit var fragmentManager: FragmentManager
    /**
     * Both fragments are created once in onCreate. permissionFragment is added only after the
     * splash reports loaded and no agreement is stored.
     */
    private lateinit var splashFragment: SplashFragment
    private lateinit var permissionFragment: PermissionFragment

    private lateinit var viewModel: TokenViewModel
    private lateinit var dataBinding: ActivitySplashBinding

    /**
     * Built in onCreate from the launching intent's URI and passed under extra_deep_link_data to
     * the main or login screen. It stays null when the intent carries no data.
     */
    private var deepLinkData: String? = null
    /**
     * Forwarded only to the login screen; a missing extra leaves it null.
     */
    private var errorMessage: String? = null

    /**
     * Set once the permission fragment has been added. onResume re-checks permissions only after
     * that, for example on return from the settings page.
     */
    private var permissionFragmentShown = false
    /**
     * Turned on by agreePermission. Until then checkPermissions returns false without prompting,
     * so onResume cannot ask for permissions before the user has agreed.
     */
    private var permissionCheckReady = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The factory builds TokenViewModel with an empty TokenContract. ViewModelProvider keeps
        // the instance across configuration changes, so the factory runs only when no stored
        // instance exists.
        viewModel = ViewModelProvider(this,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return TokenViewModel(application, object : TokenViewModel.TokenContract {
                    }) as T
                }
            }).get(TokenViewModel::class.java)

        // Binding the view model and setting this activity as lifecycle owner lets layout
        // expressions follow its LiveData values.
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        dataBinding.setVariable(BR.viewModel, viewModel)
        dataBinding.lifecycleOwner = this

        AppContextHolder.appContext = this

        // save unique device id
        var deviceId = try {
            getSharedPreferences("com.alraro.android.elvilia.preferences.device", Context.MODE_PRIVATE)
                .getString("device_id", null)
        } catch (e: Exception) {
            null
        }.orEmpty()
        // A read error and a missing value both end up as an empty string here, so either one
        // leads to creating a new id.
        if (deviceId.isEmpty()) {
            // The id is derived from ANDROID_ID through a name-based (version 3) UUID, so the same
            // ANDROID_ID always yields the same device id.
            var androidId = Settings.Secure.getString(this.contentResolver,
                Settings.Secure.ANDROID_ID)

            try {
                // When ANDROID_ID equals this fixed value, it is replaced by a random 64-bit
                // number in hex (up to 16 digits). A fresh id is then derived whenever the stored
                // one is missing.
                if ("9774d56d682e549c" == androidId) {
                    val random = SecureRandom()
                    androidId = BigInteger(64, random).toString(16)
                }
                deviceId = UUID.nameUUIDFromBytes(
                    androidId.toByteArray(charset("utf8"))).toString()
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }

            // deviceId can still be empty here only if the UUID step threw.
            if (deviceId.isEmpty()) {
                // fall back to a random id
                deviceId = UUID.randomUUID().toString()
            }

            // The stored id is read at the top of the next launch, so this block runs again only
            // if the preference is missing.
            val editor =
                getSharedPreferences("com.alraro.android.elvilia.preferences.device", Context.MODE_PRIVATE).edit()
            editor.putString("device_id", deviceId)
            editor.apply()
        }

        // show splash
        fragmentManager = supportFragmentManager
        splashFragment = SplashFragment()
        permissionFragment = PermissionFragment()

        // The splash fragment goes on the back stack, but onBackPressed does nothing, so the back
        // key never pops it.
        var transaction: FragmentTransaction = fragmentManager.beginTransaction()
        transaction.add(R.id.splash_fragment, splashFragment, null)
        transaction.addToBackStack(null)
        transaction.commit()

        // The version check starts before the deep link is parsed. LiveData observers registered
        // in onCreate fire only once the activity is started, so deepLinkData is set before any
        // result can lead to navigation.
        startFirstConnect()

        // check deep link
        val intent: Intent? = intent
        if (intent != null) {
            val host: String? = intent.data?.host
            if ((host ?: "") == "videohub.example" || (host ?: "") == "staging.videohub.example") {
                val campaignName: String? = intent.data?.pathSegments?.getOrNull(0)
                if ((campaignName ?: "") == "maindetail") {
                    val uuid = intent.data?.lastPathSegment
                    if (uuid != null) {
                        val deepLinkUrl = Uri.Builder()
                            .scheme("fanbox")
                            .authority("open")
                            .appendQueryParameter("name", "concert")
                            .appendQueryParameter("uuid", uuid)
                        deepLinkData = deepLinkUrl.build().toString()
                    }
                } else {
                    deepLinkData = intent.data?.toString()
                }
            } else {
                deepLinkData = intent.data?.toString()
            }

            // Read only here and used only when navigating to the login screen.
            errorMessage = intent.getStringExtra("extra_error_message")
        }

        if (applicationContext is OEApplication && !"".isBlank()) {
            val bundle = Bundle().apply { putString("Enter_Main", "") }
            (applicationContext as OEApplication).analytics?.logEvent("Main", bundle)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Below API 23 there are no runtime permissions, so agreePermission handles that case
        // directly and onResume skips it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (permissionFragmentShown) {
                // Every resume after the permission fragment has been shown re-checks. Once the
                // check passes, the agreement is stored so later launches skip the permission
                // screen, and the splash is left.
                if (checkPermissions()) {
                    val editor =
                        getSharedPreferences("com.alraro.android.elvilia.preferences.user", Context.MODE_PRIVATE).edit()
                    editor.putBoolean("agree_permission", true)
                    editor.apply()

                    navigateToNextScreen()
                }
            }
        }
    }

    /**
     * Below API 23, consent is recorded at once and the splash moves on. From API 23, this enables
     * checkPermissions and starts either the rationale dialog or the system request, and onResume
     * picks up the outcome.
     */
    fun agreePermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // save
            val editor =
                getSharedPreferences("com.alraro.android.elvilia.preferences.user", Context.MODE_PRIVATE).edit()
            editor.putBoolean("agree_permission", true)
            editor.apply()

            navigateToNextScreen()
        } else {
            permissionCheckReady = true
            checkPermissions()
        }
    }

    /**
     * Returns true only when permissionCheckReady is set and Permissions.hasPermissions passes.
     * Every other path returns false, after showing the rationale dialog or asking the system for
     * the permissions.
     */
    fun checkPermissions(): Boolean {
        if (!permissionCheckReady) {
            return false
        }

        if (!Permissions.hasPermissions(this)) {
            // The rationale dialog's positive button opens this app's details page in system
            // settings, where the user grants access; onResume re-checks on return. The negative
            // button kills the app.
            if (Permissions.shouldShowRationale(this)) {
                val title = getString(R.string.dialog_title_alert)
                val message = getString(R.string.application_permissions)

                val listener = object : OEDialog.DialogListener {
                    override fun onPositive() {
                        val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", packageName, null))
                        startActivity(intent)
                    }

                    override fun onNegative() {
                        OEUtils.killApp()
                    }
                }
                OEDialog(this, listener).show(title, message)

                return false
            } else {
                Permissions.requestPermissions(this)
            }

            return false
        }

        return true
    }

    /**
     * A stored account_data entry means there are tokens to refresh. Without one, the splash
     * proceeds straight away.
     */
    fun refreshToken() {
        // refresh token
        val accountData = try {
            getSharedPreferences("com.alraro.android.elvilia.preferences.account", Context.MODE_PRIVATE)
                .getString("account_data", null)
        } catch (e: Exception) {
            null
        }
        if (!accountData.isNullOrEmpty()) {
            // The stored token and refresh token are handed to the view model, and the refreshed
            // result arrives through viewModel.token below.
            viewModel.storeToken(
                AccountStore.getToken(this),
                AccountStore.getRefreshToken(this))

            // Each token result is routed by its httpCode through ResponseHandler to exactly one
            // of the three callbacks.
            viewModel.token.observe(this, { token ->
                if (token != null) {
                    ResponseHandler.handleResponse(this,
                        token.httpCode,
                        object : ResponseHandler.ResponseCallback {
                            override fun onSuccess() {
                                val newToken = token.token
                                // proceedAfterSplash runs only when both a new token and a new
                                // refresh token come back. If either is null, the callback ends
                                // without moving on or showing a dialog.
                                if (newToken != null) {
                                    AccountStore.setToken(this@SplashActivity, newToken)
                                    val newRefreshToken = token.refreshToken
                                    if (newRefreshToken != null) {
                                        AccountStore.setRefreshToken(this@SplashActivity, newRefreshToken)
                                        val referralCode = token.referralCode
                                        // A returned referral code is merged into the stored
                                        // account. The account_data JSON is parsed into
                                        // AccountModel with Gson, referralCode is replaced, and
                                        // the whole object is written back.
                                        if (referralCode != null) {
                                            val data = try {
                                                getSharedPreferences("com.alraro.android.elvilia.preferences.account", Context.MODE_PRIVATE)
                                                    .getString("account_data", null)
                                            } catch (e: Exception) {
                                                null
                                            }
                                            // If account_data is missing at this point, the
                                            // referral code is not saved, but the flow still
                                            // continues.
                                            val account: AccountModel? = if (data != null) {
                                                val type = object : TypeToken<AccountModel>() {}.type
                                                Gson().fromJson(data, type)
                                            } else {
                                                null
                                            }
                                            if (account != null) {
                                                account.referralCode = referralCode
                                                val json = Gson().toJson(account)
                                                val editor =
                                                    getSharedPreferences("com.alraro.android.elvilia.preferences.account", Context.MODE_PRIVATE).edit()
                                                editor.putString("account_data", json)
                                                editor.apply()
                                            }
                                        }

                                        proceedAfterSplash()
                                    }
                                }
                            }

                            // Maintenance shows the network dialog. Confirm opens Wi-Fi settings,
                            // and cancel calls refreshToken again.
                            override fun onMaintenance() {
                                val listener = object : NetworkDialog.NetworkListener {
                                    override fun onConfirm() {
                                        OEUtils.openWifiSettings(this@SplashActivity)
                                    }

                                    override fun onCancel() {
                                        refreshToken()
                                    }
                                }
                                DialogHelper.showNetworkErrorDialog(this@SplashActivity, listener)
                            }

                            // The server's error text is preferred over the generic retry message.
                            // The positive button retries the refresh, and the negative one kills
                            // the app.
                            override fun onFailure() {
                                val title = getString(R.string.dialog_title_alert)
                                val message = token.errorMessage ?: getString(R.string.error_message_retry)

                                val listener = object : OEDialog.DialogListener {
                                    override fun onPositive() {
                                        refreshToken()
                                    }

                                    override fun onNegative() {
                                        OEUtils.killApp()
                                    }
                                }

                                OEDialog(this@SplashActivity, listener).show(title, message)
                            }
                        })
                }
            })
        } else {
            proceedAfterSplash()
        }
    }

    /**
     * Waits for SplashFragment.loaded to become true before deciding where to go next. If the
     * splash fragment is not visible at this moment, nothing is scheduled.
     */
    private fun proceedAfterSplash() {
        if (splashFragment.isVisible) {
            val loaded = splashFragment.loaded
            // observeForever is not tied to a lifecycle. The observer therefore removes itself on
            // the first true value, so the decision below runs once and the observer does not
            // outlive the check.
            loaded.observeForever(object : Observer<Boolean> {
                override fun onChanged(isLoaded: Boolean) {
                    if (isLoaded) {
                        loaded.removeObserver(this)

                        val sharedPreferences =
                            getSharedPreferences("com.alraro.android.elvilia.preferences.user", Context.MODE_PRIVATE)
                        val agreePermission = try {
                            sharedPreferences.getBoolean("agree_permission", false)
                        } catch (e: Exception) {
                            false
                        }
                        // A stored agreement skips the permission screen. Otherwise the permission
                        // fragment is added over the splash, and permissionFragmentShown lets
                        // onResume start re-checking.
                        if (agreePermission) {
                            navigateToNextScreen()
                        } else {
                            // show permission fragment
                            val transaction: FragmentTransaction =
                                fragmentManager.beginTransaction()
                            transaction.add(
                                R.id.splash_fragment,
                                permissionFragment,
                                null
                            )
                            transaction.addToBackStack(null)
                            transaction.commit()

                            permissionFragmentShown = true
                        }
                    }
                }
            })
        }
    }

    /**
     * Stored account_data picks the destination: the main screen when present, the login screen
     * otherwise. Both receive the deep link, only login also gets the error message, and finish
     * removes the splash.
     */
    private fun navigateToNextScreen() {
        val data = try {
            getSharedPreferences("com.alraro.android.elvilia.preferences.account", Context.MODE_PRIVATE)
                .getString("account_data", null)
        } catch (e: Exception) {
            null
        }
        if (!data.isNullOrEmpty()) {
            // main
            val bundle = Bundle()
            bundle.putString("extra_deep_link_data", deepLinkData)
            OEUtils.openMainActivity(this, bundle)
            finish()
        } else {
            // error
            val bundle = Bundle()
            bundle.putString("extra_deep_link_data", deepLinkData)
            bundle.putString("extra_error_message", errorMessage)
            OEUtils.openLoginActivity(this, bundle)
            finish()
        }
    }

    /**
     * Left empty so the back key cannot pop the splash fragment or leave the startup flow.
     */
    override fun onBackPressed() {
        // do nothing
    }

    /**
     * Requests the app version and observes appVersion. Each retry from a dialog calls this method
     * again, which requests a new version check.
     */
    private fun startFirstConnect() {
        viewModel.loadAppVersion()
        viewModel.appVersion.observe(this, { version ->
            if (version != null) {
                ResponseHandler.handleResponse(this,
                    version.httpCode,
                    object : ResponseHandler.ResponseCallback {

                        override fun onSuccess() {
                            // An HTTP success can still carry a non-200 status in the body. That
                            // case shows the server message with retry and exit buttons instead of
                            // moving on.
                            if (version.status == "200") {
                                // save web url info, then check if need update
                                val json = Gson().toJson(version.webUrl)
                                val editor =
                                    getSharedPreferences("com.alraro.android.elvilia.preferences.user", Context.MODE_PRIVATE).edit()
                                editor.putString("web_url_info", json)
                                editor.apply()

                                val appVersion = viewModel.appVersion.value?.version
                                // When OEUtils.isVersionGreater returns true, CheckVersionListener
                                // handles the dialog. Both of its buttons end the app, so
                                // refreshToken is not reached on this path.
                                if (OEUtils.isVersionGreater(appVersion)) {
                                    // update required
                                    val title = getString(R.string.dialog_title_notice)
                                    val message = getString(R.string.error_message_require_update)
                                    val button = getString(R.string.update)

                                    val listener = CheckVersionListener(this@SplashActivity)
                                    val dialog = OEDialog(this@SplashActivity, listener)
                                    if (button != null) {
                                        dialog.dataBinding.mNegativeButton.setButtonText(button)
                                    }
                                    dialog.show(title, message)
                                } else {
                                    // success, go to next step
                                    refreshToken()
                                }
                            } else {
                                // error
                                val title = getString(R.string.dialog_title_alert)
                                val message = version.message ?: getString(R.string.error_message_retry)

                                val listener = object : OEDialog.DialogListener {
                                    override fun onPositive() {
                                        startFirstConnect()
                                    }

                                    override fun onNegative() {
                                        OEUtils.killApp()
                                    }
                                }

                                OEDialog(this@SplashActivity, listener)
                                    .show(title, message)
                            }
                        }

                        // Same network dialog as in refreshToken, except that cancel retries the
                        // version check.
                        override fun onMaintenance() {
                            val listener = object : NetworkDialog.NetworkListener {
                                override fun onConfirm() {
                                    OEUtils.openWifiSettings(this@SplashActivity)
                                }

                                override fun onCancel() {
                                    startFirstConnect()
                                }
                            }
                            DialogHelper.showNetworkErrorDialog(this@SplashActivity, listener)
                        }

                        // On failure, the positive button repeats startFirstConnect and the
                        // negative one kills the app.
                        override fun onFailure() {
                            val title = getString(R.string.dialog_title_alert)
                            val message = version.message ?: getString(R.string.error_message_retry)

                            val listener = object : OEDialog.DialogListener {
                                override fun onPositive() {
                                    startFirstConnect()
                                }

                                override fun onNegative() {
                                    OEUtils.killApp()
                                }
                            }

                            OEDialog(this@SplashActivity, listener).show(title, message)
                        }
                    })
            }
        })
    }
}
