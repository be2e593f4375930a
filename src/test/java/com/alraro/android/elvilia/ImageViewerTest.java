/*
 * Starts the app signed in from the splash, opens the image viewer through OEUtils with a poster
 * URL from the backend, and checks that the image is set and that the viewer's back control
 * returns to MainActivity.
 */
package com.alraro.android.elvilia;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import app.ar.OEUtils;

import com.alraro.android.elvilia.activity.ImageViewerActivity;
import com.alraro.android.elvilia.activity.MainActivity;
import com.alraro.android.elvilia.activity.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageViewerTest {
    private final AppRunner app = new AppRunner();

    @After
    public void closeApp() {
        app.finishAll();
    }

    @Test
    public void viewerShowsTheImageAndClosesOnTap() {
        // Starting from the splash leaves MainActivity in front, which the viewer opens over and
        // returns to.
        app.startSignedIn("viewer-user", new Intent(app.application(), SplashActivity.class));
        Bundle data = new Bundle();
        // The viewer reads the image address under this key.
        data.putString("extra_image_url_data", AppRunner.backend().getBaseUrl() + "images/poster.png");
        OEUtils.INSTANCE.openImageViewer(app.foreground(), data, null);
        app.settle();

        assertTrue(app.foreground() instanceof ImageViewerActivity);
        // A drawable present after settle shows the image was loaded.
        assertNotNull(((ImageView) app.foreground().findViewById(R.id.viewer_image)).getDrawable());
        app.foreground().findViewById(R.id.image_viewer_back).performClick();
        app.settle();
        // Closing the viewer returns to the activity that opened it.
        assertTrue(app.foreground() instanceof MainActivity);
    }
}
