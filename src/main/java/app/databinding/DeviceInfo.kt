/*
 * Exposes device values for requests as companion properties that are read fresh on each access,
 * and turns Java nulls into empty strings.
 */
package app.databinding

import android.content.Context
import app.account.AppContextHolder
import app.ar.OEUtils

class DeviceInfo {

    companion object {

        val storeName = "Google"

        val countryCode: String get() {
            return OEUtils.getCountryCode()
        }

        val languageCode: String get() {
            return OEUtils.getLanguageCode()
        }

        val deviceId: String get() {
            // Reads device_id from the device preferences. A missing app context, no stored id or
            // any exception during the read all end as "" through orEmpty.
            val deviceId = try {
                AppContextHolder.appContext
                    ?.getSharedPreferences("com.alraro.android.elvilia.preferences.device", Context.MODE_PRIVATE)
                    ?.getString("device_id", null)
            } catch (e: Exception) {
                null
            }
            return deviceId.orEmpty()
        }

        /** The x-access-token header value: a missing token is sent as "". */
        fun authToken(token: String?): String {
            return token.orEmpty()
        }

        /*
         * null for Java is "" for kotlin
         */
        fun String?.orEmpty(): String {
            return this ?: ""
        }
    }
}
