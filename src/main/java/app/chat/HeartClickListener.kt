/*
 * Handles a tap on the heart button. It pauses the button and plays a one-shot heart that hides
 * itself and restarts the button when it ends. Up to a cap, it also adds a new animated heart to
 * the fragment's heart layout, which removes itself when done. Every tap asks the view model to
 * send a heart.
 */
package app.chat

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import com.alraro.android.elvilia.R

class HeartClickListener(
    private val chatFragment: VideoBottomChatFragment,
    private val heartView: LottieAnimationView
) : View.OnClickListener {

    override fun onClick(v: View) {
        // control status of heart button.
        chatFragment.heartButton?.cancelAnimation()

        // heart animation.
        heartView.apply {
            visibility = View.VISIBLE
            // Listeners from earlier taps are cleared first, so one end event runs one handler and
            // the button restarts once.
            removeAllAnimatorListeners()
            addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    heartView.visibility = View.GONE

                    chatFragment.heartButton?.playAnimation()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
            })
            playAnimation()
        }

        with(chatFragment) {
            // A negative keyboardHeight resets the heart counter.
            if (this.keyboardHeight < 0) {
                this.heartCount = 0
            }

            // Taps add a heart while the count is below 20. After the 20th heart, the next tap
            // adds none and resets the count to 0.
            when (this.heartCount < 20) {
                true -> {
                    this.heartCount++
                    // draw each heart.
                    val parentLayout = this.heartView
                    val heart = LottieAnimationView(this.context)
                    heart.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    // increase index
                    this.heartAnimationIndex++

                    val animRes: Int = when (this.heartAnimationIndex) {
                        1 -> R.raw.heart_mutil
                        2 -> R.raw.heart2
                        3 -> R.raw.heart_mutil
                        4 -> R.raw.heart5
                        5 -> R.raw.heart_mutil
                        else -> {
                            // Index 6 wraps to 0 and uses the first resource, so the next tap gets
                            // index 1. Six taps give mutil, heart2, mutil, heart5, mutil, mutil.
                            this.heartAnimationIndex = 0

                            R.raw.heart_mutil
                        }
                    }
                    heart.apply {
                        setAnimation(animRes)
                        addAnimatorListener(HeartViewRemover(parentLayout, this))
                        playAnimation()
                        // If heartView is null the heart is never added, though the animation
                        // still starts.
                        parentLayout?.addView(this)
                    }
                }
                else -> this.heartCount = 0
            }
            // request heart animation.
            viewModel.sendHeart()
        }
    }
}
