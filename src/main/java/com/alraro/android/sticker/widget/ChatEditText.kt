package com.alraro.android.sticker.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import app.network.listener.KeyImeChangeListener
import p.b.q.h

class ChatEditText : h {
    @JvmField
    var keyListener: KeyImeChangeListener? = null

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * The listener is notified first, then true marks the key as consumed, so keys before the IME
     * never reach default handling.
     */
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyListener != null) {
            keyListener?.onKeyIme(keyCode, event)
        }

        return true
    }

    fun setKeyImeChangeListener(keyListener: KeyImeChangeListener?) {
        this.keyListener = keyListener
    }
}
