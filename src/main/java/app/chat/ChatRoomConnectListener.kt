package app.chat

import f.h.a.m0
import f.h.a.v_2

/**
 * Connects the chat client and, on success, stores it in the fragment and reloads messages.
 */
class ChatRoomConnectListener(private val chatFragment: VideoBottomChatFragment) :
    v_2.h {

    // connection handler.
    override fun a(b: v_2, e: m0?) {
        // On a connection error, nothing is stored, so the fragment keeps its previous client.
        if (e != null) {
            e.printStackTrace()

            return
        }

        // The client is only handed to the fragment after this second step also succeeds.
        b.a(true, object : v_2.f_2 {
            override fun a(e: m0?) {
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
