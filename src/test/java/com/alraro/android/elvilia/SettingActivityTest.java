/*
 * Opens the settings screen the way a signed-in user reaches it: through the splash and main
 * screens, then the app's setting link. It then checks the rows, the in-app web pages they open,
 * the push switch and logout. Every test starts from openSettings, which seeds preferences, stores
 * an account and returns the session token the splash left stored. Later backend checks therefore
 * use the refreshed token, not the one first stored. Web pages are checked through Robolectric's
 * WebView shadow, which records loaded URLs and history but renders nothing.
 */
package com.alraro.android.elvilia;

import static com.alraro.android.elvilia.AppRunner.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.lifecycle.ViewModelProvider;

import app.account.AccountStore;
import app.account.WebInfoStore;
import app.data.repository.ApiRepository;
import app.scheme.SchemeHandler;
import app.viewmodel.setting.SettingViewModel;

import com.alraro.android.elvilia.activity.InWebViewActivity;
import com.alraro.android.elvilia.activity.LoginActivity;
import com.alraro.android.elvilia.activity.SettingActivity;
import com.alraro.android.elvilia.activity.SplashActivity;
import com.alraro.android.elvilia.model.WebInfoModel;
import com.alraro.android.elvilia.widget.OESwitchCompatSetting;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Settings as a signed-in user opens them: the rows, the in-app web pages, push on/off and logging out. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private final AppRunner app = new AppRunner();
    /**
     * The same repository singleton the app uses, so tests can query the backend directly with a
     * session token to confirm what the screen sent.
     */
    private final ApiRepository api = ApiRepository.Companion.getInstance();

    @After
    public void closeApp() {
        app.finishAll();
    }

    /** Splash and Main as a signed-in user, then the app's settings link (the one My page's button opens). */
    private String openSettings(String account) {
        app.application().getSharedPreferences("com.alraro.android.elvilia.preferences.user", Context.MODE_PRIVATE)
            .edit().putBoolean("agree_permission", true).commit();
        // Seeds the notice preferences with this key set to true before launch, alongside the
        // agreement flag above.
        app.application().getSharedPreferences("com.alraro.android.elvilia.preferences.notice", Context.MODE_PRIVATE)
            .edit().putBoolean("a3d5e7f9-1b2c-4d6e-8f0a-5c7e9b1d3f01", true).commit();
        app.storeAccount("google", account);
        app.launch(new Intent(app.application(), SplashActivity.class));
        app.settle();
        // handleUrl, called with a null second argument, must report the link as handled;
        // otherwise the test fails here, before the screen check.
        assertTrue(SchemeHandler.INSTANCE.handleUrl(app.foreground(), null, "fanbox://open?name=setting"));
        app.settle();
        assertTrue(app.foreground() instanceof SettingActivity);
        // the splash refreshed the session: the token now stored
        return AccountStore.INSTANCE.getToken(app.application());
    }

    private String text(int id) {
        return app.application().getString(id);
    }

    /** Taps the row holding the text: the nearest view that takes the click. */
    private void tapRow(String label) {
        // Walks up from the matched text through its parents until one has a click listener, and
        // taps that view. The label therefore has to sit inside a view that takes clicks.
        View hit = AppRunner.findText(app.foreground().getWindow().getDecorView(), label);
        while (!hit.hasOnClickListeners()) hit = (View) hit.getParent();
        hit.performClick();
        app.settle();
    }

    /**
     * Depth-first search that checks a view before its children and returns the first view of the
     * given type, or null when none is found.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Fails unless the in-app web screen is in front, then returns the first WebView in its tree.
     */
    private WebView webView() {
        assertTrue(app.foreground() instanceof InWebViewActivity);
        return find(app.foreground().getWindow().getDecorView(), WebView.class);
    }

    private String loadedUrl() {
        // Robolectric records the last URL passed to loadUrl; nothing is fetched.
        return shadowOf(webView()).getLastLoadedUrl();
    }

    private WebInfoModel webUrls() {
        // The page URLs the app has stored, used as the expected values for the FAQ and terms
        // pages.
        return WebInfoStore.INSTANCE.getWebInfo(app.application());
    }

    private OESwitchCompatSetting pushSwitch() {
        return find(app.foreground().getWindow().getDecorView(), OESwitchCompatSetting.class);
    }

    @Test
    public void settingsListItsRowsWithTheAppVersion() throws Exception {
        openSettings("setting-rows");
        // The version row must show the package's versionName, so the expected value follows the
        // build rather than a fixed string.
        String version = app.application().getPackageManager()
            .getPackageInfo(app.application().getPackageName(), 0).versionName;
        assertTrue(app.visibleTexts().containsAll(java.util.Arrays.asList(text(R.string.setting_account),
            text(R.string.setting_notifiy), text(R.string.setting_faq), text(R.string.setting_version), version,
            text(R.string.setting_terms), text(R.string.setting_logout))));
    }

    @Test
    public void accountRowOpensTheAccountPageWithSingleSignOn() {
        openSettings("setting-account");
        tapRow(text(R.string.setting_account));
        // The account page opens through single sign-on. The URL must begin with the stored
        // homepage plus "/sso_login?token=sso-" and carry a return_url that mentions settings.
        String url = loadedUrl();
        assertTrue(url, url.startsWith(WebInfoStore.INSTANCE.getHomepageUrl(app.application()) + "/sso_login?token=sso-"));
        assertTrue(url, url.contains("return_url=") && url.contains("setting"));
        assertTrue(app.visibleTexts().contains(text(R.string.setting_account)));
    }

    @Test
    public void faqAndTermsRowsOpenTheirPagesWithoutSignOn() {
        openSettings("setting-faq");
        tapRow(text(R.string.setting_faq));
        assertEquals(webUrls().getFaqs(), loadedUrl());

        // Back returns to settings so the terms row can be tapped next.
        app.foreground().onBackPressed();
        app.settle();
        tapRow(text(R.string.setting_terms));
        assertEquals(webUrls().getTerms(), loadedUrl());
    }

    @Test
    public void deadSessionOnTheAccountPageSignsOutToLogin() {
        openSettings("setting-dead");
        // A regex swaps the token inside the stored account JSON for one the backend does not
        // know, leaving every other field as stored. The account page then gets a dead-session
        // answer.
        app.accountPreferences().edit().putString("account_data",
            app.accountPreferences().getString("account_data", "").replaceAll("\"token\":\"[^\"]*\"", "\"token\":\"at-dead\"")).commit();
        tapRow(text(R.string.setting_account));
        assertTrue(app.visibleTexts().contains("Your session has ended. Please sign in again."));
        // The stored account is already cleared when the dialog shows, before the user confirms
        // it.
        assertTrue(app.accountPreferences().getAll().isEmpty());

        app.dialogs().get(0).findViewById(R.id.dialog_normal_confirm_button).performClick();
        app.settle();
        assertTrue(app.foreground() instanceof LoginActivity);
    }

    @Test
    public void appSchemeLinksOfThePageGoThroughSchemeHandler() {
        openSettings("setting-links");
        tapRow(text(R.string.setting_faq));
        Activity faq = app.foreground();
        WebView page = webView();
        // The client the screen installed on the WebView; calling it directly stands in for the
        // page following a link.
        android.webkit.WebViewClient client = shadowOf(page).getWebViewClient();

        // a plain link stays in the page; the app's scheme opens what it names
        assertFalse(client.shouldOverrideUrlLoading(page, webUrls().getTerms()));
        // An in-web link built by SchemeHandler is taken by the app, which returns true. It opens
        // a new web screen titled "Terms" that loads the terms URL.
        assertTrue(client.shouldOverrideUrlLoading(page,
            SchemeHandler.INSTANCE.buildInwebUrl("Terms", webUrls().getTerms(), false)));
        app.settle();
        assertTrue(app.foreground() != faq);
        assertEquals(webUrls().getTerms(), loadedUrl());
        assertTrue(app.visibleTexts().contains("Terms"));
    }

    @Test
    public void backGoesBackInThePageThenCloses() {
        openSettings("setting-back");
        tapRow(text(R.string.setting_faq));
        Activity web = app.foreground();
        // the page loads, then follows a link of its own (pages do not load under Robolectric)
        shadowOf(webView()).pushEntryToHistory(loadedUrl());
        shadowOf(webView()).pushEntryToHistory(webUrls().getFaqs() + "#answers");

        web.onBackPressed();
        app.settle();
        // The first back steps back in the page and keeps the same activity; the second finds no
        // history left and closes the screen.
        assertEquals(1, shadowOf(webView()).getGoBackInvocations());
        assertTrue(app.foreground() == web);

        web.onBackPressed();
        app.settle();
        assertTrue(app.foreground() instanceof SettingActivity);
    }

    @Test
    public void pushSwitchSendsTheNewFlagAndKeepsItOnReturn() {
        // The token returned is the refreshed one, so the backend query below sees the same
        // session the screen used.
        String token = openSettings("setting-push");
        assertTrue(pushSwitch().isChecked());

        pushSwitch().performClick();
        app.settle();
        assertFalse(pushSwitch().isChecked());
        // The backend reports the new flag for this session, which shows the tap was sent and not
        // only drawn.
        assertEquals(Boolean.FALSE, await(api.fetchAccountBySession(token)).getPushFlag());

        app.foreground().onBackPressed();
        app.settle();
        // Reopening settings builds a new screen that reads the flag again; it must still be off.
        SchemeHandler.INSTANCE.handleUrl(app.foreground(), null, "fanbox://open?name=setting");
        app.settle();
        assertFalse(pushSwitch().isChecked());
    }

    @Test
    public void pushFlagObservedBeforeATapReceivesTheAnswerAndTheSwitchMovesOnce() {
        openSettings("setting-push-observed");
        // The first tap turns push off, so the view model already holds a false answer when
        // observing begins.
        pushSwitch().performClick();
        app.settle();
        List<Boolean> answers = new ArrayList<>();
        // observeForever hands over the value already held at once, which gives answers its first
        // entry, false.
        new ViewModelProvider((SettingActivity) app.foreground())
            .get(SettingViewModel.class).getPushFlag()
            .observeForever(flag -> answers.add(flag.getPushFlag()));
        List<Boolean> shown = new ArrayList<>();
        // Records every checked change of the switch from here on.
        pushSwitch().setOnCheckedChangeListener((button, checked) -> shown.add(checked));

        pushSwitch().performClick();
        app.settle();
        // Traced: false is the answer held since the first tap, delivered on subscribe, and true
        // is the answer to the second tap. The switch changed only once, to true, so the incoming
        // answer did not move it again.
        assertEquals(Arrays.asList(false, true), answers);
        assertEquals(Arrays.asList(true), shown);
        assertTrue(AccountStore.INSTANCE.isPushEnabled(app.application()));
    }

    @Test
    public void afterRotationThePushSwitchIsSavedAndBackCloses() {
        openSettings("setting-push-rotated");
        // rotate recreates the settings screen under the landscape qualifier.
        app.rotate("+land");
        // the recreated screen's list gets its rows when laid out (Robolectric leaves its window unattached)
        View screen = app.foreground().getWindow().getDecorView();
        // Measures and lays out the screen at the landscape size by hand so the list creates its
        // rows. Without this, pushSwitch finds no switch and the click below fails.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1920, 1080);

        pushSwitch().performClick();
        app.settle();
        assertFalse(pushSwitch().isChecked());
        // The stored push flag follows the tap made on the recreated screen.
        assertFalse(AccountStore.INSTANCE.isPushEnabled(app.application()));

        // The recreated screen's own back button must still close it.
        app.foreground().findViewById(R.id.setting_back_button).performClick();
        app.settle();
        assertFalse(app.foreground() instanceof SettingActivity);
    }

    @Test
    public void logoutAsksThenSignsOutAndReturnsToLogin() {
        String token = openSettings("setting-logout");
        tapRow(text(R.string.setting_logout));
        assertTrue(app.visibleTexts().contains(text(R.string.message_logout_dialog)));
        // Cancel keeps the session: the screen stays on settings and the account preferences keep
        // their data.
        app.dialogs().get(0).findViewById(R.id.dialog_normal_cancel_button).performClick();
        app.settle();
        assertTrue(app.foreground() instanceof SettingActivity);
        assertFalse(app.accountPreferences().getAll().isEmpty());

        tapRow(text(R.string.setting_logout));
        app.dialogs().get(0).findViewById(R.id.dialog_normal_confirm_button).performClick();
        app.settle();
        assertTrue(app.foreground() instanceof LoginActivity);
        assertTrue(app.accountPreferences().getAll().isEmpty());
        // After confirming, the backend answers the old session with "1012", the same code the
        // splash tests expect for a spent session.
        assertEquals("1012", await(api.fetchAccountBySession(token)).getErrorCode());
    }
}
