/*
 * Tracks the music stream volume: it records the level when constructed and reads it again on each
 * change callback, then stores it and passes it to the listener if one is set.
 */
package app.ar

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler

class VolumeContentObserver(ctx: Context, handler: Handler?) : ContentObserver(handler) {
    private val TAG = VolumeContentObserver::class.java.simpleName

    private var context: Context? = null
    private var listener: Listener? = null

    private var lastVolume = 0

    init {
        context = ctx
        val audio = context!!.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Seeds lastVolume so the first change has a level to compare against.
        lastVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC)
    }

    override fun deliverSelfNotifications(): Boolean {
        return super.deliverSelfNotifications()
    }

    // 시스템 볼륨값이 바뀔때 불림
    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)

        val audio = context!!.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val currentVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC)

        // Both branches store the new level, so lastVolume always ends up equal to currentVolume,
        // and the listener is called even when delta is 0.
        val delta = lastVolume - currentVolume

        if (delta > 0) {
            lastVolume = currentVolume
        } else if (delta < 0) {
            lastVolume = currentVolume
        }

        if (listener != null) {
            listener!!.onVolumeChange(currentVolume)
        }
    }

    interface Listener {
        /**
         * The empty default body lets an implementer leave this method out.
         */
        fun onVolumeChange(volume: Int) {}
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }
}
