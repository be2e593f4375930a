package app.core.common.base.util

import android.content.Context
import android.net.Uri
import app.ar.QualityManager
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util

/**
 * Builds the video screen's player and its media sources. One track selector lives from init()
 * to the next init(), so a quality picked in QualityManager outlasts a player rebuilt on restart.
 */
@Suppress("DEPRECATION")
object PlayerHelper {

    private var player: SimpleExoPlayer? = null
    private var trackSelector: DefaultTrackSelector? = null

    fun init() {
        player = null
        trackSelector = null
        // Cleared before setAutoQuality, so that call only resets the index and leaves the old
        // selector untouched.
        QualityManager.trackSelector = null
        QualityManager.setAutoQuality()
    }

    fun create(context: Context): SimpleExoPlayer {
        // Reused across create() calls until init(), so a quality override set on it also applies
        // to a rebuilt player.
        val selector = trackSelector ?: DefaultTrackSelector(context).also {
            trackSelector = it
            QualityManager.trackSelector = it
        }
        val newPlayer = SimpleExoPlayer.Builder(context)
            .setTrackSelector(selector)
            .build()
        player = newPlayer
        return newPlayer
    }

    fun currentPlayer(): SimpleExoPlayer? = player

    /**
     * An HTTP source factory that sends cookieHeader as the Cookie header on every request, for
     * the CloudFront signed cookies.
     */
    fun createDataSourceFactory(context: Context, cookieHeader: String): DataSource.Factory {
        return DefaultHttpDataSource.Factory()
            .setUserAgent(Util.getUserAgent(context, context.packageName))
            .setDefaultRequestProperties(mapOf("Cookie" to cookieHeader))
    }

    /**
     * HLS for an .m3u8 URL, otherwise a progressive file.
     */
    fun createMediaSource(url: String, dataSourceFactory: DataSource.Factory): MediaSource {
        val mediaItem = MediaItem.fromUri(Uri.parse(url))
        // Decided from the extension of the URL's path; a URL without .m3u8 in its path is played
        // as a progressive file.
        return if (Util.inferContentType(Uri.parse(url)) == C.CONTENT_TYPE_HLS) {
            HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
        } else {
            ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
        }
    }
}
