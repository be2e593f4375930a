/*
 * Drives the 360 view of a live concert through the app's own screens under Robolectric, then
 * plays the scene's side by calling the activity's ARPortalUnityActions methods directly. Each
 * test first runs tapThreeSixty with an account name of its own, which signs up, reserves and pays
 * for the concert, enters it, taps the 360 button and confirms, returning the activity then on
 * top. The tests then check the purchase flag, stream address and cookie, the first-entry guide,
 * the volume level, the exit dialog and the unsupported-device path.
 */
package com.alraro.android.elvilia;

import static com.alraro.android.elvilia.AppRunner.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings;

import app.data.repository.ApiRepository;

import com.alraro.android.elvilia.activity.ARUnityActivity;
import com.alraro.android.elvilia.activity.ConcertActivity;
import com.alraro.android.elvilia.activity.VideoActivity;
import com.alraro.android.elvilia.interfaces.ARPortalUnityActions;
import com.google.ar.core.ArCoreApk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import java.net.HttpURLConnection;
import java.net.URL;

/** The 360/AR mode as the live video opens it from its 360 button; the Unity scene's calls are made here. */
@RunWith(RobolectricTestRunner.class)
public class ARModeTest {
    /**
     * Concert id every test reserves, pays for and enters; the expected 360 playlist address ends
     * with it followed by /360/index.m3u8.
     */
    private static final String LIVE = "6f1c2a4e-8b3d-4c5e-9a7f-0d1e2f3a4b03";

    /**
     * A new runner per test; its constructor starts the backend on first use and creates the
     * manifest's providers before any request.
     */
    private final AppRunner app = new AppRunner();
    /**
     * Singleton repository; the start test reads its cookie LiveData to compare with what the AR
     * view hands on.
     */
    private final ApiRepository api = ApiRepository.Companion.getInstance();

    /**
     * Runs after each test so the unsupported availability set by the last test is put back before
     * the next one.
     */
    @After
    public void restoreDevice() {
        ArCoreApk.getInstance().setAvailability(ArCoreApk.Availability.SUPPORTED_INSTALLED);
    }

    /** A paid user enters the live concert, taps the 360 button and confirms. */
    private Activity tapThreeSixty(String account) {
        // A name distinct per test gives a distinct user, since the same provider token finds the
        // same user again.
        String token = app.storeAccount("google", account).getToken();
        // Reserving comes before marking paid; entering an unpaid reservation is refused with 403.
        await(api.reserveConcert(token, LIVE));
        AppRunner.backend().markPaid(token, LIVE);
        // The concert screen reads the id from a bundle nested under its own extra key, as the
        // concert list sends it.
        Bundle data = new Bundle();
        data.putString("extra_concert_item_data", LIVE);
        Activity concert = app.launch(new Intent(app.application(), ConcertActivity.class)
            .putExtra("extra_main_item_bundle", data));
        // Lets the concert request answer and the screen bind before the enter button is pressed.
        app.settle();
        concert.findViewById(R.id.btn_concert_enter).performClick();
        app.settle();
        // After entering, settle has launched the video screen, so the 360 button is looked up on
        // the new foreground activity.
        app.foreground().findViewById(R.id.video_360).performClick();
        app.settle();
        // The 360 confirm dialog must be up first, or clickInLastDialog would press a button on
        // another dialog.
        assertTrue(app.visibleTexts().contains(text(R.string.dialog_full_360_mode_title)));
        clickInLastDialog(R.id.dialog_normal_confirm_button);
        return app.foreground();
    }

    private void clickInLastDialog(int id) {
        // Takes the newest showing dialog, as dialogs() lists them oldest first; with none
        // showing, the index -1 throws.
        app.dialogs().get(app.dialogs().size() - 1).findViewById(id).performClick();
        app.settle();
    }

    private String text(int id) {
        return app.application().getString(id);
    }

