/*
 * Holds the application context that init sets; reading appContext before init throws, because it
 * is lateinit.
 */
package app.res

import android.content.Context

internal object SLMobileSdk {
    private val TAG: String = SLMobileSdk::class.java.simpleName

    lateinit var appContext: Context
        private set

    @JvmStatic
    fun init(context: Context) = synchronized(SLMobileSdk::class.java) {
        appContext = context.applicationContext
    }
}
