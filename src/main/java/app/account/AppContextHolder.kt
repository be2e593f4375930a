/*
 * Holds a shared lateinit Context; reading it before assignment throws.
 */
package app.account

import android.content.Context

class AppContextHolder {

    companion object {
        val instance = AppContextHolder()
        lateinit var appContext: Context
    }

}
