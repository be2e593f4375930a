package app.chat

import com.sendbird.android.OpenChannel
import com.sendbird.android.SendBirdException

/**
 * Connects the chat client and, on success, stores it in the fragment and reloads messages.
 */
class ChatRoomConnectListener(private val chatFragment: VideoBottomChatFragment) :
    OpenChannel.OpenChannelGetHandler {

    // connection handler.
    override fun onResult(b: OpenChannel, e: SendBirdException?) {
        // On a connection error, nothing is stored, so the fragment keeps its previous client.
        if (e != null) {
            e.printStackTrace()

            return
        }

        // The client is only handed to the fragment after this second step also succeeds.
        b.enter(object : OpenChannel.OpenChannelEnterHandler {
            override fun onResult(e: SendBirdException?) {
                if (e != null) {
                    e.printStackTrace()

                    return
                }

                // setting chat client.
                chatFragment.chatClient = b

                // reload messages.
                chatFragment.reloadMessages()
            }
        })
    }
}
