/*
 * Records a successful token registration by setting register_fcm_token to true in the account
 * preferences of the owner's service. Failure and maintenance leave the flag as it was.
 */
package app.databinding

import android.content.Context

class TokenRegisterCallback(val owner: TokenSyncTask) : ResponseHandler.ResponseCallback {

    override fun onSuccess() {
        val preferences = owner.service.getSharedPreferences(
            "com.alraro.android.elvilia.preferences.account",
            Context.MODE_PRIVATE
        )
        val editor = preferences.edit()
        editor.putBoolean("register_fcm_token", true)
        editor.apply()
    }

    override fun onFailure() {
    }

    override fun onMaintenance() {
    }
}
