package app.auth

import app.obvenor.callback.LoginCallback
import java.util.concurrent.ConcurrentHashMap

class AuthManager {
    private val TAG: String
    private val store: MutableMap<String, Any>

    init {
        TAG = AuthManager::class.java.simpleName
        store = ConcurrentHashMap()
    }

    var callback: LoginCallback? = null

    companion object {
        /**
         * Created on first access to sessionStore; Kotlin's lazy default is synchronized, so one
         * instance is shared across threads.
         */
        private val lazyInstance = lazy { AuthManager() }
        val sessionStore: AuthManager by lazyInstance

    }
}
