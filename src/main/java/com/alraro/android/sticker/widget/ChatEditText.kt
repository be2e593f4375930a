package com.alraro.android.sticker.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText
import app.ui.listener.KeyEventListener

class ChatEditText : AppCompatEditText {
    @JvmField
    var keyListener: KeyEventListener? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * The listener is notified first, then true marks the key as consumed, so keys before the IME
     * never reach default handling.
     */
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyListener != null) {
            keyListener?.onKeyEvent(keyCode, event!!)
        }

        return true
    }

    fun setKeyImeChangeListener(keyListener: KeyEventListener?) {
        this.keyListener = keyListener
    }
}
