/*
 * Builds a loading dialog in code: a Lottie animation above an optional white caption on a
 * transparent, dimmed window. The constructor does not call initProgress(), which loads the
 * animation and sets it to loop forever. show() reveals the caption only when it has text and
 * starts the animation, and dismiss() stops it before closing. Exceptions from showing, dismissing
 * and changing the dim flag are logged, not rethrown.
 */
package app.ui.dialog

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import app.ar.DimenUtils
import app.ar.logInfo
import com.airbnb.lottie.LottieAnimationView
import com.alraro.android.elvilia.R

/**
 * プログレスバー
 */
class ProgressDialog : Dialog {
    private val tag = ProgressDialog::class.java.simpleName
    private lateinit var progress: LottieAnimationView
    private lateinit var textView: TextView
    private lateinit var layout: LinearLayout
    /**
     * The one-argument form uses progressBarStyle as the default style attribute for the animation
     * view.
     */
    constructor(context: Context) : this(context, R.attr.progressBarStyle)

    @SuppressLint("ResourceType")
    constructor(context: Context, style: Int) : super(context) {

        requestWindowFeature(Window.FEATURE_NO_TITLE)

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        setDimBehind(true)

        // Both sides are 120dp converted to pixels, and the animation, the caption and the layout
        // all share the same params object.
        val width = DimenUtils.dpToPx(this.context, 120f)
        val height = DimenUtils.dpToPx(this.context, 120f)
        val params = ViewGroup.LayoutParams(width, height)

        progress = LottieAnimationView(this.context, null, style)
        progress.layoutParams = params



        // Hidden until show() finds text in it.
        textView = TextView(this.context)
        textView.visibility = View.GONE
        textView.layoutParams = params
        textView.setTextColor(Color.WHITE)
        // The top padding is 10 raw pixels, not dp.
        textView.setPadding(0, 10, 0, 0)

        layout = LinearLayout(this.context)
        layout.gravity = Gravity.CENTER
        layout.orientation = LinearLayout.VERTICAL
        layout.addView(progress)
        layout.addView(textView)

        addContentView(layout, params)
    }

    fun setDimBehind(dimBehind: Boolean) {
        try {
            if (dimBehind) {
                // dim状態へ移行
                window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            } else {
                // dim状態を解除
                window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
        } catch (e: IllegalArgumentException) {
            logInfo(tag, "IllegalArgumentException : $e")
        }
    }


    /**
     * The looping animation is stopped before the window closes; any exception is logged and
     * swallowed.
     */
    override fun dismiss() {
        try {
            progress.cancelAnimation()
            super.dismiss()
        } catch (e: Exception) {
            logInfo(tag, "Exception : $e")
        }
    }

    override fun show() {
        // textView.text が空文字の時は表示しない
        if (!TextUtils.isEmpty(textView.text)) {
            textView.visibility = View.VISIBLE
        } else {
            textView.visibility = View.GONE
        }

        // If super.show() throws, the animation has already started and the error is only logged.
        try {
            progress.playAnimation()
            super.show()
        } catch (e: Exception) {
            logInfo(tag, "Exception : $e")
        }
    }

    fun initProgress() {
        progress.setBackgroundColor(Color.TRANSPARENT)
        progress.setAnimation(R.raw.loading)
        progress.setRepeatCount(ValueAnimator.INFINITE)
    }
}
