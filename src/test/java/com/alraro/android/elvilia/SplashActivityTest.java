package com.alraro.android.elvilia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;

import com.alraro.android.elvilia.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void versionCheckOfflineShowsNetworkDialog() {
        AppRunner app = new AppRunner();
        ConnectivityManager connectivity = app.application().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.launch(new Intent(app.application(), SplashActivity.class));
        app.settle();

        assertTrue(app.foreground() instanceof SplashActivity);
        assertEquals(1, app.dialogs().size());
        List<String> texts = app.visibleTexts();
        assertTrue(texts.toString(), texts.contains(app.application().getString(R.string.dialog_network_error_title)));
    }
}
