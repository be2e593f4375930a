/*
 * Runs one Google Sign-In action chosen by the fragment's arguments, then reports through
 * finishWithResult or finishHost. onCreate reads the action and web client ID and builds a client
 * that asks for an ID token and email. It then either launches the sign-in screen or signs out and
 * hands completion to a listener. The sign-in screen's answer returns through onActivityResult,
 * which turns the account or ApiException into an SLResultData. When Play Services is unavailable,
 * each action calls finishHost instead.
 */
package app.obvenor.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.auth.model.SLResultData
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.alraro.android.slmobilesdk.base.SLError
import com.alraro.android.slmobilesdk.base.enum_.ActionType
import com.alraro.android.slmobilesdk.base.enum_.ProviderType

class SLGoogleSignInFragment : SLBaseFragment() {
    var actionType: ActionType? = null
    /**
     * Assigned only in onCreate after the activity check; reading it before that, or after that
     * early return, throws UninitializedPropertyAccessException.
     */
    lateinit var googleSignInClient: GoogleSignInClient

    private var webClientId: String? = null

    override fun getLayoutResId() = 0

    override fun shouldShowProgress() = false

    override fun onRootViewReady() {
    }

    private val logTag: String = SLGoogleSignInFragment::class.java.simpleName

    /**
     * True only when the availability check returns SUCCESS; any other status sends the chosen
     * action to finishHost.
     */
    private val isPlayServicesAvailable: Boolean
        get() {
            val googleAPI = GoogleApiAvailability.getInstance()
            val result = googleAPI.isGooglePlayServicesAvailable(activity)
            return if (result != ConnectionResult.SUCCESS) {
                false
            } else {
                true
            }
        }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 4001 is the request code passed to startActivityForResult in onCreate; other codes are
        // ignored here.
        if (requestCode == 4001) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException when sign-in failed; a null account or token still
                // gives a SUCCESS result with a null payload.
                val account = task.getResult(ApiException::class.java)
                val idToken = account?.idToken
                val data = SLResultData(SLError.ErrorCode.SUCCESS.code, ProviderType.GOOGLE, idToken, null)
                finishWithResult(true, data)
            } catch (e: ApiException) {
                // 12501: sign-in cancelled by the user
                if (e.statusCode == 12501) {
                    val data = SLResultData(SLError.ErrorCode.USER_CANCELED.code, ProviderType.GOOGLE, null, null)
                    finishWithResult(false, data)
                } else {
                    // Other failures pass Google's status code through as the result code.
                    val data = SLResultData(e.statusCode, ProviderType.GOOGLE, null, null)
                    finishWithResult(false, data)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val arguments = arguments
        actionType = arguments?.get("extra_action") as ActionType
        webClientId = arguments?.getString("extra_key_web_client_id")
        arguments?.getStringArrayList("extra_key_permissions")

        // requestIdToken makes the returned account carry an ID token for webClientId, which
        // onActivityResult sends back as the payload.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(webClientId)
                .requestEmail()
                .build()

        // Without an attached activity, no client is created and no action runs.
        if (activity == null) return

        googleSignInClient = GoogleSignIn.getClient(activity!!, gso)

        if (actionType == ActionType.LOGIN) {
            if (isPlayServicesAvailable) {
                val signInIntent = googleSignInClient.signInIntent
                startActivityForResult(signInIntent, 4001)
            } else {
                finishHost()
            }
        } else if (actionType == ActionType.LOGOUT_AND_LOGIN) {
            if (isPlayServicesAvailable) {
                val activity = activity ?: return
                // Signs out first; GoogleSignInStartListener is notified when sign-out completes,
                // and the activity-scoped listener is dropped if the activity stops first.
                val signOutTask = googleSignInClient.signOut()
                signOutTask?.addOnCompleteListener(activity, GoogleSignInStartListener(this))
            } else {
                finishHost()
            }
        } else if (actionType == ActionType.LOGOUT) {
            if (isPlayServicesAvailable) {
                val activity = activity ?: return
                val signOutTask = googleSignInClient.signOut()
                // Same sign-out as above, but completion goes to SignOutCompleteListener.
                signOutTask?.addOnCompleteListener(activity, SignOutCompleteListener(this))
            } else {
                finishHost()
            }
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
    }
}
