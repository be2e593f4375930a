/*
 * Gathers app-wide helpers for locale and string formatting, network checks, screen navigation, a
 * version comparison, ARCore checks, logout and image download. The two network checks read a
 * context stored by setAppContext, so it must be set with a non-null context before they run.
 * Navigation helpers build an Intent to a fixed activity and pass any data bundle under a fixed
 * extra key. Most of them start it only when the context is an Activity, since they also call
 * transition or finish methods that only an Activity has. Logout links a repository call to
 * clearing the account preferences and restarting through restartToSplash.
 */
package app.ar

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.os.Process
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.google.ar.core.ArCoreApk
import com.alraro.android.elvilia.R
import com.alraro.android.elvilia.activity.ARUnityActivity
import com.alraro.android.elvilia.activity.ConcertActivity
import com.alraro.android.elvilia.activity.ImageViewerActivity
import com.alraro.android.elvilia.activity.InWebViewActivity
import com.alraro.android.elvilia.activity.LoginActivity
import com.alraro.android.elvilia.activity.MainActivity
import com.alraro.android.elvilia.activity.MyActivity
import com.alraro.android.elvilia.activity.SettingActivity
import com.alraro.android.elvilia.activity.SplashActivity
import com.alraro.android.elvilia.activity.VideoActivity
import com.alraro.android.elvilia.model.BaseModel
import com.alraro.android.elvilia.model.header.LogoutHeaderModel
import app.account.AccountStore
import app.data.repository.ApiRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import kotlin.system.exitProcess

object OEUtils {
    private val TAG = OEUtils::class.java.simpleName

    /**
     * Read by both network checks; whatever context is passed stays referenced here until it is
     * replaced.
     */
    private var appContext: Context? = null

    fun getLanguageCode(): String = Locale.getDefault().language
    fun getCountryCode(): String = Locale.getDefault().country

    fun killApp() {
        Process.killProcess(Process.myPid())
        exitProcess(1)
    }

    /**
     * A null part is appended as the text "null"; ("a", "b") gives "a/b;".
     */
    fun formatSegment(f: String?, s: String?): String {
        val sb = StringBuffer()
        sb.append(f)
        sb.append("/")
        sb.append(s)
        sb.append(";")
        return sb.toString()
    }

