package app.chat

import com.sendbird.android.OpenChannel
import com.sendbird.android.SendBirdException

/**
 * Enters the open channel and, on success, stores it in the fragment and reloads messages.
 */
class ChatRoomConnectListener(private val chatFragment: VideoBottomChatFragment) :
    OpenChannel.OpenChannelGetHandler {

    // connection handler.
    override fun onResult(channel: OpenChannel, e: SendBirdException?) {
        // On a connection error, nothing is stored, so the fragment keeps its previous channel.
        if (e != null) {
            e.printStackTrace()

            return
        }

        // The channel is only handed to the fragment after this second step also succeeds.
        channel.enter(object : OpenChannel.OpenChannelEnterHandler {
            override fun onResult(e: SendBirdException?) {
                if (e != null) {
                    e.printStackTrace()

                    return
                }

                // setting the open channel.
                chatFragment.openChannel = channel

                // reload messages.
                chatFragment.reloadMessages()
            }
        })
    }
}
