/*
 * Returns the keyboard height to use before one is measured: the value stored in shared
 * preferences for the current orientation, or else a dimension resource default. Orientation comes
 * from the display rotation, where 90 or 270 degrees means landscape.
 */
package app.ui.keyboard

import android.content.Context
import android.content.res.Configuration
import android.view.Surface
import android.view.WindowManager

import app.sticker.R

object KeyboardHeightStore {
    fun getKeyboardHeight(context: Context?): Int {
        // With a null context nothing is read, and the result stays 0.
        var height = 0
        context?.apply {
            // 1 = portrait, 2 = landscape
            val rotation = (applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                .defaultDisplay.rotation
            val orientation = if (rotation != Surface.ROTATION_270 && rotation != Surface.ROTATION_90) Configuration.ORIENTATION_PORTRAIT else Configuration.ORIENTATION_LANDSCAPE
            height = if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                val preferencesName = "com.alraro.android.sticker.storage"
                val preferences =  getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
                // A missing key gives -1, and any exception from the read, such as a value stored
                // under another type, also gives -1.
                try {
                    preferences.getInt(
                        "keyboardHeightPortrait", -1
                    )
                } catch (e: Exception) {
                    -1
                }
            } else {
                val preferencesName = "com.alraro.android.sticker.storage"
                val preferences =  getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
                try {
                    preferences.getInt(
                        "keyboardHeightLandscape", -1
                    )
                } catch (e: Exception) {
                    -1
                }
            }
            // Zero or negative values, including the -1 fallbacks, are replaced by
            // slk_default_keyboard_size in pixels.
            if (height <= 0) {
                height = resources.getDimensionPixelSize(R.dimen.slk_default_keyboard_size)
            }
        }
        return height
    }
}
