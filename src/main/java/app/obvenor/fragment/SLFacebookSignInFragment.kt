/*
 * Runs a Facebook login or logout with no layout inside the host activity, choosing the step from
 * the ActionType in its arguments. onCreate creates the CallbackManager before any login starts.
 * The login registers FacebookLoginCallback on that manager. onActivityResult forwards the SDK's
 * activity result to the manager, which then calls the callback that reports the result and
 * finishes the host.
 */
package app.obvenor.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.facebook.CallbackManager
import com.facebook.login.DefaultAudience
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginManager
import com.alraro.android.slmobilesdk.base.enum_.ActionType
import java.util.ArrayList
import java.util.HashMap

class SLFacebookSignInFragment : SLBaseFragment() {
    val logTag: String = SLFacebookSignInFragment::class.java.simpleName

    var actionType: ActionType? = null
    private var permissions = ArrayList<String>()
    var callbackManager: CallbackManager? = null
    private var viewCache: HashMap<*, *>? = null

    private fun loginWithPermissions() {
        // Requests the email and public_profile read permissions. The callback is registered
        // before logInWithReadPermissions so the result has a receiver.
        permissions.add("email")
        permissions.add("public_profile")
        LoginManager.getInstance().registerCallback(callbackManager, FacebookLoginCallback(this));
        val loginManager = LoginManager.getInstance()
        // Uses the FRIENDS audience, and the native Facebook app login falls back to a web dialog
        // when the app cannot be used.
        loginManager.setDefaultAudience(DefaultAudience.FRIENDS)
        loginManager.setLoginBehavior(LoginBehavior.NATIVE_WITH_FALLBACK)
        loginManager.logInWithReadPermissions(activity, permissions)
    }

    private fun logOut() {
        LoginManager.getInstance().logOut()
        // This finishes the host; LOGOUT_AND_LOGIN logs out without it, so its login can answer.
        finishHost()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without this forward the CallbackManager never sees the login result, and
        // FacebookLoginCallback is never called.
        callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun getLayoutResId(): Int = 0

    override fun shouldShowProgress(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        // Arguments must be present and must hold an ActionType under extra_action; otherwise the
        // non-null cast throws.
        actionType = bundle?.get("extra_action") as ActionType
        bundle.getString("extra_key_web_client_id")
        bundle.getStringArrayList("extra_key_permissions")
        callbackManager = CallbackManager.Factory.create()

        // Any other action type does nothing and leaves the host open.
        when (actionType) {
            ActionType.LOGIN -> {
                loginWithPermissions()
            }
            // Logging out first drops any current Facebook session, so the user goes through a new
            // login.
            ActionType.LOGOUT_AND_LOGIN -> {
                LoginManager.getInstance().logOut()
                loginWithPermissions()
            }
            ActionType.LOGOUT -> {
                logOut()
            }
            else -> {
            }
        }
    }

    override fun onRootViewReady() {
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()

    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * Clears only this fragment's own viewCache; the base class's cache field is left untouched.
     */
    override fun clearCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }
}
