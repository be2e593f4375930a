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

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var authRepository: LoginCallback

    companion object {
        /**
         * Created on first access to instance; Kotlin's lazy default is synchronized, so one
         * instance is shared across threads.
         */
        private val lazyInstance = lazy { AuthManager() }
        val instance: AuthManager by lazyInstance

    }
}
