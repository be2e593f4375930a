/*
 * Drives the splash screen with no active network and checks the error dialog it raises, then
 * follows both of the dialog's buttons. The real active network is saved before it is blanked, so
 * it can be put back before Retry. AppRunner supplies the launched app, its dialogs and the
 * foreground activity, and closeApp finishes every activity after each test so nothing carries
 * into the next one.
 */
package com.alraro.android.elvilia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.alraro.android.elvilia.activity.LoginActivity;
import com.alraro.android.elvilia.activity.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The network dialog a call made offline shows: Wi-Fi settings, and retry once back online. */
@RunWith(RobolectricTestRunner.class)
public class OfflineTest {
    private final AppRunner app = new AppRunner();

    @After
    public void closeApp() {
        app.finishAll();
    }

    /**
     * Finds a dialog button by its visible text through the decor view and takes the first match;
     * it throws IndexOutOfBoundsException if no view carries the label.
     */
    private static View button(Dialog dialog, String label) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    @Test
    public void offlineSplashOffersWifiSettingsAndRetriesTheFailedStep() {
        // Marks permission as already agreed, so the splash skips its permission step and goes
        // straight to the network call under test.
        app.application().getSharedPreferences("com.alraro.android.elvilia.preferences.user", Context.MODE_PRIVATE)
            .edit().putBoolean("agree_permission", true).commit();
        ConnectivityManager connectivity = app.application().getSystemService(ConnectivityManager.class);
        // Saved so the same connection can be restored before Retry is pressed.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.launch(new Intent(app.application(), SplashActivity.class));
        app.settle();
        Dialog dialog = app.dialogs().get(0);
        assertEquals("No connection", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals(app.application().getString(R.string.dialog_network_error_message),
            ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());

        button(dialog, "Wi-Fi settings").performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(app.application()).getNextStartedActivity().getAction());

        // The network comes back before Retry, so the retried step succeeds. With no account
        // stored in this test, the splash then moves on to login and closes the dialog.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        button(dialog, "Retry").performClick();
        app.settle();
        assertTrue(app.dialogs().isEmpty());
        assertTrue(app.foreground() instanceof LoginActivity);
    }
}
