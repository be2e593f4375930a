/*
 * Handles a previous-messages query result. On success it splits admin messages from the rest and
 * sends the rest to both the view model and the fragment's adapter. It then uses the first admin
 * message to hide or fill the admin area.
 */
package app.chat

import com.sendbird.android.AdminMessage
import com.sendbird.android.BaseMessage
import com.sendbird.android.PreviousMessageListQuery
import com.sendbird.android.SendBirdException

class ChatMessagesListener(private val chatFragment: VideoBottomChatFragment) :
    PreviousMessageListQuery.MessageListQueryResult {
    override fun onResult(messages: MutableList<BaseMessage>?, e: SendBirdException?) {
        // On error, the list and the admin area stay as they were.
        if (e != null) {
            e.printStackTrace()

            return
        }

        val messageList = mutableListOf<BaseMessage>()
        var adminMessage: AdminMessage? = null
        messages?.let {
            for (message in it) {
                when (message) {
                    is AdminMessage -> {
                        // Later admin messages are skipped: for [A1, m1, A2], only A1 is kept and
                        // only m1 is listed.
                        if (adminMessage == null) {
                            // get only first admin message.
                            adminMessage = message
                        }
                    }
                    else -> {
                        messageList.add(message)
                    }
                }
            }
        }

        // pass the non-admin messages to the view model.
        chatFragment.viewModel.setMessages(messageList)

        // for update list.
        with(chatFragment.chatAdapter) {
            this?.items?.clear()
            this?.items?.addAll(messageList)
            this?.notifyDataSetChanged()
        }

        adminMessage?.let {
            // A null message text counts as not containing the marker, so the message is shown.
            if (it.message?.contains("[Clear]") == true) {
                chatFragment.hideAdminContainer()
            } else {
                chatFragment.showAdminMessage(it)
            }
        }
    }
}
