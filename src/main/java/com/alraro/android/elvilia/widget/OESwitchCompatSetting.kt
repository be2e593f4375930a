package com.alraro.android.elvilia.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import app.ar.DimenUtils
import app.ui.dialog.IgnorableSwitchCompat

class OESwitchCompatSetting : IgnorableSwitchCompat {
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context) : super(context)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Forces the switch width to 40dp through SwitchCompat's private width field
        try {
            // The field is looked up by name on SwitchCompat, so the write only takes effect while
            // that class declares a field called "mSwitchWidth".
            val switchWidthField = SwitchCompat::class.java.getDeclaredField("mSwitchWidth")
            switchWidthField.isAccessible = true
            // Runs after super.onMeasure on every pass, so the 40dp width is written after the
            // switch has measured itself with its own width.
            switchWidthField.setInt(this, DimenUtils.dpToPx(context, 40f))
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }
}
