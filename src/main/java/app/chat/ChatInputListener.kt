/*
 * Sends chat text or sticker messages through the fragment, clears its edit box and returns the
 * list to position 0. Text changes are ignored.
 */
package app.chat

import android.os.Handler
import app.network.listener.ChatListener

class ChatInputListener(private val chatFragment: VideoBottomChatFragment) : ChatListener {

    override fun onRefresh() {
        val dataBinding = chatFragment.dataBinding

        with(dataBinding.list) {
            adapter?.notifyDataSetChanged()

            scrollToPosition(0)
        }
    }

    override fun onTextChanged(text: String) {}

    // on send text message.
    override fun onSendMessage(text: String) {
        // Blank input, such as spaces only, is dropped without sending or clearing the box.
        if (text.isNotBlank()) {
            chatFragment.sendMessage(text)
            chatFragment.dataBinding.chatEditText.setText("")
        }
    }

    // on send sticker message.
    override fun onSendSticker(name: String, meta: String) {
        chatFragment.sendMessageWithUrl(name, meta)
        with(chatFragment) {
            overlayChat?.dismiss(true)

            dataBinding.chatEditText.setText("")
            // The scroll is posted 250 ms later on the current thread's looper, after the overlay
            // is dismissed and the text is reset.
            Handler().postDelayed({
                chatFragment.viewModel.scrollToPosition(0)
            }, 250)
        }
    }
}
