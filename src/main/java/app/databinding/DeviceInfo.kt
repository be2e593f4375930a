package app.databinding

import android.content.Context
import app.account.AppContextHolder
import app.ar.Navigator

class DeviceInfo {

    companion object {

        private val storeName = "Google"

        fun getStoreName(): String {
            return storeName
        }

        fun getDeviceModel(): String {
            return Navigator.shared.getDeviceModel()
        }

        fun getDeviceName(): String {
            return Navigator.shared.getDeviceName()
        }

        fun getDeviceId(): String {
            // A missing app context, a missing key or any exception while reading the preferences
            // all give an empty ID.
            val deviceId = try {
                AppContextHolder.appContext
                    ?.getSharedPreferences("com.alraro.android.elvilia.preferences.device", Context.MODE_PRIVATE)
                    ?.getString("device_id", null)
            } catch (e: Exception) {
                null
            }
            // Callers always get a non-null string, empty when no ID is stored.
            return deviceId.orEmpty()
        }

        /*
         * null for Java is "" for kotlin
         */
        fun String?.orEmpty(): String {
            // This local extension takes precedence over the standard library's orEmpty within
            // this companion.
            return this ?: ""
        }
    }
}
