/*
 * Runs a LINE login, relogin or logout chosen by the fragment's arguments. onCreate needs an
 * attached activity and a non-empty channel ID, and builds a LineApiClient for that channel. It
 * then starts the login screen directly or runs an AsyncTask that logs out off the main thread.
 * The login screen's answer arrives in onActivityResult, which maps the LINE response code to an
 * SLResultData carrying the raw ID token or an SLError code.
 */
package app.obvenor.fragment

import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import app.auth.model.SLResultData
import com.linecorp.linesdk.LineApiResponse
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.Scope
import com.linecorp.linesdk.api.LineApiClient
import com.linecorp.linesdk.api.LineApiClientBuilder
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginApi
import com.alraro.android.slmobilesdk.base.SLError
import com.alraro.android.slmobilesdk.base.enum_.ActionType
import com.alraro.android.slmobilesdk.base.enum_.ProviderType

class SLLineSignInFragment : SLBaseFragment() {

    /**
     * Stays null when onCreate returns early; the logout tasks then get a null response and still
     * continue.
     */
    private var lineClient: LineApiClient? = null

    private var actionType: ActionType? = null

    private var channelId: String? = null

    private val logTag: String = SLLineSignInFragment::class.java.simpleName

    override fun getLayoutResId() = 0

    override fun shouldShowProgress() = false

    override fun onRootViewReady() {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 4002 matches the request code used by startLineLogin.
        if (requestCode == 4002) {

            val result = LineLoginApi.getLoginResultFromIntent(data)

            when (result.responseCode) {
                LineApiResponseCode.SUCCESS -> {
                    val lineIdToken = result.lineIdToken

                    // A successful login without an ID token is reported as a failure with its own
                    // error code.
                    if (lineIdToken == null) {
                        val data = SLResultData(SLError.ErrorCode.LINE_LOGIN_ERROR_NULL_ID_TOKEN.code, ProviderType.LINE, null, null)
                        finishWithResult(false, data)
                        return
                    }

                    val idToken = lineIdToken.rawString
                    val data = SLResultData(SLError.ErrorCode.SUCCESS.code, ProviderType.LINE, idToken, null)
                    finishWithResult(true, data)
                }
                LineApiResponseCode.CANCEL -> {
                    val data = SLResultData(SLError.ErrorCode.USER_CANCELED.code, ProviderType.LINE, null, null)
                    finishWithResult(false, data)
                }
                // An authentication agent error is reported the same as a user cancel.
                LineApiResponseCode.AUTHENTICATION_AGENT_ERROR -> {
                    val data = SLResultData(SLError.ErrorCode.USER_CANCELED.code, ProviderType.LINE, null, null)
                    finishWithResult(false, data)
                }
                else -> {
                    val log = result.errorData.toString()
                    val data = SLResultData(SLError.ErrorCode.LINE_LOGIN_ERROR.code, ProviderType.LINE, null, null)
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
        channelId = arguments?.getString("extra_key_client_id")
        arguments?.getStringArrayList("extra_key_permissions")

        if (activity == null) return

        // A missing or empty channel ID stops here, leaving lineClient null and running no action.
        if (channelId == null || channelId!!.isEmpty()) return

        lineClient = LineApiClientBuilder(activity!!.applicationContext, channelId!!).build()

        // Any other action value does nothing.
        when (actionType) {
            ActionType.LOGIN -> startLineLogin()
            ActionType.LOGOUT_AND_LOGIN -> {
                LineLogoutAndLoginTask().execute()
            }
            ActionType.LOGOUT -> {
                LineLogoutTask().execute()
            }
            else -> {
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

    /**
     * Needs an attached activity and a non-empty channel ID, otherwise it does nothing; the result
     * comes back to onActivityResult under 4002.
     */
    fun startLineLogin() {
        val localChannelId = channelId

        if (activity == null) return

        if (localChannelId != null && localChannelId.isNotEmpty()) {
            // OPENID_CONNECT is the scope that makes LINE return the ID token read on success;
            // profile and email are requested with it.
            val loginIntent = LineLoginApi.getLoginIntent(activity!!, localChannelId, LineAuthenticationParams.Builder()
                    .scopes(listOf(Scope.PROFILE, Scope.OPENID_CONNECT, Scope.OC_EMAIL))
                    .build())
            startActivityForResult(loginIntent, 4002)
        }
    }

    /**
     * Logs out on a background thread, since logout is a network call, then finishes the host on
     * the main thread whatever the response.
     */
    inner class LineLogoutTask : AsyncTask<Void, Void, LineApiResponse<*>?>() {
        override fun onPreExecute() {
            super.onPreExecute()
        }

        override fun doInBackground(vararg params: Void?): LineApiResponse<*>? {
            return lineClient?.logout()
        }

        override fun onPostExecute(result: LineApiResponse<*>?) {
            super.onPostExecute(result)
            finishHost()
        }
    }

    /**
     * Same background logout, but onPostExecute then starts a fresh login instead of finishing,
     * ignoring the logout response.
     */
    inner class LineLogoutAndLoginTask : AsyncTask<Void, Void, LineApiResponse<*>?>() {
        override fun onPreExecute() {
            super.onPreExecute()
        }

        override fun doInBackground(vararg params: Void?): LineApiResponse<*>? {
            return lineClient?.logout()
        }

        override fun onPostExecute(result: LineApiResponse<*>?) {
            super.onPostExecute(result)
            startLineLogin()
        }
    }
}
