/*
 * Callbacks from a sticker keyboard for closing, choosing a sticker url, searching a word, and
 * errors.
 */
package app.ui.listener

interface StickerKeyboardListener {

    fun onClose()

    fun onSelect(url: String)

    fun onSearch(word: String, url: String)

    fun onError(message: String)
}
