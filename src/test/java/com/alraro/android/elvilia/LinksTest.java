/*
 * Follows links as a signed-in user who already agreed: each goes as the data of a VIEW intent to
 * SplashActivity, and the test checks the screen it ends on. App links to a concert open
 * ConcertActivity with the concert id, scheme links pass to MainActivity and are handled there,
 * and SchemeHandler is also called directly for links missing their parameter. A link inside a web
 * page is checked through the page's WebViewClient when no app can take it.
 */
package com.alraro.android.elvilia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import app.ar.OEUtils;
import app.scheme.SchemeHandler;

import com.alraro.android.elvilia.activity.ConcertActivity;
import com.alraro.android.elvilia.activity.InWebViewActivity;
import com.alraro.android.elvilia.activity.MainActivity;
import com.alraro.android.elvilia.activity.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Links a user follows: app links and the app's scheme into the splash chain, and links inside web pages. */
@RunWith(RobolectricTestRunner.class)
public class LinksTest {
    /**
     * Same not-yet-started concert id as in ConcertActivityTest.
     */
    private static final String COMING = "6f1c2a4e-8b3d-4c5e-9a7f-0d1e2f3a4b04";
    private final AppRunner app = new AppRunner();

    @After
    public void closeApp() {
        app.finishAll();
    }

    /** A signed-in user who agreed before follows the link: the phone starts the splash with it. */
    private void follow(String link) {
        // The explicit component still carries the link as data, as a link delivered to the splash
        // would.
        app.startSignedIn("links-user", new Intent(Intent.ACTION_VIEW, Uri.parse(link), app.application(), SplashActivity.class));
    }

    @Test
    public void appLinkOpensItsConcertAfterTheSplash() {
        follow("https://videohub.example/maindetail/" + COMING);

        assertTrue(app.foreground() instanceof ConcertActivity);
        // The concert id from the link's path arrives under extra_concert_item_data in the bundle
        // extra.
        assertEquals(COMING, app.foreground().getIntent()
            .getBundleExtra("extra_main_item_bundle").getString("extra_concert_item_data"));
    }

    @Test
    public void schemeLinkIsPassedOnToMain() {
        // The message is percent-decoded before display, so %20 becomes a space.
        follow("fanbox://alert?title=Notice&message=Doors%20open%20at%207");

        assertTrue(app.foreground() instanceof MainActivity);
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("Doors open at 7"));
    }

    @Test
    public void schemeLinksWithoutTheirParameterLeaveMainOpen() {
        follow("fanbox://open?name=inweb");
        assertTrue(app.foreground() instanceof MainActivity);

        // external_link without its address is still reported handled but starts nothing.
        assertTrue(SchemeHandler.INSTANCE.handleUrl(app.foreground(), null, "fanbox://external_link"));
        assertEquals(null, shadowOf(app.foreground()).getNextStartedActivity());
        assertTrue(SchemeHandler.INSTANCE.handleUrl(app.foreground(), null, "fanbox://mailto"));
        // mailto without an address starts an intent wrapping, under EXTRA_INTENT, one with the
        // bare "mailto:" data.
        Intent mail = shadowOf(app.foreground()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:", mail.getDataString());
        app.settle();
        // MainActivity stays in front after the mail start.
        assertTrue(app.foreground() instanceof MainActivity);
    }

    @Test
    public void paymentLinkWithoutItsAppOffersToInstallIt() {
        follow("fanbox://open?name=main");
        // Opens the payment page in the in-app web view.
        OEUtils.INSTANCE.openWebView(app.foreground(), "Payment", AppRunner.backend().getBaseUrl() + "payment", false, false);
        app.settle();
        assertTrue(app.foreground() instanceof InWebViewActivity);
        // no card app is installed on this device
        shadowOf(app.application()).checkActivities(true);
        WebView web = ConcertActivityTest.findWebView(app.foreground().getWindow().getDecorView());
        boolean taken = shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
            "intent://pay#Intent;scheme=kb-acp;package=com.kbcard.cxh.appcard;end");
        app.settle();

        assertTrue(taken);
        // Instead of loading, the user is asked to install the missing app.
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("결제 앱이 없습니다. 설치해주세요."));
    }
}