    /**
     * Uppercases the first letter at the start and the first letter after any whitespace, leaving
     * every other character as it is. A non-letter does not reset the flag, so "2nd place" becomes
     * "2Nd Place"; null or empty input is returned unchanged.
     */
    fun toTitleCase(str: String?): String? {
        if (TextUtils.isEmpty(str)) {
            return str
        }

        val arr = str!!.toCharArray()
        var capitalizeNext = true

        val phrase = StringBuffer()
        for (c in arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c))
                capitalizeNext = false
            } else {
                if (Character.isWhitespace(c)) {
                    capitalizeNext = true
                }
                phrase.append(c)
            }
        }

        return phrase.toString()
    }

    fun setAppContext(ctx: Context?) {
        appContext = ctx
    }

    fun isNetworkConnected(): Boolean {
        // With appContext null the cast of null to ConnectivityManager throws, so setAppContext
        // must have run first.
        val connectivityManager = appContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // On API 23 and up, a missing active network or missing capabilities gives false. A
            // cellular, Wi-Fi or Ethernet transport counts as connected; any other transport on
            // its own gives false.
            val networkCapabilities = connectivityManager.activeNetwork ?: return false
            val capabilities =
                connectivityManager.getNetworkCapabilities(networkCapabilities) ?: return false
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } else {
            // Older devices use the deprecated network-info type and accept the same three kinds.
            val activeNetwork = connectivityManager.activeNetworkInfo
            @Suppress("DEPRECATION")
            if (activeNetwork != null) {
                when (activeNetwork.type) {
                    ConnectivityManager.TYPE_MOBILE,
                    ConnectivityManager.TYPE_WIFI,
                    ConnectivityManager.TYPE_ETHERNET -> true
                    else -> false
                }
            } else false
        }
    }

    fun isWifiConnected(): Boolean {
        val connectivityManager = appContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            val networkCapabilities = connectivityManager.activeNetwork ?: return false
            val capabilities =
                connectivityManager.getNetworkCapabilities(networkCapabilities) ?: return false
            // Any Wi-Fi transport counts, and so does Ethernet when no cellular transport is
            // present, so a network that is only cellular gives false.
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    (!capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) &&
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
        } else {
            val activeNetwork = connectivityManager.activeNetworkInfo
            @Suppress("DEPRECATION")
            if (activeNetwork != null) {
                when (activeNetwork.type) {
                    ConnectivityManager.TYPE_WIFI -> true
                    ConnectivityManager.TYPE_ETHERNET -> true
                    else -> false
                }
            } else false
        }
    }

    fun openWifiSettings(context: Context) {
        // A non-activity context is ignored and nothing opens.
        if (context is Activity) {
            context.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        }
    }

    fun showSnackbar(message: String, topView: View) {
        val snackbar = Snackbar.make(topView, message, Snackbar.LENGTH_SHORT)
        snackbar.show()
    }

    fun openWebView(
        context: Context,
        title: String?,
        url: String?,
        sso: Boolean,
        zoom: Boolean
    ) {
        // The receiving screen gets these four values inside one bundle under
        // "extra_fragment_data", not as top-level extras.
        val bundle = Bundle()
        bundle.putString("extra_activity_title", title)
        bundle.putString("extra_activity_url", url)
        bundle.putBoolean("extra_activity_sso", sso)
        bundle.putBoolean("extra_activity_zoom", zoom)
        val intent = Intent(context, InWebViewActivity::class.java)
        intent.putExtra("extra_fragment_data", bundle)
        context.startActivity(intent)
        // The slide-up transition needs an Activity; other contexts start the screen without the
        // override.
        if (context is Activity) {
            context.overridePendingTransition(R.anim.slide_in_up, R.anim.no_change)
        }
    }

    fun restartWithError(context: Context, errorMessage: String) {
        // finishAffinity closes this activity and those below it in the task that share its
        // affinity, so the splash screen is left to start over, and the zero transitions turn off
        // the animation. The message goes along as "extra_error_message"; a context that is not an
        // Activity does nothing.
        if (context is Activity) {
            val intent = Intent(context, SplashActivity::class.java)
                .putExtra("extra_error_message", errorMessage)
            context.startActivity(intent)
            context.overridePendingTransition(0, 0)
            context.finishAffinity()
        }
    }

    /**
     * Same restart as restartWithError, but with no error extra.
     */
    fun restartToSplash(context: Context) {
        if (context is Activity) {
            val intent = Intent(context, SplashActivity::class.java)
            context.startActivity(intent)
            context.overridePendingTransition(0, 0)
            context.finishAffinity()
        }
    }

    /**
     * The bundle, possibly null, goes under "extra_scheme_data_bundle", the same key that
     * openLoginActivity uses.
     */
    fun openMainActivity(context: Context, bundle: Bundle?) {
        val intent = Intent(context, MainActivity::class.java)
            .putExtra("extra_scheme_data_bundle", bundle)
        context.startActivity(intent)
        if (context is Activity) {
            context.overridePendingTransition(0, 0)
        }
    }

    fun openMyActivity(context: Context) {
        val intent = Intent(context, MyActivity::class.java)
        context.startActivity(intent)
        if (context is Activity) {
            context.overridePendingTransition(R.anim.enter_from_left, R.anim.no_change)
        }
    }

    fun openConcertScreen(context: Context, data: Bundle?, options: ActivityOptions?) {
        // Reads the repository's latest cached version result without requesting it; if nothing
        // has arrived yet, absix is null and the concert screen opens directly.
        val appVersionModel = ApiRepository
            .getInstance().appVersionResult.value
        if (appVersionModel?.absix != null) {
            var uuid = ""
            // With data present but no such key, getString returns null and the template turns it
            // into the text "null"; with no data the uuid stays empty.
            if (data != null) uuid = "${data.getString("extra_concert_item_data")}"
            // The viral web page replaces the concert screen only when all three conditions hold:
            // the viral URL is not blank, DateUtils.isInProgress accepts the viral start and end
            // dates, and the item's uuid equals absix.uuid. The page opens with SSO off and zoom
            // on.
            if (!appVersionModel?.absix?.viralUrl.isNullOrBlank() &&
                DateUtils.isInProgress(
                    context,
                    appVersionModel?.absix?.viralStartDate,
                    appVersionModel?.absix?.viralEndDate
                ) && uuid == appVersionModel?.absix?.uuid
            ) {
                // open viral
                openWebView(
                    context,
                    appVersionModel?.absix?.title,
                    appVersionModel?.absix?.viralUrl,
                    false,
                    true
                )
            } else {
                // When options are given they supply the transition bundle for startActivity; a
                // non-activity context opens nothing.
                if (context is Activity) {
                    val intent = Intent(context, ConcertActivity::class.java)
                        .putExtra("extra_main_item_bundle", data)
                    context.startActivity(intent, options?.toBundle())
                }
            }
        } else {
            if (context is Activity) {
                val intent = Intent(context, ConcertActivity::class.java)
                    .putExtra("extra_main_item_bundle", data)
                context.startActivity(intent, options?.toBundle())
            }
        }
    }

    fun openImageViewer(context: Context, data: Bundle?, options: ActivityOptions?) {
        if (context is Activity) {
            val intent = Intent(context, ImageViewerActivity::class.java)
                .putExtra("extra_main_item_bundle", data)
            context.startActivity(intent, options?.toBundle())
        }
    }

    fun openArActivity(context: Context, data: Bundle?) {
        if (context is Activity) {
            val intent = Intent(context, ARUnityActivity::class.java)
                .putExtra("extra_main_item_bundle", data)
            context.startActivity(intent)
        }
    }

    fun openSettingsActivity(context: Context) {
        val intent = Intent(context, SettingActivity::class.java)
        context.startActivity(intent)
        if (context is Activity) {
            context.overridePendingTransition(R.anim.slide_in_up, R.anim.no_change)
        }
    }

    /**
     * Unlike openMainActivity, a non-activity context opens nothing here.
     */
    fun openLoginActivity(context: Context, bundle: Bundle?) {
        if (context is Activity) {
            val intent = Intent(context, LoginActivity::class.java)
                .putExtra("extra_scheme_data_bundle", bundle)
            context.startActivity(intent)
            context.overridePendingTransition(0, 0)
        }
    }

    fun openVideoActivity(context: Context, data: Bundle?) {
        if (context is Activity) {
            val intent = Intent(context, VideoActivity::class.java)
                .putExtra("extra_main_item_bundle", data)
            context.startActivity(intent)
        }
    }

    fun isVersionGreater(version: String?): Boolean {
        var isGreater = false
        if (version != null) {
            val curParts =
                version.split(".").toTypedArray()
            val customParts = "0.0.9".split(".").toTypedArray()
            // Compare matching version numbers one at a time, updating the return status accordingly
            val length = Math.min(curParts.size, customParts.size)
            var isDiff = 0
            for (i in 0 until length) {
                val numberCur = curParts[i].toInt()
                val numberCustom = customParts[i].toInt()
                if (numberCur < numberCustom) {
                    isDiff = -1
                    break
                } else if (numberCur > numberCustom) {
                    isDiff = 1
                    break
                }
            }
            // if still same, the version with more digit groups is the greater one
            if (isDiff == 0 && curParts.size != customParts.size) {
                isDiff = if (curParts.size > customParts.size) 1 else -1
            }
            if (isDiff > 0) isGreater = true
        }
        return isGreater
    }

    fun checkArCoreSupported(context: Context): Boolean {
        val availability = ArCoreApk.getInstance().checkAvailability(context)
        // While availability is still being determined, another check is posted 200 ms later,
        // which needs a Looper on the calling thread. This call still returns isSupported for the
        // current status, and the return value of the posted check goes unused.
        if (availability.isTransient) {
            // Re-query at 5Hz while we check compatibility.
            Handler().postDelayed({ checkArCoreSupported(context) }, 200)
        }
        return availability.isSupported
    }

    fun requestArCoreInstall(context: Context, userRequestedInstall: Boolean): Boolean {
        // requestInstall takes an Activity, so any other context gives false.
        if (context !is Activity) {
            return false
        }

        return try {
            // True only when ARCore is already installed. INSTALL_REQUESTED means the install flow
            // has started, so the caller gets false. Exceptions thrown by requestInstall, such as
            // those for an incompatible device or a declined install, also give false.
            when (ArCoreApk.getInstance().requestInstall(context, userRequestedInstall)) {
                ArCoreApk.InstallStatus.INSTALLED -> true
                ArCoreApk.InstallStatus.INSTALL_REQUESTED -> false
                else -> false
            }
        } catch (ex: Exception) {
            false
        }
    }

    fun logout(context: Context) {
        // Both tokens are read from AccountStore at call time, and the outcome arrives through
        // LiveData; observeForever must be called on the main thread.
        val logout: MutableLiveData<BaseModel> = ApiRepository.getInstance()
            .logout(
                AccountStore.getToken(context),
                LogoutHeaderModel(AccountStore.getRefreshToken(context))
            )
        // The observer removes itself after the first value, whatever it is, so a null or
        // unsuccessful result ends the logout without clearing anything.
        logout.observeForever(object : Observer<BaseModel> {
            override fun onChanged(result: BaseModel?) {
                val logoutResult: BaseModel? = result
                if (logoutResult != null) {
                    // Only the codes "200" and "204", compared as strings, count as success. Then
                    // the whole account preferences file is wiped and the app restarts at the
                    // splash screen, which happens only when context is an Activity.
                    if (logoutResult.errorCode == "200" || logoutResult.errorCode == "204") {
                        val preferences = context.getSharedPreferences(
                            "com.alraro.android.elvilia.preferences.account",
                            Context.MODE_PRIVATE
                        )
                        val editor = preferences.edit()
                        editor.clear()
                        editor.apply()
                        restartToSplash(context)
                    }
                }
                logout.removeObserver(this)
            }
        })
    }

    /**
     * Blocking network call, so on Android it must run off the main thread. Returns null when the
     * URL is null or malformed (MalformedURLException is an IOException), on any other
     * IOException, or when BitmapFactory cannot decode the stream. use closes the stream, and once
     * a connection is opened, finally disconnects it.
     */
    fun downloadBitmap(url: String?): Bitmap? {
        var result: Bitmap? = null
        var connection: HttpURLConnection? = null
        try {
            val imageUrl = URL(url)
            connection = imageUrl.openConnection() as HttpURLConnection
            connection.doInput = true
            connection.connect()
            val input = connection.inputStream
            result = input.use { BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            connection?.disconnect()
        }

        return result
    }
}
