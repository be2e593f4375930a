/*
 * Drives the video screen through the concert screen, either as a paid user entering or as a
 * preview. It then inspects the ExoPlayer that PlayerHelper holds: its media items, its error, and
 * the tracks parsed from the test backend's playlists. The helpers read state rather than drawing
 * it. source gives an item's URI, videoTracks lists video heights with the selected ones starred,
 * and binding reaches the screen's data-binding object. Realtime state comes from Firebase
 * Realtime Database; one test writes to it and restores it afterwards.
 */
package com.alraro.android.elvilia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ar.DateUtils;
import app.core.common.base.util.PlayerHelper;
import app.data.repository.ApiRepository;
import app.ui.binding.ActivityVideoBinding;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Tracks;
import com.google.firebase.database.FirebaseDatabase;

import com.alraro.android.elvilia.activity.ConcertActivity;
import com.alraro.android.elvilia.activity.VideoActivity;
import com.alraro.android.elvilia.model.ConcertEnterModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.ArrayList;
import java.util.List;

/**
 * The video screen as the concert screen opens it: live, replay and preview. The host decodes no
 * video, so the tests look at what the player was handed: its sources and the stream's tracks,
 * which the stream host only serves for valid signed cookies.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {
    /**
     * Concert ids the tests use as a replay concert (vod and preview streams) and a live concert.
     */
    private static final String REPLAY = "6f1c2a4e-8b3d-4c5e-9a7f-0d1e2f3a4b02";
    private static final String LIVE = "6f1c2a4e-8b3d-4c5e-9a7f-0d1e2f3a4b03";

    private final AppRunner app = new AppRunner();
    private final ApiRepository api = ApiRepository.Companion.getInstance();

    /** A paid user enters the concert from its screen; returns the video screen. */
    private Activity enterPaid(String account, String uuid) {
        // Gives the account a paid entry to this concert before the concert screen opens, so the
        // enter button leads to the video screen.
        app.paidToken(account, uuid);
        app.openConcert(uuid).findViewById(R.id.btn_concert_enter).performClick();
        app.settle();
        assertTrue(app.foreground() instanceof VideoActivity);
        return app.foreground();
    }

    private ExoPlayer player() {
        // The player is read from PlayerHelper rather than from the activity, so every helper sees
        // whichever player is current.
        return PlayerHelper.INSTANCE.currentPlayer();
    }

    private String source(int index) {
        // The URI the media item at this index was built from, as handed to the player.
        return player().getMediaItemAt(index).localConfiguration.uri.toString();
    }

    private String stream(String uuid, String file) {
        // Expected stream URL on the test backend for a concert and a file path under it, e.g.
        // streams/<uuid>/2d/index.m3u8.
        return AppRunner.backend().getBaseUrl() + "streams/" + uuid + "/" + file;
    }

    /** The heights of the stream's video variants, the selected ones marked with a star. */
    private List<String> videoTracks() {
        List<String> tracks = new ArrayList<>();
        // Example: variants of heights 720 and 360 with 720 selected give ["720*", "360"]. Under
        // Auto neither is marked, as the quality test expects.
        for (Tracks.Group group : player().getCurrentTracks().getGroups()) {
            if (group.getType() != C.TRACK_TYPE_VIDEO) continue;
            for (int i = 0; i < group.length; i++) {
                tracks.add(group.getTrackFormat(i).height + (group.isTrackSelected(i) ? "*" : ""));
            }
        }
        return tracks;
    }

    /** The shown view under root whose text is text. */
    private static View withText(View root, String text) {
        // Views that are not shown are skipped together with their children. The search is
        // depth-first and returns the first TextView whose text equals the given string.
        if (!root.isShown()) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static ActivityVideoBinding binding(Activity video) {
        // The binding is attached to the content frame's first child, the root of the inflated
        // layout.
        return DataBindingUtil.getBinding(((ViewGroup) video.findViewById(android.R.id.content)).getChildAt(0));
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void liveGetsTheStreamWithTheEnterCookies() {
        Activity video = enterPaid("video-live", LIVE);

        // Live plays the 2d playlist. No player error and two parsed variants show the playlist
        // was fetched, which the host only allows with the enter cookies.
        assertEquals(stream(LIVE, "2d/index.m3u8"), source(0));
        assertNull(player().getPlayerError());
        assertEquals(List.of("720", "360"), videoTracks());
        // Live hides play/pause and shows the heart area.
        assertEquals(View.GONE, video.findViewById(R.id.play_pause).getVisibility());
        assertEquals(View.VISIBLE, binding(video).videoHeartContainer.getVisibility());
    }

    @Test
    public void replayGetsTheVodUrlAndTheGalleryShowsTheViewingWindow() {
        Activity video = enterPaid("video-replay", REPLAY);

        assertEquals(1, player().getMediaItemCount());
        assertEquals(stream(REPLAY, "vod/index.m3u8"), source(0));
        assertNull(player().getPlayerError());
        assertEquals(View.VISIBLE, video.findViewById(R.id.play_pause).getVisibility());

        // The cookies from the enter call carry the user's viewing window. The expected texts are
        // formatted with the same DateUtils calls the screen uses, so locale and time zone do not
        // change the comparison.
        ConcertEnterModel enter = api.getCookies().getValue();
        Context context = app.application();
        String end = DateUtils.INSTANCE.formatDateTime(context, DateUtils.INSTANCE.parseUtcDate(context, enter.getUserVodEndAt()));
        String start = DateUtils.INSTANCE.formatDateTime(context, DateUtils.INSTANCE.parseUtcDate(context, enter.getUserVodStartAt()));
        List<String> texts = app.visibleTexts();
        assertTrue(texts.contains(context.getString(R.string.vod_date_until)));
        assertTrue(texts.contains(end));
        // The gallery shows the window as "start ~ end", along with the end date on its own.
        assertTrue(texts.contains(start + " ~ " + end));
    }

    @Test
    public void previewPlaysTheClipsInOrder() {
        app.storeAccount("google", "video-preview");
        ConnectivityManager cm = (ConnectivityManager) app.application().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // Reports the active network as Wi-Fi before the preview starts; this test runs the
        // preview only under that transport.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        app.openConcert(REPLAY).findViewById(R.id.btn_concert_preview).performClick();
        app.settle();

        Activity video = app.foreground();
        assertTrue(video instanceof VideoActivity);
        assertEquals(View.GONE, binding(video).videoHeartContainer.getVisibility());
        // The preview queues both clips in order and hides the heart area.
        assertEquals(2, player().getMediaItemCount());
        assertEquals(stream(REPLAY, "preview/1.m3u8"), source(0));
        assertEquals(stream(REPLAY, "preview/2.m3u8"), source(1));
        assertNull(player().getPlayerError());
    }

    @Test
    public void qualitySheetListsAutoAndTheVariantsAndAppliesTheChoice() {
        Activity video = enterPaid("video-quality", LIVE);
        video.findViewById(R.id.setting_bit_rate).performClick();
        app.settle();
        View sheet = app.dialogs().get(0).getWindow().getDecorView();
        // The quality sheet's rows are found by text inside the dialog's own window.
        assertTrue(withText(sheet, "Auto") != null && withText(sheet, "360P") != null);

        withText(sheet, "720P").performClick();
        app.settle();
        assertEquals("720P", text(video, R.id.setting_bit_rate));
        // Choosing 720P selects only that variant and the button shows its label. Choosing Auto
        // afterwards leaves no variant marked.
        assertEquals(List.of("720*", "360"), videoTracks());

        video.findViewById(R.id.setting_bit_rate).performClick();
        app.settle();
        withText(app.dialogs().get(0).getWindow().getDecorView(), "Auto").performClick();
        app.settle();
        assertEquals("Auto", text(video, R.id.setting_bit_rate));
        assertEquals(List.of("720", "360"), videoTracks());
    }

    @Test
    public void channelTapSwitchesTheSource() {
        Activity video = enterPaid("video-channel", LIVE);
        View row = withText(video.getWindow().getDecorView(), "Conductor");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        app.settle();

        // The "Conductor" channel switches the source to the ch2 playlist of the same concert.
        assertEquals(stream(LIVE, "ch2/index.m3u8"), source(0));
        assertNull(player().getPlayerError());
        assertEquals(List.of("720", "360"), videoTracks());
    }

    @Test
    public void heartTapSendsTheHeartAndTheCountFollowsTheRealtimeState() {
        Activity video = enterPaid("video-heart", LIVE);
        // The counter must show a plain number so it can be parsed as a long.
        long before = Long.parseLong(text(video, R.id.video_like_counter));
        video.findViewById(R.id.heart_button).performClick();
        app.settle();

        // One tap raises the shown count by exactly one once the realtime state reports it.
        assertEquals(String.valueOf(before + 1), text(video, R.id.video_like_counter));
    }

    @Test
    public void statusEndInTheRealtimeStateClosesThePlayer() {
        Activity video = enterPaid("video-end", LIVE);
        // The finally block puts the status back to live so the shared realtime state does not
        // leave this concert ended for the other tests.
        try {
            FirebaseDatabase.getInstance().getReference("concerts/" + LIVE + "/status").setValue("end");
            app.settle();
            assertTrue(video.isDestroyed());
            assertTrue(app.foreground() instanceof ConcertActivity);
        } finally {
            FirebaseDatabase.getInstance().getReference("concerts/" + LIVE + "/status").setValue("live");
        }
    }

    @Test
    public void rotationTogglesFullscreenAndBackLeavesIt() {
        Activity video = enterPaid("video-rotate", LIVE);
        ActivityVideoBinding binding = binding(video);
        app.rotate("+land");
        // Landscape is fullscreen: the contents and the heart area are hidden.
        assertEquals(View.GONE, binding.videoContentsContainer.getVisibility());
        assertEquals(View.GONE, binding.videoHeartContainer.getVisibility());

        // back in fullscreen leaves it instead of closing the screen
        video.onBackPressed();
        assertFalse(video.isFinishing());
        assertEquals(View.VISIBLE, binding.videoContentsContainer.getVisibility());
        assertEquals(View.VISIBLE, binding.videoHeartContainer.getVisibility());

        // Rotating to landscape again and then to portrait ends with the contents visible.
        app.rotate("+land");
        app.rotate("+port");
        assertEquals(View.VISIBLE, binding.videoContentsContainer.getVisibility());
    }
}
