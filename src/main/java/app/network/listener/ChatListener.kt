package app.network.listener

/**
 * What a chat input panel reports: a refresh, typed text, a text to send, and a sticker to send
 * (its keyword and its image url).
 */
interface ChatListener {

    fun onRefresh()

    fun onTextChanged(text: String)

    fun onSendMessage(text: String)

    fun onSendSticker(name: String, meta: String)
}
