/*
 * An edit text that reports each key event to a KeyEventListener before the input method sees it.
 * The listener is set through the field or through setKeyImeChangeListener.
 */
package com.alraro.android.sticker.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText
import app.ui.listener.KeyEventListener

class ChatEditText : AppCompatEditText {
    @JvmField
    var keyEventListener: KeyEventListener? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * The listener is notified first, then the key goes on to the IME and default handling.
     */
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyEventListener != null) {
            keyEventListener?.onKeyEvent(keyCode, event!!)
        }

        // Whatever onKeyEvent returns is not used. The result always comes from the superclass, so
        // the listener cannot consume the key.
        return super.onKeyPreIme(keyCode, event)
    }

    fun setKeyImeChangeListener(keyEventListener: KeyEventListener?) {
        this.keyEventListener = keyEventListener
    }
}
