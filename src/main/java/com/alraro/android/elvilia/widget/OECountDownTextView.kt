package com.alraro.android.elvilia.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.util.Locale

/**
 * Shows the time left until the end time as HH:mm:ss, once a second, and tells the listener when
 * it reaches zero.
 */
class OECountDownTextView : AppCompatTextView {
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context) : super(context)

    interface OnCountDownListener {
        fun onCountDownFinished()
    }

    private var timer: CountDownTimer? = null
    private var listener: OnCountDownListener? = null

    fun setOnCountDownListener(listener: OnCountDownListener?) {
        this.listener = listener
    }

    /**
     * Counts down the span from startMs to endMs; a running count is stopped first.
     */
    fun start(startMs: Long, endMs: Long) {
        // Cancels any earlier timer first, so it can no longer write text or call the listener.
        reset()
        // The count lasts endMs - startMs. A span of zero or less finishes at once.
        timer = object : CountDownTimer(endMs - startMs, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Ticks come about once a second. The millis round down, so 59,999 ms shows
                // 00:00:59.
                text = format(millisUntilFinished)
            }

            override fun onFinish() {
                text = format(0L)
                // Dropped here so a later reset does not cancel a timer that has already finished.
                timer = null
                listener?.onCountDownFinished()
            }
        }.start()
    }

    fun reset() {
        timer?.cancel()
        timer = null
    }

    private fun format(millis: Long): String {
        val seconds = millis / 1000L
        // Hours are not wrapped at 24. For example, 3,723,000 ms is 3,723 s, shown as "01:02:03",
        // and 100 hours shows "100:00:00".
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600L, seconds / 60L % 60L, seconds % 60L)
    }
}
