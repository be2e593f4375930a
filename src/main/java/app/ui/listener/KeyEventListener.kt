/*
 * Receives a key code together with its KeyEvent from whatever forwards key presses.
 */
package app.ui.listener

import android.view.KeyEvent

interface KeyEventListener {
    fun onKeyEvent(keyCode: Int, event: KeyEvent)
}
