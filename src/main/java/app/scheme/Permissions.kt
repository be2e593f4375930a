/*
 * Checks and requests the camera and external-storage runtime permissions for an activity as one
 * group. hasPermissions is true only when every entry in PERMISSIONS is granted,
 * requestPermissions asks for all of them together, and shouldShowRationale is true as soon as any
 * entry warrants a rationale.
 */
package app.scheme

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class Permissions {
    companion object PermissionChecker {

        val PERMISSIONS = arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        /**
         * The activity's permission-result callback must compare against this code to recognise
         * the answer to requestPermissions.
         */
        fun getPermissionRequestCode(): Int {
            return 1001
        }

        fun hasPermissions(activity: Activity): Boolean {
            for (permission in PERMISSIONS) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }
            return true
        }

        fun requestPermissions(activity: Activity) {
            ActivityCompat.requestPermissions(
                activity,
                PERMISSIONS,
                getPermissionRequestCode()
            )
        }

        fun shouldShowRationale(activity: Activity): Boolean {
            for (permission in PERMISSIONS) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    return true
                }
            }
            return false
        }
    }
}
