/*
 * Reads screen size, system bar heights and density from a context's resources, converts between
 * dp and px, and tints an activity's status bar, all through functions of the companion object. No
 * state is kept between calls, so each result reflects the resources at the time of the call.
 */
package app.ar

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.os.Build
import android.view.View
import com.alraro.android.elvilia.R

class DimenUtils {
    companion object DisplayUtil {
        /**
         * x is the width and y the height in pixels, as given by the display metrics of the
         * context passed in.
         */
        fun getScreenSize(context: Context): Point {
            val width = context.resources.displayMetrics.widthPixels
            val height = context.resources.displayMetrics.heightPixels
            val point = Point()
            point.x = width
            point.y = height
            return point
        }

        fun getStatusBarHeight(context: Context): Int {
            var height = 0
            // When the platform defines no such dimension the id is 0 and the method returns 0;
            // the navigation bar lookup below follows the same rule.
            val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                height = context.resources.getDimensionPixelSize(resourceId)
            }
            return height
        }

        fun getNavigationBarHeight(context: Context): Int {
            var result = 0
            val resourceId = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
            if (resourceId > 0) {
                result = context.resources.getDimensionPixelSize(resourceId)
            }
            return result
        }

        fun dpToPx(context: Context, dp: Float): Int {
            val displayMetrics = context.resources.displayMetrics
            // One dp is densityDpi/160 pixels, so 10 dp at 480 dpi gives 30 px. The fraction is
            // truncated, so 10.5 dp at 160 dpi gives 10 px.
            val px = dp * (displayMetrics.densityDpi.toFloat() / 160)
            return px.toInt()
        }

        fun pxToDp(context: Context, px: Int): Float {
            val displayMetrics = context.resources.displayMetrics
            // Inverse of dpToPx without rounding: 30 px at 480 dpi gives 10.0.
            return px / (displayMetrics.densityDpi.toFloat() / 160)
        }

        fun isTablet(context: Context): Boolean {
            return context.resources.getBoolean(R.bool.isTablet)
        }

        @Suppress("DEPRECATION")
        fun setStatusBarColor(activity: Activity, color: Int) {
            // Below Lollipop nothing changes. Any color other than fully transparent sets the
            // light-status-bar flag, which asks for dark icons; transparent clears only that flag
            // and keeps the other visibility flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val window = activity.window
                val decorView = window.decorView
                activity.window.statusBarColor = color
                if (color != Color.TRANSPARENT) {
                    decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                } else {
                    decorView.systemUiVisibility = decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                }
            }
        }

    }

}
