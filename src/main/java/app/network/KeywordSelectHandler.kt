package app.network

import app.sticker.ui.pager.StickerPagerAdapter

/**
 * The sticker pager's listener; a picked sticker goes to the chat overlay that owns the pager.
 */
class KeywordSelectHandler(binder: StickerTabsBinder) : StickerPagerAdapter.StickerPagerListener {
    /**
     * Read once at construction, so a later change of binder.panel is not seen here.
     */
    val chatOverlay: ChatOverlay = binder.panel
}
