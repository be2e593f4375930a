/*
 * Drives the app from the splash screen to the Login screen under Robolectric and checks that each
 * social provider button ends on Main with an account stored under account_data, tagged with that
 * provider's ext type. Every test starts with openLogin, which presets the permission flag and
 * asserts Login is in front. signInWith then clicks the policy checkbox, the login button and a
 * provider button in that order, settling the app after each click. Google needs Play services put
 * into the package manager first. Apple needs the page in the sign-in WebView fetched and its link
 * handed back to the WebView client. Failure cases check that no account is stored and no dialog
 * is left open.
 */
package com.alraro.android.elvilia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.webkit.WebView;

import com.alraro.android.elvilia.activity.LoginActivity;
import com.alraro.android.elvilia.activity.MainActivity;
import com.alraro.android.elvilia.activity.SplashActivity;
import com.alraro.android.elvilia.model.AccountModel;
import com.alraro.android.slmobilesdk.base.activity.SLActivity;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.gson.Gson;

import app.res.SdkIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Social sign-in from the Login screen the splash chain opens. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own runner.
     */
    private final AppRunner app = new AppRunner();

    /** The splash chain with the permissions agreed earlier and no account opens Login. */
    private void openLogin(Intent splash) {
        // With agree_permission set to true and no account stored, the splash chain is expected to
        // end on Login. commit writes synchronously, so the flag is in place before the launch
        // reads it.
        app.application().getSharedPreferences("com.alraro.android.elvilia.preferences.user", Context.MODE_PRIVATE)
            .edit().putBoolean("agree_permission", true).commit();
        app.launch(splash);
        app.settle();
        assertTrue(app.foreground() instanceof LoginActivity);
    }

    private void openLogin() {
        // The plain splash intent, with no extras.
        openLogin(new Intent(app.application(), SplashActivity.class));
    }

    private void click(int id) {
        // Looks the id up on whatever activity is in front at that moment; if that screen lacks
        // the view, findViewById returns null and the click throws.
        app.foreground().findViewById(id).performClick();
        app.settle();
    }

    /** Ticks the policy, opens the provider sheet and picks the provider. */
    private void signInWith(int providerButton) {
        // The policy is ticked before login_button opens the provider sheet;
        // withoutPolicySignsNobodyIn shows that a provider click without it is refused.
        click(R.id.login_policy_checkbox);
        click(R.id.login_button);
        click(providerButton);
    }

    private AccountModel storedAccount() {
        // Gson returns null for a null string, so when nothing was stored this gives null and the
        // caller's getter call throws.
        return new Gson().fromJson(app.accountPreferences().getString("account_data", null), AccountModel.class);
    }

    /** The device has Google Play services (and the Play Store), signed with Google's certificate. */
    private void playServicesInstalled() throws Exception {
        // Reads the first entry of the static array field zzx on zzh and passes it to zze's
        // getBytes to get certificate bytes; setAccessible lets both reflective calls through
        // whatever their visibility.
        Field certs = Class.forName("com.google.android.gms.common.zzh").getDeclaredField("zzx");
        certs.setAccessible(true);
        Method bytes = Class.forName("com.google.android.gms.common.zze").getDeclaredMethod("getBytes");
        bytes.setAccessible(true);
        Signature google = new Signature((byte[]) bytes.invoke(((Object[]) certs.get(null))[0]));
        // Both packages get the same signature, are enabled, and carry the library's own
        // GOOGLE_PLAY_SERVICES_VERSION_CODE, so the installed version is not older than the one
        // the library asks for.
        for (String name : new String[] {"com.google.android.gms", "com.android.vending"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.versionCode = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
            info.signatures = new Signature[] {google};
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            info.applicationInfo.enabled = true;
            shadowOf(app.application().getPackageManager()).installPackage(info);
        }
    }

    /** The web page shown in the sign-in WebView sends the app to the link it offers, as a tap on it does. */
    private void followPageLink() throws Exception {
        // Takes the URL last loaded into the SDK's sign-in WebView and downloads that page
        // directly with URL.openStream, so the test can read its HTML.
        WebView webView = app.foreground().findViewById(SdkIds.fragment_slsdk_core_webview);
        String url = shadowOf(webView).getLastLoadedUrl();
        String page;
        try (InputStream in = new URL(url).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Takes the first href on the page, and the assertion message prints the whole page if
        // there is none. The &amp; entity is turned back into & because the value comes from raw
        // HTML: a=1&amp;b=2 becomes a=1&b=2 before it reaches the client.
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(page);
        assertTrue(page, link.find());
        // Calling the WebView client's shouldOverrideUrlLoading with the link acts as the tap, and
        // the client decides where the app goes next.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link.group(1).replace("&amp;", "&"));
        app.settle();
    }

    @Test
    public void kakaoSignsInAndOpensMain() {
        openLogin();
        signInWith(R.id.kakao_button);

        // Kakao needs no extra setup: the sign-in alone is expected to reach Main with ext type
        // kakao.
        assertTrue(app.foreground() instanceof MainActivity);
        assertEquals("kakao", storedAccount().getExtType());
    }

    @Test
    public void googleSignsInThroughItsSignInActivity() throws Exception {
        // Runs before openLogin so the Play services packages are already installed when the
        // Google sign-in starts.
        playServicesInstalled();
        openLogin();
        signInWith(R.id.google_button);

        assertTrue(app.foreground() instanceof MainActivity);
        assertEquals("google", storedAccount().getExtType());
    }

    @Test
    public void appleSignsInThroughItsWebPage() throws Exception {
        openLogin();
        signInWith(R.id.apple_button);
        // Apple sign-in first brings up the SDK's SLActivity hosting the WebView; only following
        // the page's link reaches Main.
        assertTrue(app.foreground() instanceof SLActivity);
        followPageLink();

        assertTrue(app.foreground() instanceof MainActivity);
        assertEquals("apple", storedAccount().getExtType());
    }

    @Test
    public void existingUserGetsTheSameAccount() {
        // An account is registered first and the local account preferences are then wiped. The
        // later Kakao sign-in must therefore give back the earlier uuid rather than a new one.
        AccountModel before = app.storeAccount("kakao", "kakao-access-token-1");
        app.accountPreferences().edit().clear().commit();
        openLogin();
        signInWith(R.id.kakao_button);

        assertTrue(app.foreground() instanceof MainActivity);
        assertEquals(before.getUuid(), storedAccount().getUuid());
    }

    @Test
    public void withoutPolicySignsNobodyIn() {
        openLogin();
        // The policy checkbox is never clicked here, so the policy error string is shown and
        // nothing is written to account_data.
        click(R.id.login_button);
        click(R.id.kakao_button);

        assertTrue(app.foreground() instanceof LoginActivity);
        assertTrue(app.visibleTexts().contains(app.application().getString(R.string.error_login_check_policy_button)));
        assertNull(app.accountPreferences().getString("account_data", null));
    }

    @Test
    public void leftSignInStaysOnLogin() throws Exception {
        // Google without Play services on the device: the sign-in closes without an answer
        openLogin();
        // Unlike googleSignsInThroughItsSignInActivity, this test installs no Play services, and
        // the Google attempt must return to Login without any dialog.
        signInWith(R.id.google_button);
        assertTrue(app.foreground() instanceof LoginActivity);
        assertTrue(app.dialogs().isEmpty());

        // the Apple page closed by its own slsdk://close link
        click(R.id.login_button);
        // The checkbox was ticked during the first attempt on this same Login screen, so only the
        // login button and the Apple button are clicked again.
        click(R.id.apple_button);
        WebView webView = app.foreground().findViewById(SdkIds.fragment_slsdk_core_webview);
        // The close link goes straight to the client without any page being fetched.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "slsdk://close");
        app.settle();

        assertTrue(app.foreground() instanceof LoginActivity);
        assertTrue(app.dialogs().isEmpty());
        assertNull(app.accountPreferences().getString("account_data", null));
    }

    @Test
    public void forcedSignOutMessageIsShown() {
        // The message travels as an extra on the splash intent and is expected to appear as
        // visible text once Login is in front.
        openLogin(new Intent(app.application(), SplashActivity.class)
            .putExtra("extra_error_message", "Your session has ended."));

        assertTrue(app.visibleTexts().contains("Your session has ended."));
    }
}
