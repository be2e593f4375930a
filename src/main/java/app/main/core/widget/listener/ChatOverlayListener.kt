package app.main.core.widget.listener

import app.ui.keyboard.KeyboardHeightListener

/**
 * Set on a ChatOverlay while its host is resumed; the overlay passes it on as the keyboard height
 * listener.
 */
interface ChatOverlayListener : KeyboardHeightListener
