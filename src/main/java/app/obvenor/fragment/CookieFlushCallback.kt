/*
 * Flushes the held CookieManager whenever a cookie callback fires, ignoring the reported value.
 */
package app.obvenor.fragment

import android.webkit.CookieManager
import android.webkit.ValueCallback

class CookieFlushCallback(private val cookieManager: CookieManager) : ValueCallback<Boolean> {
    override fun onReceiveValue(value: Boolean?) {
        cookieManager.flush()
    }
}
