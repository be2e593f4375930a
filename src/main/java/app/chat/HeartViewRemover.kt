/*
 * The heart tap handler attaches this to each added heart, so the heart leaves the layout when its
 * animation ends. Other callbacks are empty.
 */
package app.chat

import android.animation.Animator
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView

class HeartViewRemover(private val layout: FrameLayout?, private val view: LottieAnimationView) :
    Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        layout?.removeView(view)
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationStart(animation: Animator) {}
}
