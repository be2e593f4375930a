/*
 * Opens the concert screen for concerts in different states and checks what it shows and where
 * each button leads. Each test stores or pays for an account through AppRunner, opens a concert by
 * id, clicks, then reads the visible texts and dialogs or the next activity the application
 * started. Server-side effects are checked by awaiting ApiRepository calls with the same token, so
 * the test sees the status the backend recorded, not only what the screen says. findWebView is
 * package-private and static so LinksTest can reuse it.
 */
package com.alraro.android.elvilia;

import static com.alraro.android.elvilia.AppRunner.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.account.WebInfoStore;
import app.data.repository.ApiRepository;
import com.google.gson.Gson;

import com.alraro.android.elvilia.activity.InWebViewActivity;
import com.alraro.android.elvilia.activity.VideoActivity;
import com.alraro.android.elvilia.enums.ConcertPurchaseType;
import com.alraro.android.elvilia.model.ConcertEnterModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;

/** The concert screen as MainFragment opens it: details, reserving and paying, entering, preview. */
@RunWith(RobolectricTestRunner.class)
public class ConcertActivityTest {
    /**
     * The tests rely on ENDED being over, REPLAY having a replay video, LIVE running and COMING
     * not yet started.
     */
    private static final String ENDED = "6f1c2a4e-8b3d-4c5e-9a7f-0d1e2f3a4b01";
    private static final String REPLAY = "6f1c2a4e-8b3d-4c5e-9a7f-0d1e2f3a4b02";
    private static final String LIVE = "6f1c2a4e-8b3d-4c5e-9a7f-0d1e2f3a4b03";
    private static final String COMING = "6f1c2a4e-8b3d-4c5e-9a7f-0d1e2f3a4b04";

    private final AppRunner app = new AppRunner();
    /**
     * Called directly with the account's token to read back server state after the screen acts.
     */
    private final ApiRepository api = ApiRepository.Companion.getInstance();

    private Activity open(String uuid) {
        return app.openConcert(uuid);
    }

    private String paidToken(String account, String uuid) {
        return app.paidToken(account, uuid);
    }

