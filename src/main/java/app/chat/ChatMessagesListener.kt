package app.chat

import f.h.a.f_2
import f.h.a.k
import f.h.a.m0
import f.h.a.x_2

class ChatMessagesListener(private val chatFragment: VideoBottomChatFragment) :
    x_2.d {
    /**
     * Splits loaded messages: the first admin message is kept aside and all others fill the chat
     * list.
     */
    override fun a(messages: MutableList<k>?, e: m0?) {
        if (e != null) {
            e.printStackTrace()

            return
        }

        // A null list gives an empty chat list, and the adapter is cleared.
        val messageList = mutableListOf<k>()
        var adminMessage: f_2? = null
        messages?.let {
            for (message in it) {
                when (message) {
                    is f_2 -> {
                        // Later admin messages are dropped entirely, not added to the list.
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
        chatFragment.viewModel.setAdminMessage(messageList)

        // for update list.
        with(chatFragment.chatAdapter) {
            this?.messages?.clear()
            this?.messages?.addAll(messageList)
            this?.notifyDataSetChanged()
        }

        adminMessage?.let {
            // An admin message containing "[Clear]" hides the admin area instead of showing that
            // message.
            if (it.w?.contains("[Clear]") == true) {
                chatFragment.hideAdminContainer()
            } else {
                chatFragment.showAdminMessage(it)
            }
        }
    }
}
