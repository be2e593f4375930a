/*
 * Animator listener that removes the given view from its frame layout once the animation ends. It
 * does nothing with a null layout, and its other callbacks are empty.
 */
package app.chat

import android.animation.Animator
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView

class HeartViewCleaner(private val layout: FrameLayout?, private val view: LottieAnimationView) :
    Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        layout?.removeView(view)
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationStart(animation: Animator) {}
}
