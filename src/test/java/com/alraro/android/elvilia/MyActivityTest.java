/*
 * Tests My page under Robolectric with accounts, reservations, payments and entries set up through
 * ApiRepository and the backend before the screen opens. openMyPage marks permissions agreed and
 * the popup dismissed, launches the splash chain, asserts Main, then clicks the setting button to
 * reach MyActivity. Pager pages are found inside MyFragment's child fragment manager by their
 * FragmentPagerAdapter tag, and their texts are gathered by walking each page's view tree.
 * Nickname tests go through the profile screen, then check both the nickname shown on My page and
 * the one saved under account_data. closeApp calls finishAll after each test.
 */
package com.alraro.android.elvilia;

import static com.alraro.android.elvilia.AppRunner.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.account.profile.MyFragment;
import app.account.profile.ProfileFragment;
import app.data.repository.ApiRepository;
import app.elvilia.viewmodel.WatchedHistoryViewModel;
import app.elvilia.viewmodel.ReservedHistoryViewModel;
import app.ui.list.ReservedHistoryAdapter;
import app.ui.list.WatchedHistoryAdapter;

import com.alraro.android.elvilia.activity.ConcertActivity;
import com.alraro.android.elvilia.activity.LoginActivity;
import com.alraro.android.elvilia.activity.MainActivity;
import com.alraro.android.elvilia.activity.MyActivity;
import com.alraro.android.elvilia.activity.SettingActivity;
import com.alraro.android.elvilia.activity.SplashActivity;
import com.alraro.android.elvilia.model.AccountModel;
import com.alraro.android.elvilia.model.HistoryItemModel;
import com.alraro.android.elvilia.model.header.LogoutHeaderModel;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** My page as a signed-in user opens it from Main's header: profile, ticket histories, nickname. */
@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {
    /**
     * The same popup key as in MainActivityTest. The three uuids below are concerts: from the
     * assertions, COMING shows as Summer Night Live, and REPLAY as Neon Harbor Tour: Seoul.
     */
    private static final String POPUP = "a3d5e7f9-1b2c-4d6e-8f0a-5c7e9b1d3f01";
    private static final String ENDED = "6f1c2a4e-8b3d-4c5e-9a7f-0d1e2f3a4b01";
    private static final String REPLAY = "6f1c2a4e-8b3d-4c5e-9a7f-0d1e2f3a4b02";
    private static final String COMING = "6f1c2a4e-8b3d-4c5e-9a7f-0d1e2f3a4b04";
    /**
     * Empty-state text that every one of the three tabs must show for a user with no history.
     */
    private static final String EMPTY = "Nothing here yet.";

    private final AppRunner app = new AppRunner();
    /**
     * Repository used to reserve, enter and log out directly, outside the UI, before or while
     * screens are open.
     */
    private final ApiRepository api = ApiRepository.Companion.getInstance();

    @After
    public void closeApp() {
        app.finishAll();
    }

    /** Splash with the stored account, Main, then the header's setting button. */
    private MyActivity openMyPage() {
        app.application().getSharedPreferences("com.alraro.android.elvilia.preferences.user", Context.MODE_PRIVATE)
            .edit().putBoolean("agree_permission", true).commit();
        app.application().getSharedPreferences("com.alraro.android.elvilia.preferences.notice", Context.MODE_PRIVATE)
            .edit().putBoolean(POPUP, true).commit();
        app.launch(new Intent(app.application(), SplashActivity.class));
        app.settle();
        assertTrue(app.foreground() instanceof MainActivity);
        // The setting button in Main's header leads to My page.
        click(R.id.setting_button);
        assertTrue(app.foreground() instanceof MyActivity);
        return (MyActivity) app.foreground();
    }

    private void click(int id) {
        app.foreground().findViewById(id).performClick();
        app.settle();
    }

    /** The texts shown on a tab of the pager: 0 reserved, 1 watched, 2 past. */
    private List<String> tab(int position) {
        ViewPager pager = app.foreground().findViewById(R.id.my_view_pager);
        // Selecting the page first makes the pager create it, so page(position) can find its
        // fragment; texts then reads every TextView in it, whether on screen or not.
        pager.setCurrentItem(position);
        app.settle();
        return texts(position);
    }

    private List<String> texts(int position) {
        List<String> texts = new ArrayList<>();
        collectTexts(page(position).getView(), texts);
        return texts;
    }

    private Fragment page(int position) {
        // Returns null when MyFragment is missing or the page has not been created yet.
        Fragment my = ((MyActivity) app.foreground()).getSupportFragmentManager()
            .findFragmentByTag(MyFragment.class.getSimpleName());
        // FragmentPagerAdapter tags each page with the pager's id and the page's position
        return my.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.my_view_pager + ":" + position);
    }

    /** The same entries as an answer without the user's ticket sends them. */
    private static List<HistoryItemModel> withoutTicket(List<HistoryItemModel> items) {
        List<HistoryItemModel> bare = new ArrayList<>();
        for (HistoryItemModel i : items) {
            // Copies five fields of each entry and sets the leading false and the trailing null in
            // place of the entry's own values.
            bare.add(new HistoryItemModel(false, i.getUuid(), i.getTitle(), i.getDescription(), i.getStartTime(), i.getMainPosterUrl(), null));
        }
        return bare;
    }

    private static void collectTexts(View view, List<String> texts) {
        // Collects depth first in child order. A TextView subclass such as Button is included, and
        // other leaf views add nothing.
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    private AccountModel stored() {
        return new Gson().fromJson(app.accountPreferences().getString("account_data", null), AccountModel.class);
    }

    /** Opens the profile screen from my page, types the nickname and presses save. */
    private void saveNickName(String nickName) {
        // Opens the profile screen only if its save button is not already found, so a second call
        // after a refused save types into the profile that is still open.
        if (app.foreground().findViewById(R.id.profile_save_button) == null) click(R.id.my_profile_modify);
        for (Fragment f : ((MyActivity) app.foreground()).getSupportFragmentManager().getFragments()) {
            // Writes the nickname into each ProfileFragment attached to MyActivity.
            if (f instanceof ProfileFragment) ((ProfileFragment) f).getDataBinding().nameInput.setText(nickName);
        }
        click(R.id.profile_save_button);
    }

    @Test
    public void myPageShowsNicknameProfileAndReferralCode() {
        AccountModel account = app.storeAccount("google", "my-profile");
        MyActivity my = openMyPage();

        assertEquals(account.getNickName(), ((TextView) my.findViewById(R.id.my_nickname)).getText().toString());
        assertTrue(app.visibleTexts().contains(account.getReferralCode()));
        assertTrue(app.visibleTexts().contains(app.application().getString(R.string.ext_google)));
        MyFragment fragment = (MyFragment) my.getSupportFragmentManager().findFragmentByTag(MyFragment.class.getSimpleName());
        // The profile image URL is checked through MyFragment's view model because no text on the
        // screen holds it.
        assertEquals(account.getProfileUrl(), MyFragment.Companion.getViewModel(fragment).getProfileUrl().getValue());

        // The copy button must put the referral code as the first item of the primary clip and
        // show the copy message.
        click(R.id.my_referral_copy);
        ClipboardManager clipboard = (ClipboardManager) app.application().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(account.getReferralCode(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(app.visibleTexts().contains(app.application().getString(R.string.referral_copy_message)));
    }

    @Test
    public void tabsListTheUsersConcerts() {
        String token = app.storeAccount("google", "my-tickets").getToken();
        // The reservation and the entry go through the API with the user's token, while payments
        // are marked on the backend. COMING is only reserved, ENDED only paid, and REPLAY both
        // paid and entered.
        await(api.reserveConcert(token, COMING));
        AppRunner.backend().markPaid(token, ENDED);
        AppRunner.backend().markPaid(token, REPLAY);
        await(api.enterConcert(token, REPLAY));
        openMyPage();

        // Each concert is asserted both in and out of tabs. Reserved holds the reserved concert,
        // watched the entered one, and past both paid ones.
        List<String> reserved = tab(0);
        assertTrue(reserved.contains("Summer Night Live"));
        assertTrue(reserved.contains(app.application().getString(R.string.my_reserved)));
        assertFalse(reserved.contains("Neon Harbor Tour: Seoul"));
        List<String> watched = tab(1);
        assertTrue(watched.contains("Neon Harbor Tour: Seoul"));
        assertFalse(watched.contains("Winter Acoustic Session"));
        List<String> past = tab(2);
        assertTrue(past.contains("Neon Harbor Tour: Seoul"));
        assertTrue(past.contains("Winter Acoustic Session"));
        assertFalse(past.contains("Summer Night Live"));
    }

    @Test
    public void rowsRefilledWithoutTicketDropTheEarlierStatus() {
        String token = app.storeAccount("google", "my-refilled").getToken();
        AppRunner.backend().markPaid(token, COMING);
        AppRunner.backend().markPaid(token, REPLAY);
        await(api.enterConcert(token, REPLAY));
        openMyPage();
        String purchased = app.application().getString(R.string.my_purchased_enter);
        String review = app.application().getString(R.string.my_purchased_review);

        assertTrue(tab(0).contains(purchased));
        // The adapter is reached through the page fragment's view model, so setItems replaces the
        // rows the screen shows. The purchased label must disappear once the rows lose their
        // ticket, and the review label likewise below.
        ReservedHistoryAdapter reserved = new ViewModelProvider(page(0)).get(ReservedHistoryViewModel.class).getPresenter();
        reserved.setItems(withoutTicket(reserved.getItems()));
        app.settle();
        assertFalse(texts(0).contains(purchased));

        assertTrue(tab(1).contains(review));
        WatchedHistoryAdapter watched = new ViewModelProvider(page(1)).get(WatchedHistoryViewModel.class).getPresenter();
        watched.setItems(withoutTicket(watched.getItems()));
        app.settle();
        assertFalse(texts(1).contains(review));
    }

    @Test
    public void emptyHistoriesShowTheirEmptyState() {
        // A fresh account with no reservations, payments or entries.
        app.storeAccount("google", "my-empty");
        openMyPage();

        for (int i = 0; i < 3; i++) assertTrue(tab(i).contains(EMPTY));
    }

    @Test
    public void tappingWatchedConcertOpensIt() {
        String token = app.storeAccount("google", "my-watched").getToken();
        AppRunner.backend().markPaid(token, REPLAY);
        await(api.enterConcert(token, REPLAY));
        openMyPage();
        // the device turns first: the turned screen opens the concert and closes
        app.rotate("+land");
        MyActivity my = (MyActivity) app.foreground();

        tab(1);
        // its list is laid out as on a device (Robolectric leaves a recreated window unattached)
        View list = ((ViewGroup) page(1).getView()).getChildAt(0);
        // Exact 1080 by 1920 specs give the list a size and positions, so its rows exist to be
        // found and clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View hit = AppRunner.findText(my.findViewById(R.id.my_view_pager), "Neon Harbor Tour: Seoul");
        while (!hit.hasOnClickListeners()) hit = (View) hit.getParent();
        hit.performClick();
        app.settle();

        assertTrue(app.foreground() instanceof ConcertActivity);
        assertEquals(REPLAY, app.foreground().getIntent().getBundleExtra("extra_main_item_bundle").getString("extra_concert_item_data"));
        // The My page created by the rotation is the one expected to finish after it opens the
        // concert.
        assertTrue(my.isFinishing() || my.isDestroyed());
    }

    @Test
    public void savedNicknameShowsOnMyPageAndLaterScreens() {
        app.storeAccount("google", "my-rename");
        openMyPage();
        saveNickName("Renamed Rider");

        // After a successful save the profile screen is closed, so its save button is no longer
        // found.
        assertTrue(app.foreground().findViewById(R.id.profile_save_button) == null);
        assertEquals("Renamed Rider", ((TextView) app.foreground().findViewById(R.id.my_nickname)).getText().toString());
        assertEquals("Renamed Rider", stored().getNickName());

        // Going back to Main and opening My page again checks that the new nickname survives
        // beyond the screen that saved it.
        click(R.id.my_back_button);
        click(R.id.setting_button);
        assertTrue(app.foreground() instanceof MyActivity);
        assertEquals("Renamed Rider", ((TextView) app.foreground().findViewById(R.id.my_nickname)).getText().toString());
    }

    @Test
    public void emptyOrTakenNicknameIsRefusedWithTheCodesMessage() {
        AccountModel account = app.storeAccount("google", "my-refused");
        openMyPage();

        // A nickname of whitespace only is refused as empty. Confirming the dialog leaves the
        // profile screen open for the next attempt.
        saveNickName("   ");
        assertTrue(app.visibleTexts().contains("Please enter a nickname."));
        app.dialogs().get(0).findViewById(R.id.dialog_normal_confirm_button).performClick();
        app.settle();

        // Mina is expected to be taken. The stored nickname must stay as it was and the profile
        // screen must still be shown.
        saveNickName("Mina");
        assertTrue(app.visibleTexts().contains("This nickname is already in use."));
        assertEquals(account.getNickName(), stored().getNickName());
        assertTrue(app.foreground().findViewById(R.id.profile_save_button).isShown());
    }

    @Test
    public void nicknameSaveAfterTheSessionEndedSignsOut() {
        app.storeAccount("google", "my-ended");
        openMyPage();
        // Logging out through the API while the app keeps its stored tokens means the next save
        // runs against an ended session.
        await(api.logout(stored().getToken(), new LogoutHeaderModel(stored().getRefreshToken())));

        saveNickName("Too Late");
        assertTrue(app.visibleTexts().contains("Your session has ended. Please sign in again."));
        // The account is removed before the dialog is confirmed, and confirming it then leads to
        // Login.
        assertFalse(app.accountPreferences().contains("account_data"));
        app.dialogs().get(0).findViewById(R.id.dialog_normal_confirm_button).performClick();
        app.settle();
        assertTrue(app.foreground() instanceof LoginActivity);
    }

    @Test
    public void settingsEntryOpensSettings() {
        app.storeAccount("google", "my-settings");
        openMyPage();
        click(R.id.my_setting_button);

        assertTrue(app.foreground() instanceof SettingActivity);
    }

    @Test
    public void rotatedMyPageShowsOneScreen() {
        app.storeAccount("google", "my-rotated");
        openMyPage();
        // Rotation recreates MyActivity, and exactly one MyFragment must be found, not a restored
        // one beside a new one.
        app.rotate("+land");

        int screens = 0;
        for (Fragment f : ((MyActivity) app.foreground()).getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) screens++;
        }
        assertEquals(1, screens);
    }
}
