/*
 * Calls the Firebase messaging service directly through Robolectric. Token refresh is checked
 * through the account preference "register_fcm_token", and incoming pushes through the
 * notification the service posts. Each helper sets up a fresh service instance, so no service
 * state carries between calls. AppRunner supplies the backend, the stored accounts and the
 * foreground screen, and finishAll runs after each test.
 */
package com.alraro.android.elvilia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;

import app.data.repository.ApiRepository;

import com.alraro.android.elvilia.activity.ConcertActivity;
import com.alraro.android.elvilia.model.AccountModel;
import com.alraro.android.elvilia.model.header.LogoutHeaderModel;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Push: the device's token registered with the backend, and a push shown and followed. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private static final String COMING = "6f1c2a4e-8b3d-4c5e-9a7f-0d1e2f3a4b04";
    private final AppRunner app = new AppRunner();

    @After
    public void closeApp() {
        app.finishAll();
    }

    /**
     * True once a token has been sent for the stored account. The default is false, so a flag that
     * was never written counts as not registered.
     */
    private boolean registered() {
        return app.accountPreferences().getBoolean("register_fcm_token", false);
    }

    /** The push service hears of a new token, as Firebase tells it. */
    private void newToken(String token) {
        // settle lets the registration request and its callbacks finish before the flag is read.
        Robolectric.setupService(OEFirebaseMessagingService.class).onNewToken(token);
        app.settle();
    }

    /** A push arrives with the payload in its data key "messages": the notification it shows. */
    private Notification push(String payload) {
        Robolectric.setupService(OEFirebaseMessagingService.class).onMessageReceived(
            new RemoteMessage.Builder("elvilia@fcm.googleapis.com").addData("messages", payload).build());
        // Reads the notification posted under id 0; the assertions rely on the service using that
        // id.
        return shadowOf(app.application().getSystemService(NotificationManager.class)).getNotification(0);
    }

    @Test
    public void newTokenIsRegisteredForALiveSessionOnly() {
        AccountModel account = app.storeAccount("google", "push-token-user");
        // The backend logout kills this account's session while its data stays stored on the
        // device. The first token therefore arrives for a dead session and must not be registered.
        AppRunner.await(ApiRepository.Companion.getInstance().logout(account.getToken(), new LogoutHeaderModel(account.getRefreshToken())));
        newToken("fcm-token-dead");
        assertFalse(registered());

        // Storing the same user again gives a fresh, live session, so the second token is expected
        // to register.
        app.storeAccount("google", "push-token-user");
        newToken("fcm-token-live");
        assertTrue(registered());
    }

    @Test
    public void pushShowsItsTextAndItsTapOpensTheLink() {
        Notification notification = push("{\"title\":\"Tonight\",\"description\":\"The show starts soon\","
            + "\"link\":\"fanbox://open?name=concert&uuid=" + COMING + "\"}");

        assertEquals("Tonight", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("The show starts soon", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        // Without an imgUrl in the payload, the notification carries no big picture.
        assertNull(notification.extras.get(Notification.EXTRA_PICTURE));

        // The notification's tap intent is replayed through a signed-in start. The concert uuid
        // from the link's query must reach ConcertActivity in its bundle extra.
        app.startSignedIn("push-link-user", shadowOf(notification.contentIntent).getSavedIntent());
        assertTrue(app.foreground() instanceof ConcertActivity);
        assertEquals(COMING, app.foreground().getIntent()
            .getBundleExtra("extra_main_item_bundle").getString("extra_concert_item_data"));
    }

    @Test
    public void pushWithAnImageShowsThePicture() {
        // The image URL points at the test backend, so the service can fetch the picture and
        // attach it as the big picture.
        Notification notification = push("{\"title\":\"New poster\",\"description\":\"Have a look\","
            + "\"imgUrl\":\"" + AppRunner.backend().getBaseUrl() + "images/poster.png\",\"link\":\"fanbox://open?name=main\"}");

        assertNotNull(notification.extras.get(Notification.EXTRA_PICTURE));
    }
}
