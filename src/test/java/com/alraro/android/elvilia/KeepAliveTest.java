/*
 * Checks the app's periodic session check. After signing in, the session is ended at the server
 * through the logout call while the stored account stays on the device, then the main looper is
 * moved past a minute. In front, the check finds the dead session, clears the stored account and
 * opens LoginActivity with a message; in the background no check runs, so MainActivity and the
 * account stay.
 */
package com.alraro.android.elvilia;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.account.AccountStore;
import app.data.repository.ApiRepository;

import com.alraro.android.elvilia.activity.LoginActivity;
import com.alraro.android.elvilia.activity.MainActivity;
import com.alraro.android.elvilia.activity.SplashActivity;
import com.alraro.android.elvilia.model.header.LogoutHeaderModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The minute ping of a signed-in user's session while the app is in front. */
@RunWith(RobolectricTestRunner.class)
public class KeepAliveTest {
    private final AppRunner app = new AppRunner();

    @After
    public void closeApp() {
        app.finishAll();
    }

    private void openMain() {
        app.startSignedIn("keep-alive-user", new Intent(app.application(), SplashActivity.class));
        assertTrue(app.foreground() instanceof MainActivity);
    }

    /** The session ends at the server, as when the user signs out on another device. */
    private void sessionEnds() {
        // Uses the stored token and refresh token, so the server ends exactly this session while
        // the device keeps its copy.
        AppRunner.await(ApiRepository.Companion.getInstance().logout(AccountStore.INSTANCE.getToken(app.application()),
            new LogoutHeaderModel(AccountStore.INSTANCE.getRefreshToken(app.application()))));
    }

    private void aMinutePasses() {
        // 61 s is just over a minute, so one check falls due; settle then lets its request and any
        // screen change finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        app.settle();
    }

    @Test
    public void pingFindingADeadSessionSignsOutToLogin() {
        openMain();
        sessionEnds();
        aMinutePasses();

        assertTrue(app.foreground() instanceof LoginActivity);
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("Your session has ended. Please sign in again."));
        // account_data holds the account JSON; null means it was removed.
        assertNull(app.accountPreferences().getString("account_data", null));
    }

    @Test
    public void noPingWhileTheAppIsInTheBackground() {
        openMain();
        // Sent to the background before the session ends, so no check can see it while in front.
        app.toBackground();
        sessionEnds();
        aMinutePasses();

        assertTrue(app.foreground() instanceof MainActivity);
        // The account is still stored because no check reached the server.
        assertNotNull(app.accountPreferences().getString("account_data", null));
    }
}