    /** Clicks the view and runs the main looper until the app starts another activity. */
    private Intent clickUntilStarted(View view) {
        view.performClick();
        // peekNextStartedActivity does not consume the intent, so it can be polled; the start may
        // follow network calls, hence up to 10 s of 50 ms looper steps, and null is returned if
        // nothing started by then.
        long end = System.currentTimeMillis() + 10_000;
        while (shadowOf(app.application()).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return shadowOf(app.application()).peekNextStartedActivity();
    }

    private void confirmDialog() {
        // The last dialog is the one on top; its confirm button runs the dialog's action, and
        // settle lets what follows finish.
        app.dialogs().get(app.dialogs().size() - 1).findViewById(R.id.dialog_normal_confirm_button).performClick();
        app.settle();
    }

    private String text(int id) {
        return app.application().getString(id);
    }

    /**
     * Depth-first search for the first WebView in the tree; returns null when there is none.
     */
    static WebView findWebView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void detailsShowTheConcertAndItsStatus() {
        // An account without payment is enough to see the details.
        app.storeAccount("google", "concert-details");
        open(LIVE);
        assertTrue(app.visibleTexts().contains("Skyline Orchestra Live"));
        assertTrue(app.visibleTexts().contains(text(R.string.concert_start)));
        assertTrue(app.visibleTexts().contains(text(R.string.concert_progress)));
        assertTrue(app.visibleTexts().contains(text(R.string.entrance)));
    }

    @Test
    public void statusFollowsTheConcertDates() {
        app.storeAccount("google", "concert-status");
        Activity coming = open(COMING);
        // A concert not yet started shows the audience status and head rows and offers reserving.
        assertEquals(View.VISIBLE, coming.findViewById(R.id.item_audience_status).getVisibility());
        assertEquals(View.VISIBLE, coming.findViewById(R.id.item_audience_head).getVisibility());
        assertTrue(app.visibleTexts().contains(text(R.string.reserve)));

        Activity ended = open(ENDED);
        // An ended concert shows the ended texts and disables the reserve button.
        assertTrue(app.visibleTexts().contains(text(R.string.concert_end)));
        assertTrue(app.visibleTexts().contains(text(R.string.end_concert)));
        assertTrue(!ended.findViewById(R.id.btn_concert_reserved).isEnabled());
    }

    @Test
    public void reserveSendsTheReservationAndOffersPaymentWithSingleSignOn() {
        String token = app.storeAccount("google", "concert-reserve").getToken();
        // the web addresses the splash stores from the app version
        String webUrls = new Gson().toJson(await(api.fetchAppVersion()).getWebUrl());
        // Writes the server's web URLs as JSON under web_url_info in the user preferences, so
        // WebInfoStore can build the homepage without going through the splash.
        app.application().getSharedPreferences("com.alraro.android.elvilia.preferences.user", Context.MODE_PRIVATE)
            .edit().putString("web_url_info", webUrls).commit();
        // Read after storing, so the expected address uses the homepage the app will use.
        String homepage = WebInfoStore.INSTANCE.getHomepageUrl(app.application());
        Activity concert = open(COMING);
        concert.findViewById(R.id.btn_concert_reserved).performClick();
        app.settle();

        // The reserve click sets the status at the server to RESERVED.
        assertEquals(ConcertPurchaseType.RESERVED, await(api.fetchMainItem(token, COMING)).getUsersConcert().getStatus());
        assertTrue(app.visibleTexts().contains(text(R.string.reserve_progress)));
        // Exactly one dialog offers payment.
        assertEquals(1, app.dialogs().size());

        confirmDialog();
        // Confirming opens payment in an in-app web page.
        assertTrue(app.foreground() instanceof InWebViewActivity);
        String url = shadowOf(findWebView(app.foreground().getWindow().getDecorView())).getLastLoadedUrl();
        assertNotNull(url);
        // The page loads through single sign-on with a token starting sso-.
        assertTrue(url, url.startsWith(homepage + "/sso_login?token=sso-"));
        // The payment path is encoded twice: %252F decodes once to %2F and again to a slash, so
        // "payment/<id>" appears as payment%252F followed by the id.
        assertTrue(url, url.contains("payment%252F" + COMING));
        // paying is a billing service that answers unpaid
        assertEquals(ConcertPurchaseType.RESERVED, await(api.fetchMainItem(token, COMING)).getUsersConcert().getStatus());
    }

    @Test
    public void enterUnpaidTakesTheNotPurchasedPath() {
        String token = app.storeAccount("google", "concert-unpaid").getToken();
        Activity ended = open(ENDED);
        ended.findViewById(R.id.btn_concert_enter).performClick();
        app.settle();
        // Entering an ended concert without paying only tells the user so.
        assertTrue(app.visibleTexts().contains(text(R.string.message_enter_end_concert_not_purchase)));

        // live and unpaid: entering reserves first and offers the payment
        app.dialogs().get(0).dismiss();
        // The earlier dialog is dismissed so dialogs().get(0) and the text check concern only the
        // live concert.
        Activity live = open(LIVE);
        live.findViewById(R.id.btn_concert_enter).performClick();
        app.settle();
        // Entering a live concert unpaid reserves at the server as a side effect and then offers
        // payment.
        assertEquals(ConcertPurchaseType.RESERVED, await(api.fetchMainItem(token, LIVE)).getUsersConcert().getStatus());
        assertTrue(app.visibleTexts().contains(text(R.string.message_reserve_dialog)));
    }

    @Test
    public void enterPaidLiveStartsTheLiveVideo() {
        // Paid before opening so the screen loads with the purchased status.
        paidToken("concert-live", LIVE);
        Activity concert = open(LIVE);
        // Waits for the start instead of settling, since entering starts VideoActivity after
        // network calls.
        Intent started = clickUntilStarted(concert.findViewById(R.id.btn_concert_enter));

        assertEquals(VideoActivity.class.getName(), started.getComponent().getClassName());
        Bundle data = started.getBundleExtra("extra_main_item_bundle");
        // The live entry uses play type 0 and carries the concert item; the replay and preview
        // tests expect 2 and 1.
        assertEquals(0, data.getInt("extra_video_play_type"));
        assertNotNull(data.getParcelable("extra_video_item_data"));
    }

    @Test
    public void enterPaidEndedWithReplayStartsTheReplay() {
        paidToken("concert-replay", REPLAY);
        Activity concert = open(REPLAY);
        Intent started = clickUntilStarted(concert.findViewById(R.id.btn_concert_enter));

        Bundle data = started.getBundleExtra("extra_main_item_bundle");
        assertEquals(2, data.getInt("extra_video_play_type"));
        ConcertEnterModel enter = data.getParcelable("extra_video_enter_data");
        // The replay carries enter data whose VOD URL is an HLS playlist.
        assertTrue(enter.getVodUrl().endsWith("/vod/index.m3u8"));
    }

    @Test
    public void previewStartsThePreviewClipsOnWifiAndWarnsOtherwise() {
        app.storeAccount("google", "concert-preview");
        Activity concert = open(REPLAY);
        concert.findViewById(R.id.btn_concert_preview).performClick();
        app.settle();
        // With no Wi-Fi on the active network, preview warns instead of starting.
        assertTrue(app.visibleTexts().contains(text(R.string.message_wifi_caution)));
        app.dialogs().get(0).dismiss();

        ConnectivityManager cm = (ConnectivityManager) app.application().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Builds capabilities with the Wi-Fi transport and sets them on the active network, so the
        // second tap starts the preview.
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        Intent started = clickUntilStarted(concert.findViewById(R.id.btn_concert_preview));

        Bundle data = started.getBundleExtra("extra_main_item_bundle");
        assertEquals(1, data.getInt("extra_video_play_type"));
        com.alraro.android.elvilia.model.MainItemModel item = data.getParcelable("extra_video_item_data");
        // The preview item carries two clips.
        assertEquals(2, item.getVideos().size());
    }

    @Test
    public void deadSessionShowsTheSignOutDialog() {
        app.storeAccount("google", "concert-dead");
        Activity concert = open(COMING);
        // Replaces any quoted token value in the stored account JSON with at-dead while the screen
        // stays open, so the next request is refused.
        app.accountPreferences().edit().putString("account_data",
            app.accountPreferences().getString("account_data", "").replaceAll("\"token\":\"[^\"]*\"", "\"token\":\"at-dead\"")).commit();
        concert.findViewById(R.id.btn_concert_reserved).performClick();
        app.settle();

        assertTrue(app.visibleTexts().contains("Your session has ended. Please sign in again."));
        // A refused token shows the sign-out message and empties every account preference.
        assertTrue(app.accountPreferences().getAll().isEmpty());
    }

    @Test
    public void afterRotationPreviewWarnsOnTheShownScreenAndBackClosesIt() {
        app.storeAccount("google", "concert-rotated");
        open(REPLAY);
        // Rotation recreates the activity, so later lookups go through app.foreground(), not an
        // earlier instance.
        app.rotate("+land");
        app.foreground().findViewById(R.id.btn_concert_preview).performClick();
        app.settle();
        // The dialog's base context must be the recreated activity, not the one the rotation
        // destroyed.
        assertTrue(((android.content.ContextWrapper) app.dialogs().get(0).getContext()).getBaseContext() == app.foreground());
        app.dialogs().get(0).dismiss();

        app.foreground().findViewById(R.id.concert_back_button).performClick();
        app.settle();
        // The back button finishes the concert screen.
        assertFalse(app.foreground() instanceof com.alraro.android.elvilia.activity.ConcertActivity);
    }
}