    @Test
    public void threeSixtyButtonStartsTheArViewWithThe360CookiesAndPurchase() throws Exception {
        ARPortalUnityActions ar = (ARPortalUnityActions) tapThreeSixty("ar-start");

        assertTrue(ar.isPurchased());
        // The failure message is the actual address, so a wrong path shows in the report.
        assertTrue(ar.getStreamingUrl360(), ar.getStreamingUrl360().endsWith(LIVE + "/360/index.m3u8"));
        // The cookie data must begin with the policy from the 360 cookies the repository stored on
        // entering, then a semicolon.
        assertTrue(ar.getSignedCookieData().startsWith(
            "CloudFront-Policy=" + api.getCookies().getValue().getCookies360().getPolicy() + ";"));
        // the stream host lets the 360 playlist through with the cookie header Unity gets
        HttpURLConnection stream = (HttpURLConnection) new URL(ar.getStreamingUrl360()).openConnection();
        stream.setRequestProperty("Cookie", ar.getSignedCookieData());
        assertEquals(200, stream.getResponseCode());
    }

    @Test
    public void guideShowsOnFirstEntryOnly() {
        tapThreeSixty("ar-guide");
        // The walk guide shows first; its btnClick moves on to the touch guide, whose confirm
        // closes the last dialog.
        assertTrue(app.visibleTexts().contains(text(R.string.dialog_guide_walk_title)));
        clickInLastDialog(R.id.btnClick);
        assertTrue(app.visibleTexts().contains(text(R.string.dialog_guide_touch_title)));
        clickInLastDialog(R.id.dialog_normal_confirm_button);
        assertTrue(app.dialogs().isEmpty());

        // Pausing and resuming the AR view, as after a system screen, must not bring the guide
        // back.
        app.returnToForeground();
        assertTrue(app.dialogs().isEmpty());
    }

    @Test
    public void volumeChangeReachesTheLevelUnityReads() {
        ARPortalUnityActions ar = (ARPortalUnityActions) tapThreeSixty("ar-volume");
        AudioManager audio = (AudioManager) app.application().getSystemService(Context.AUDIO_SERVICE);
        // the volume keys set 9 of the 15 steps, and the system settings tell their observers
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 9, 0);
        // Notifying the system settings URI reaches content observers registered on those
        // settings.
        app.application().getContentResolver().notifyChange(Settings.System.CONTENT_URI, null);
        app.settle();
        // 9 of 15 steps gives 9 / 15 = 0.6, the level the scene reads, allowing 0.001 of rounding.
        assertEquals(0.6f, ar.getMusicVolume(), 0.001f);
    }

    @Test
    public void exitAsksFirstAndConfirmClosesTheArView() {
        Activity activity = tapThreeSixty("ar-exit");
        ARPortalUnityActions ar = (ARPortalUnityActions) activity;
        // Confirms the dialog left up after entering, so the next dialog pressed is the exit one.
        clickInLastDialog(R.id.dialog_normal_confirm_button);

        // the scene calls playerExit when the user presses back
        ar.playerExit();
        app.settle();
        assertTrue(app.visibleTexts().contains(text(R.string.dialog_full_2d_mode_title)));
        // Cancelling the exit question keeps the AR view running.
        clickInLastDialog(R.id.dialog_normal_cancel_button);
        assertFalse(activity.isFinishing());

        ar.playerExit();
        app.settle();
        // Confirming finishes the activity and kills the process, which ShadowProcess records for
        // this pid.
        clickInLastDialog(R.id.dialog_normal_confirm_button);
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void withoutArCoreTheNotSupportedDialogShows() {
        // Set before tapThreeSixty so the 360 confirm meets an unsupported device; restoreDevice
        // resets it afterwards.
        ArCoreApk.getInstance().setAvailability(ArCoreApk.Availability.UNSUPPORTED_DEVICE_NOT_CAPABLE);
        Activity top = tapThreeSixty("ar-unsupported");

        // No AR activity starts, so the video screen stays on top showing the not-supported
        // message.
        assertTrue(top instanceof VideoActivity);
        assertTrue(app.visibleTexts().contains(text(R.string.message_arcore_not_support)));
    }
}
