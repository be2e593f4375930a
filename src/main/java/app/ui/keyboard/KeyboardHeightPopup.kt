/*
 * Measures the soft keyboard's height with an invisible popup and resizes the chat overlays of the
 * listening fragment to match. The popup is zero wide and full height, with an adjust-resize input
 * mode, so its window shrinks when the keyboard opens. Each layout pass of the popup view calls
 * updateKeyboardHeight, which subtracts the bottom of the visible frame from the screen height.
 * notifyHeightChanged then records that height on the fragment. Only when the height differs from
 * the last one does it resize the overlay chat in portrait or the secondary one in landscape, and
 * scroll the lists to the top. show does nothing until the activity's content view has a window
 * token.
 */
package app.ui.keyboard

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.PopupWindow

import app.chat.VideoBottomChatFragment
import app.ar.DimenUtils
import app.ar.logDebug
import app.sticker.R

@SuppressLint("inflateParams")
class KeyboardHeightPopup(private val activity: Activity, private val defaultHeight: Int) : PopupWindow(activity) {

    private val popupView: View = (activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        .inflate(R.layout.slsk_keyboardheight_popupwindow, null, false)
    /**
     * The activity's content view is the anchor, and its window token decides whether the popup
     * can be shown.
     */
    private val anchorView: View = activity.findViewById<View>(android.R.id.content)!!

    /**
     * These hold the last nonzero height per orientation; a zero reading leaves both unchanged.
     */
    var portraitHeight = 0
    var landscapeHeight = 0
    var listener: KeyboardHeightListener? = null

    init {
        contentView = popupView

        // Adjust-resize with an always-visible input state lets the popup window shrink above the
        // keyboard, which is how the visible frame reveals the keyboard's top edge.
        softInputMode = (WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        inputMethodMode = INPUT_METHOD_NEEDED
        // Zero width keeps the popup from covering content, and full height lets its visible frame
        // reach the screen bottom while the keyboard is closed.
        width = 0
        height = WindowManager.LayoutParams.MATCH_PARENT

        // Every layout pass of the popup re-measures the height, including the resize when the
        // keyboard opens or closes.
        popupView.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    popupView?.let {
                        updateKeyboardHeight()
                    }
                }
            }
        )
    }

    fun updateKeyboardHeight() {
        val screenSize = Point()
        activity.windowManager.defaultDisplay.getSize(screenSize)
        val screenVisibleFrameRect = Rect()
        popupView?.getWindowVisibleDisplayFrame(screenVisibleFrameRect)

        val configuration = activity.resources.configuration
        val orientation = configuration.orientation

        // The keyboard covers the part of the screen below the visible frame
        val keyboardHeight = screenSize.y - screenVisibleFrameRect.bottom

        // For example, a screen 1920 px tall with the frame ending at 1200 gives 720. Zero is
        // passed on as it is. A negative value, which occurs when the frame ends below the
        // reported screen height, takes an orientation branch and is stored there.
        if (keyboardHeight == 0) {
            notifyHeightChanged(0, orientation, defaultHeight)
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            portraitHeight = keyboardHeight
            notifyHeightChanged(portraitHeight, orientation, defaultHeight)
        } else {
            landscapeHeight = keyboardHeight
            notifyHeightChanged(landscapeHeight, orientation, defaultHeight)
        }
    }

    fun show() {
        // showAtLocation needs the anchor's window token, so a call made while showing or before
        // the content view is attached does nothing and must be repeated later.
        if (!isShowing && anchorView.windowToken != null) {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0)
        }
    }

    /**
     * The listener is treated as a VideoBottomChatFragment, and this method updates that
     * fragment's keyboard fields and overlay views. Orientation is read from the display rotation
     * (90 or 270 degrees means landscape) instead of from the orientation argument.
     */
    private fun notifyHeightChanged(height: Int, orientation: Int, defaultHeight: Int) {
        listener?.apply {
            val fragment = this as VideoBottomChatFragment
            val message = height.toString() + ", " + DimenUtils.DisplayUtil.getScreenSize(
                fragment.context!!
            ).y + ", " + defaultHeight
            logDebug(VideoBottomChatFragment.TAG)
            // For a negative height, its magnitude is kept as keyboardHeightOffset, which is added to
            // the portrait overlayChat height later.
            if (height < 0) {
                if (height <= DimenUtils.DisplayUtil.getStatusBarHeight(fragment.context!!) + 5) {
                    fragment.keyboardHeightOffset = Math.abs(height)
                }
            }
            // lastKeyboardHeight holds the last height handled. Only a change is acted on, and it is
            // recorded even when the height is zero or negative.
            fragment.keyboardHeight = height
            if (fragment.keyboardHeight != fragment.lastKeyboardHeight) {
                // Zero or negative heights change no layout; they only update the stored heights.
                if (height > 0) {
                    // 1 = portrait, 2 = landscape, 0 = no context
                    val screenOrientation = fragment.context?.let {
                        val rotation = (it.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                            .defaultDisplay.rotation
                        if (rotation != Surface.ROTATION_270 && rotation != Surface.ROTATION_90) Configuration.ORIENTATION_PORTRAIT else Configuration.ORIENTATION_LANDSCAPE
                    } ?: Configuration.ORIENTATION_UNDEFINED
                    // In landscape, an expanded overlayChat is set expanded again; otherwise
                    // secondaryOverlayChat takes the keyboard height and refreshes. Both lists are
                    // then redrawn or scrolled to the top.
                    if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                        if (fragment.overlayChat != null && fragment.overlayChat!!.isExpanded) {
                            fragment.overlayChat!!.setExpanded(true)
                        } else {
                            if (fragment.secondaryOverlayChat != null) fragment.secondaryOverlayChat!!.setHeight(
                                height
                            )
                            if (fragment.secondaryOverlayChat != null) fragment.secondaryOverlayChat!!.refresh()
                        }
                        if (fragment.overlayRecyclerView != null) {
                            fragment.overlayRecyclerView!!.adapter?.notifyDataSetChanged()
                        }
                        if (fragment.overlayRecyclerView != null) {
                            fragment.overlayRecyclerView!!.scrollToPosition(0)
                        }
                        fragment.dataBinding.list.scrollToPosition(0)
                    } else {
                        // The rotation is read again here. With no context the orientation is
                        // undefined and neither branch runs, so only lastKeyboardHeight changes.
                        val currentOrientation = fragment.context?.let {
                            val rotation = (it.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                                .defaultDisplay.rotation
                            if (rotation != Surface.ROTATION_270 && rotation != Surface.ROTATION_90) Configuration.ORIENTATION_PORTRAIT else Configuration.ORIENTATION_LANDSCAPE
                        } ?: Configuration.ORIENTATION_UNDEFINED
                        if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                            // In portrait, an expanded secondaryOverlayChat stays expanded.
                            // Otherwise overlayChat is resized only while the keyboard takes at
                            // most half the screen height. For example, with a 1920 px screen, a
                            // height of 720 passes the test (720 ≤ 960), and an offset of 48 gives
                            // overlayChat a height of 768.
                            if (fragment.secondaryOverlayChat != null && fragment.secondaryOverlayChat!!.isExpanded) {
                                fragment.secondaryOverlayChat!!.setExpanded(true)
                            } else {
                                if (height <= DimenUtils.DisplayUtil.getScreenSize(fragment.context!!).y / 2) {
                                    if (fragment.overlayChat != null) fragment.overlayChat!!.setHeight(
                                        height + fragment.keyboardHeightOffset
                                    )
                                    if (fragment.overlayChat != null) fragment.overlayChat!!.refresh()
                                }
                            }
                            // The main list is redrawn and scrolled to the top even when the
                            // half-screen test skipped the resize.
                            fragment.dataBinding.list.adapter?.notifyDataSetChanged()
                            fragment.dataBinding.list.scrollToPosition(0)
                        }
                    }
                }
                fragment.lastKeyboardHeight = fragment.keyboardHeight
            }
        }
    }
}
