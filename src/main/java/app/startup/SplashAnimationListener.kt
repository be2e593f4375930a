package app.startup

import android.animation.Animator
import androidx.lifecycle.MutableLiveData

/**
 * Marks the splash as loaded once its animation has played to the end.
 */
class SplashAnimationListener(private val loaded: MutableLiveData<Boolean>) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        loaded.value = true
    }

    /**
     * A cancel does not set loaded here, but Animator follows a cancel with onAnimationEnd, so
     * loaded still becomes true.
     */
    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
