/*
 * Sends text or sticker messages from the overlay chat editor. It hides the edit container, resets
 * the chat, sends, clears the editor and dismisses the secondary overlay. After 250 ms it redraws
 * and scrolls the overlay list. Refresh and text-change events do nothing.
 */
package app.chat

import android.os.Handler
import android.view.View
import app.network.listener.ChatListener

class ChatSendListener(private val chatFragment: VideoBottomChatFragment, sender: String) :
    ChatListener {
    override fun onRefresh() {

    }

    override fun onTextChanged(text: String) {

    }

    override fun onSendMessage(text: String) {
        // Blank text skips every step, so the editor stays open. Stickers have no such check.
        if (text.isNotBlank()) {
            with(chatFragment) {
                this.chatEditContainer?.visibility = View.GONE
                this.resetChat()
            }
            chatFragment.sendMessage(text)
            chatFragment.chatEditView?.setText("")
            chatFragment.secondaryOverlayChat?.dismiss(true)

            // The overlay list is redrawn and scrolled to position 0 only after 250 ms, later than
            // the dismissal above.
            Handler().postDelayed({
                val adapter = chatFragment.overlayRecyclerView?.adapter
                adapter?.notifyDataSetChanged()
                chatFragment.overlayRecyclerView?.scrollToPosition(0)
            }, 250)
        }
    }

    override fun onSendSticker(name: String, meta: String) {
        chatFragment.chatEditContainer?.visibility = View.GONE
        chatFragment.resetChat()
        chatFragment.sendMessageWithUrl(name, meta)
        chatFragment.chatEditView?.setText("")
        chatFragment.secondaryOverlayChat?.dismiss(true)

        Handler().postDelayed({
            val adapter = chatFragment.overlayRecyclerView?.adapter
            adapter?.notifyDataSetChanged()
            chatFragment.overlayRecyclerView?.scrollToPosition(0)
        }, 250)
    }
}
