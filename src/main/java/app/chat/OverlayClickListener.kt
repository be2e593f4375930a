package app.chat

import android.animation.ObjectAnimator
import android.view.View
import app.ar.DimenUtils

/**
 * Taps on the fullscreen chat overlay. which: 0 the channel list layer, 1 the overlay admin close,
 * 2 the touch layer, 3 the chat base button.
 */
class OverlayClickListener(private val which: Int, private val chatFragment: VideoBottomChatFragment) :
    View.OnClickListener {

    override fun onClick(v: View) {
        with(chatFragment) {
            // Any other value of which does nothing.
            when (which) {
                // slides the channel list in; a tap on the touch layer slides it out again
                0 -> {
                    channelListContainer?.let {
                        // Starts from the current translationX, so a tap mid-slide continues from
                        // where the list is.
                        ObjectAnimator.ofFloat(it, "translationX", it.translationX, 0f).start()
                    }
                    channelListLayer?.visibility = View.GONE
                    touchLayer?.visibility = View.VISIBLE
                }
                1 -> hideAdminContainer()
                // closes whatever the overlay opened: the channel list and the chat editor
                2 -> {
                    channelListContainer?.let {
                        // Slides back out to 78dp, converted to pixels for the display's density.
                        ObjectAnimator.ofFloat(
                            it, "translationX", it.translationX,
                            DimenUtils.DisplayUtil.dpToPx(it.context, 78f).toFloat()
                        ).start()
                    }
                    channelListLayer?.visibility = View.VISIBLE
                    touchLayer?.visibility = View.GONE
                    resetChat()
                }
                // opens the chat editor over the video
                3 -> {
                    chatEditContainer?.visibility = View.VISIBLE
                    touchLayer?.visibility = View.VISIBLE
                    // Focuses the edit view and raises the soft keyboard, closing the sticker
                    // keyboard first.
                    secondaryOverlayChat?.setActive(true)
                }
            }
        }
    }
}
