/*
 * Routes a response code, given as a string, to a ResponseCallback. Null or unknown codes go to
 * onFailure. A null callback makes every branch except 401 do nothing.
 */
package app.databinding

import android.content.Context
import app.ar.OEUtils

object ResponseHandler {

    fun handleResponse(context: Context, httpCode: String?, callback: ResponseCallback?) {
        when (httpCode) {
            "200" -> callback?.onSuccess()
            "401" -> {
                val preferences = context.getSharedPreferences(
                    "com.alraro.android.elvilia.preferences.account",
                    Context.MODE_PRIVATE
                )
                val editor = preferences.edit()
                // For 401, clears all account preferences, written asynchronously by apply, then
                // calls OEUtils.restartToSplash without calling the callback.
                editor.clear()
                editor.apply()

                OEUtils.restartToSplash(context)
            }
            "998" -> callback?.onMaintenance()
            else -> callback?.onFailure()
        }
    }

    interface ResponseCallback {
        fun onSuccess()
        fun onFailure()
        fun onMaintenance()
    }
}
