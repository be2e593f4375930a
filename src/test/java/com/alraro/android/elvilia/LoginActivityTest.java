package com.alraro.android.elvilia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.alraro.android.elvilia.activity.LoginActivity;
import com.alraro.android.elvilia.activity.MainActivity;
import com.alraro.android.elvilia.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private final AppRunner app = new AppRunner();

    /** The splash chain with the permissions agreed earlier and no account opens Login. */
    private void openLogin() {
        app.application().getSharedPreferences("com.alraro.android.elvilia.preferences.user", Context.MODE_PRIVATE)
            .edit().putBoolean("agree_permission", true).commit();
        app.launch(new Intent(app.application(), SplashActivity.class));
        app.settle();
        assertTrue(app.foreground() instanceof LoginActivity);
    }

    private void click(int id) {
        app.foreground().findViewById(id).performClick();
        app.settle();
    }

    @Test
    public void kakaoSignsInAndOpensMain() {
        openLogin();
        click(R.id.login_policy_checkbox);
        click(R.id.login_button);
        click(R.id.kakao_button);

        assertTrue(String.valueOf(app.foreground()), app.foreground() instanceof MainActivity);
        assertNotNull(app.accountPreferences().getString("account_data", null));
    }
}
