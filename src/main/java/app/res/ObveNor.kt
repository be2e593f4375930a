/*
 * Public entry points that start each provider's sign-in. Every method stores the caller's
 * LoginCallback in AuthManager.sessionStore, packs an ActionType and provider settings into a
 * Bundle, and launches SLActivity with the name of the fragment class to host and that Bundle. The
 * fragment later reports through the stored callback, so starting a second login before the first
 * one answers replaces the first callback. The activity transition is suppressed with
 * overridePendingTransition(0, 0).
 */
package app.res

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.auth.AuthManager
import app.obvenor.callback.LoginCallback
import app.obvenor.fragment.SLFacebookSignInFragment
import app.obvenor.fragment.SLGoogleSignInFragment
import app.obvenor.fragment.SLKakaoFragment
import app.obvenor.fragment.SLLineSignInFragment
import app.obvenor.fragment.WebFragment
import com.alraro.android.slmobilesdk.base.activity.SLActivity
import com.alraro.android.slmobilesdk.base.enum_.ActionType
import com.alraro.android.slmobilesdk.base.enum_.WebActionCodeType

object ObveNor {
    private val TAG: String = ObveNor::class.java.simpleName

    @JvmStatic
    fun startFacebookLogin(activity: Activity, callback: LoginCallback) {
        AuthManager.sessionStore.callback = callback
        val data = Bundle()
        // Facebook uses plain LOGIN, while the Google, default and LINE flows use
        // LOGOUT_AND_LOGIN.
        data.putSerializable("extra_action", ActionType.LOGIN)
        // The fragment's canonical class name and its argument Bundle travel to SLActivity as
        // intent extras.
        val intent = Intent(activity, SLActivity::class.java)
        intent.putExtra(
            "extra_fragment_name",
            SLFacebookSignInFragment::class.java.canonicalName
        )
        intent.putExtra("extra_fragment_data", data)
        activity.startActivity(intent)
        activity.overridePendingTransition(0, 0)
    }

    @JvmStatic
    fun startGoogleLogin(activity: Activity, callback: LoginCallback) {
        AuthManager.sessionStore.callback = callback;
        val data = Bundle()
        data.putSerializable("extra_action", ActionType.LOGOUT_AND_LOGIN)
        // Looks up the web client id string resource by name at runtime, so the app can supply it.
        // getIdentifier returns 0 when no such resource exists, and id also stays 0 if the lookup
        // throws.
        var id = 0;
        try {
            id = activity.resources.getIdentifier(
                "seers_sdk_google_web_client_id",
                "string",
                activity.packageName
            );
        } catch (e: java.lang.Exception) {
            // id stays 0 when the lookup fails
        }

        data.putString("extra_key_web_client_id", activity.getString(id))
        val intent = Intent(activity, SLActivity::class.java)
        intent.putExtra(
            "extra_fragment_name",
            SLGoogleSignInFragment::class.java.canonicalName
        )
        intent.putExtra("extra_fragment_data", data)
        activity.startActivity(intent)
        activity.overridePendingTransition(0, 0)
    }

    @JvmStatic
    fun startDefaultLogin(activity: Activity, callback: LoginCallback) {
        AuthManager.sessionStore.callback = callback
        val data = Bundle()
        // Hosts SLKakaoFragment with LOGOUT_AND_LOGIN.
        data.putSerializable("extra_action", ActionType.LOGOUT_AND_LOGIN)
        val intent = Intent(activity, SLActivity::class.java)
        intent.putExtra(
            "extra_fragment_name",
            SLKakaoFragment::class.java.canonicalName
        )
        intent.putExtra("extra_fragment_data", data)
        activity.startActivity(intent)
        activity.overridePendingTransition(0, 0)
    }

    @JvmStatic
    fun startLineLogin(activity: Activity, callback: LoginCallback) {
        AuthManager.sessionStore.callback = callback
        val data = Bundle()
        data.putSerializable("extra_action", ActionType.LOGOUT_AND_LOGIN)

        var id = 0;
        try {
            // Uses the same runtime resource lookup as the Google flow, here for the LINE channel
            // id, which is sent under extra_key_client_id.
            id = activity.resources.getIdentifier("seers_sdk_line_channel_id", "string", activity.packageName);
        } catch (e: java.lang.Exception) {
            // id stays 0 when the lookup fails
        }

        data.putString("extra_key_client_id", activity.getString(id))
        val intent = Intent(activity, SLActivity::class.java)
        intent.putExtra(
            "extra_fragment_name",
            SLLineSignInFragment::class.java.canonicalName
        )
        intent.putExtra("extra_fragment_data", data)
        activity.startActivity(intent)
        activity.overridePendingTransition(0, 0)
    }

    @JvmStatic
    fun startAppleLogin(activity: Activity, url: String, callback: LoginCallback) {
        AuthManager.sessionStore.callback = callback
        val data = Bundle()
        data.putSerializable("extra_action", ActionType.LOGIN)
        // Both web-based flows use WebFragment. extra_action_code tells Apple from Twitter, and
        // extra_data_params carries the caller's url.
        data.putSerializable("extra_action_code", WebActionCodeType.AppleLogin)
        data.putSerializable("extra_data_params", url)
        val intent = Intent(activity, SLActivity::class.java)
        intent.putExtra(
            "extra_fragment_name",
            WebFragment::class.java.canonicalName
        )
        intent.putExtra("extra_fragment_data", data)
        activity.startActivity(intent)
        activity.overridePendingTransition(0, 0)
    }

    @JvmStatic
    fun startTwitterLogin(activity: Activity, url: String, callback: LoginCallback) {
        AuthManager.sessionStore.callback = callback
        val data = Bundle()
        data.putSerializable("extra_action", ActionType.LOGIN)
        // Same as Apple login except for the TwitterLogon action code.
        data.putSerializable("extra_action_code", WebActionCodeType.TwitterLogon)
        data.putSerializable("extra_data_params", url)
        val intent = Intent(activity, SLActivity::class.java)
        intent.putExtra(
            "extra_fragment_name",
            WebFragment::class.java.canonicalName
        )
        intent.putExtra("extra_fragment_data", data)
        activity.startActivity(intent)
        activity.overridePendingTransition(0, 0)
    }
}
