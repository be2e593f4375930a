/*
 * Launches the splash screen under different stored states and checks where it leads. Offline it
 * shows the network dialog, after the agreement with no account it opens login, and with a stored
 * account it refreshes tokens and opens main. A refused refresh token signs the user out to login,
 * and a link passes through to main. agreedBefore seeds the agreement flag so a test can skip the
 * permission step. launchSplash settles the app so network calls and navigation finish before the
 * assertions.
 */
package com.alraro.android.elvilia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import app.account.AccountStore;
import app.data.repository.ApiRepository;

import com.alraro.android.elvilia.activity.LoginActivity;
import com.alraro.android.elvilia.activity.MainActivity;
import com.alraro.android.elvilia.activity.SplashActivity;
import com.alraro.android.elvilia.model.AccountModel;
import com.alraro.android.elvilia.model.BaseModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Robolectric gives each test a fresh application, so every test seeds its own preferences,
 * account and network state.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final AppRunner app = new AppRunner();

    private void agreedBefore() {
        app.application().getSharedPreferences("com.alraro.android.elvilia.preferences.user", Context.MODE_PRIVATE)
            .edit().putBoolean("agree_permission", true).commit();
    }

    private void launchSplash() {
        app.launch(new Intent(app.application(), SplashActivity.class));
        app.settle();
    }

    @Test
    public void versionCheckOfflineShowsNetworkDialog() {
        ConnectivityManager connectivity = app.application().getSystemService(ConnectivityManager.class);
        // With no active network the splash's first step, the version check, cannot run, so the
        // splash stays in front with one dialog.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        launchSplash();

        assertTrue(app.foreground() instanceof SplashActivity);
        assertEquals(1, app.dialogs().size());
        List<String> texts = app.visibleTexts();
        assertTrue(texts.toString(), texts.contains(app.application().getString(R.string.dialog_network_error_title)));
    }

    @Test
    public void agreeingWithoutAccountOpensLogin() {
        launchSplash();
        // Tapping agree starts the permission request. Granting on the shadow and returning to the
        // foreground lets the splash continue as if the user had answered.
        app.foreground().findViewById(R.id.permission_button).performClick();
        shadowOf(app.application()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.returnToForeground();

        assertTrue(app.foreground() instanceof LoginActivity);
        // The agreement is saved, so later launches skip this step.
        assertTrue(app.application().getSharedPreferences("com.alraro.android.elvilia.preferences.user", Context.MODE_PRIVATE)
            .getBoolean("agree_permission", false));
    }

    @Test
    public void storedAccountRefreshesTokensAndOpensMain() {
        agreedBefore();
        AccountModel account = app.storeAccount("google", "splash-refresh-user");
        launchSplash();

        assertTrue(app.foreground() instanceof MainActivity);
        // The splash exchanged the stored pair for a new one, so the token now stored differs from
        // the one stored before launch.
        String newToken = AccountStore.INSTANCE.getToken(app.application());
        assertNotEquals(account.getToken(), newToken);
        // the exchanged pair is spent: its access token is a dead session now
        BaseModel ping = AppRunner.await(ApiRepository.Companion.getInstance().ping(account.getToken()));
        assertEquals("1012", ping.getErrorCode());
        assertEquals("200", AppRunner.await(ApiRepository.Companion.getInstance().ping(newToken)).getErrorCode());
    }

    @Test
    public void refusedRefreshTokenSignsOutToLogin() {
        agreedBefore();
        AccountModel account = app.storeAccount("google", "splash-refused-user");
        // Overwrites only the refresh token, with one the backend refuses; the splash then clears
        // the stored account and goes to login.
        AccountStore.INSTANCE.setRefreshToken(app.application(), "not-a-refresh-token");
        launchSplash();

        assertTrue(app.foreground() instanceof LoginActivity);
        assertNull(app.accountPreferences().getString("account_data", null));
    }

    @Test
    public void launcherStartPassesNoLinkAndBareAppLinkOpensMain() {
        app.startSignedIn("splash-plain-user", new Intent(app.application(), SplashActivity.class));
        assertTrue(app.foreground() instanceof MainActivity);
        // A launcher intent carries no data, so the deep-link extra is null inside a scheme bundle
        // that is still present.
        assertNull(app.foreground().getIntent().getBundleExtra("extra_scheme_data_bundle").getString("extra_deep_link_data"));

        // A VIEW intent with a plain web URI; Main must receive the URI string unchanged as the
        // deep link.
        app.launch(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://videohub.example"), app.application(), SplashActivity.class));
        app.settle();
        assertTrue(app.foreground() instanceof MainActivity);
        assertEquals("https://videohub.example", app.foreground().getIntent()
            .getBundleExtra("extra_scheme_data_bundle").getString("extra_deep_link_data"));
    }
}
