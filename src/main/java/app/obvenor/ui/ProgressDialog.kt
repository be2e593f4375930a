/*
 * Shows a transparent, dimmed dialog with a spinner above an optional white caption, all built in
 * code rather than from a layout. The constructor assembles the views and turns on dimming. show()
 * hides the caption while its text is empty, then shows the dialog and swallows any failure,
 * logging it only in debug builds.
 */
package app.obvenor.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.obvenor.BuildConfig
import app.obvenor.R

/**
 * The style is passed to the ProgressBar as its default style attribute, so by default the bar
 * follows the theme's progressBarStyle.
 */
class ProgressDialog(context: Context, style: Int = R.attr.progressBarStyle) : Dialog(context) {

    private val tag = ProgressDialog::class.java.simpleName

    lateinit var progress: ProgressBar
    private lateinit var textView: TextView
    private lateinit var layout: LinearLayout

    init {
        // The window feature must be requested before any content is added, which is why this call
        // comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setDimBehind(true)
        // The bar, the caption and the outer layout all share one 40dp-square params object. At
        // density 2.0 this is 80x80 px.
        val param = ViewGroup.LayoutParams(dpToPx(40f), dpToPx(40f))
        progress = ProgressBar(this.context, null, style)
        progress.layoutParams = param
        textView = TextView(this.context)
        textView.visibility = View.GONE
        textView.layoutParams = param
        textView.setTextColor(Color.WHITE)
        textView.setPadding(0, 10, 0, 0)
        layout = LinearLayout(this.context)
        layout.gravity = Gravity.CENTER
        layout.orientation = LinearLayout.VERTICAL
        layout.addView(progress)
        layout.addView(textView)
        addContentView(layout, param)
    }

    fun setDimBehind(state: Boolean) {
        try {
            if (state) {
                window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            } else {
                window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
        } catch (e: IllegalArgumentException) {
            logError("IllegalArgumentException : $e")
        }
    }

    override fun show() {

        if (!TextUtils.isEmpty(textView.text)) {
            textView.visibility = View.VISIBLE
        } else {
            textView.visibility = View.GONE
        }

        // super.show() can throw, for example when the window token is no longer valid. The error
        // is logged instead of being rethrown.
        try {
            super.show()
        } catch (e: Exception) {
            logError("Exception : $e")
        }

    }

    private fun dpToPx(desiredValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // toInt truncates. For example, 40dp at density 1.5 gives 60 px, and at density 1.33 it
        // gives 53 px (53.2 truncated).
        return (desiredValue * scale).toInt()
    }

    private fun logError(message: String) {
        if (BuildConfig.DEBUG) {
            Log.e(tag, message)
        }
    }
}
