/*
 * Converts dp to pixels by scaling with densityDpi over 160 and truncating, so 16 dp at 480 dpi
 * gives 48.
 */
package app.ui.keyboard

import android.content.Context
import android.util.DisplayMetrics

object DensityUtils {
    fun dpToPx(context: Context, dp: Float): Int {
        return (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT * dp).toInt()
    }
}
