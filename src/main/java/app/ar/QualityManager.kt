package app.ar

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride

/**
 * Video quality of the current player, through the track selector PlayerHelper builds it with.
 * Selected index 0 is Auto; a fixed quality j of the video tracks is index j + 1.
 */
object QualityManager {

    var trackSelector: DefaultTrackSelector? = null

    private var selectedIndex = 0

    fun getSelectedIndex(): Int = selectedIndex

    /**
     * The video renderer's track groups, or null before the player has mapped any tracks.
     */
    fun getTrackGroups(): TrackGroupArray? {
        val mappedTrackInfo = trackSelector?.currentMappedTrackInfo ?: return null
        // Only the first video renderer is used.
        for (renderer in 0 until mappedTrackInfo.rendererCount) {
            if (mappedTrackInfo.getRendererType(renderer) == C.TRACK_TYPE_VIDEO) {
                return mappedTrackInfo.getTrackGroups(renderer)
            }
        }
        return null
    }

    /**
     * Pins the video to format index of the first group that has it; label is the text shown for
     * it, e.g. "720P".
     */
    fun setQuality(index: Int, label: String) {
        // Nothing changes, selectedIndex included, if there is no selector, no mapped video track,
        // or no group long enough for index.
        val selector = trackSelector ?: return
        val trackGroups = getTrackGroups() ?: return
        for (i in 0 until trackGroups.length) {
            val trackGroup = trackGroups.get(i)
            // index counts within one group, not across groups. With groups of 3 and 5 formats,
            // index 4 pins format 4 of the second group, and selectedIndex becomes 5.
            if (index < trackGroup.length) {
                selector.setParameters(
                    selector.buildUponParameters().setOverrideForType(TrackSelectionOverride(trackGroup, index))
                )
                selectedIndex = index + 1
                return
            }
        }
    }

    /**
     * Drops any fixed video quality, so the player adapts again.
     */
    fun setAutoQuality() {
        trackSelector?.let {
            // Only video overrides are cleared; other track types keep theirs.
            it.setParameters(it.buildUponParameters().clearOverridesOfType(C.TRACK_TYPE_VIDEO))
        }
        // Reset even with no selector, so the index reads Auto either way.
        selectedIndex = 0
    }
}
