/*
 * Exercises the main screen of a signed-in user under Robolectric: the concert list with its
 * header, paging and footer, pull-to-refresh, the logo scroll, navigation to details and My page,
 * the notification inbox, the announcement popup, and rotation. start presets the permission flag,
 * stores a google account if none is there yet, and launches the splash chain. openMain also marks
 * the popup as dismissed in the notice preferences so that no dialog covers Main. Helpers look up
 * the live MainFragment or AlarmFragment from the foreground activity each time they are called,
 * because rotation and navigation replace activities and fragments. closeApp calls finishAll after
 * each test.
 */
package com.alraro.android.elvilia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.profile.AlarmFragment;
import app.elvilia.viewmodel.AlarmViewModel;
import app.ui.list.MainItemAdapter;
import app.ui.main.MainFragment;

import com.alraro.android.elvilia.activity.ConcertActivity;
import com.alraro.android.elvilia.activity.MainActivity;
import com.alraro.android.elvilia.activity.MyActivity;
import com.alraro.android.elvilia.activity.SplashActivity;
import com.alraro.android.elvilia.model.AlarmModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Key in the notice preferences whose true value keeps the announcement popup from showing;
     * popupShowsUntilDontShowAgain checks that Don't show again sets it.
     */
    private static final String POPUP = "a3d5e7f9-1b2c-4d6e-8f0a-5c7e9b1d3f01";
    private final AppRunner app = new AppRunner();

    @After
    public void closeApp() {
        app.finishAll();
    }

    /** Starts as a signed-in user does: splash, version check, token refresh, then Main. */
    private void start() {
        app.application().getSharedPreferences("com.alraro.android.elvilia.preferences.user", Context.MODE_PRIVATE)
            .edit().putBoolean("agree_permission", true).commit();
        // Stores an account only when none is there, so the repeated start calls in
        // popupShowsUntilDontShowAgain keep the same user.
        if (!app.accountPreferences().contains("account_data")) app.storeAccount("google", "main-user");
        app.launch(new Intent(app.application(), SplashActivity.class));
        app.settle();
    }

    /** Main with the announcement popup already flagged away. */
    private MainActivity openMain() {
        // Written before start so the flag is already stored when Main opens.
        noticePreferences().edit().putBoolean(POPUP, true).commit();
        start();
        assertTrue(app.foreground() instanceof MainActivity);
        return (MainActivity) app.foreground();
    }

    private android.content.SharedPreferences noticePreferences() {
        return app.application().getSharedPreferences("com.alraro.android.elvilia.preferences.notice", Context.MODE_PRIVATE);
    }

    private MainFragment mainFragment() {
        // Returns null when no MainFragment is attached to the foreground activity, and list()
        // then throws a NullPointerException.
        for (Object f : ((FragmentActivity) app.foreground()).getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragment) return (MainFragment) f;
        }
        return null;
    }

    private RecyclerView list() {
        return mainFragment().dataBinding.recyclerView;
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        // The adapter data holds only concerts; the header and footer are extra adapter positions.
        // The first page's 10 titles plus header and footer give the 12 adapter items counted in
        // mainListsConcertsWithHeaderAndFooter, and the cast fails if any other kind of entry is
        // present.
        for (Object item : ((MainItemAdapter) list().getAdapter()).getAdapterData()) {
            titles.add(((com.alraro.android.elvilia.model.MainItemModel) item).getTitle());
        }
        return titles;
    }

    private void scrollToEnd() {
        // Jumps to the last adapter position, where reaching the end starts the next page load,
        // and settling lets that load finish.
        list().scrollToPosition(list().getAdapter().getItemCount() - 1);
        app.settle();
    }

    /** Clicks what a person taps to hit the text: the nearest clickable view holding it. */
    private void clickText(View view, String text) {
        // Climbs from the view showing the text to the first ancestor with a click listener. If
        // none has one, the climb eventually fails on a null parent or a non-View parent cast.
        View hit = AppRunner.findText(view, text);
        while (!hit.hasOnClickListeners()) hit = (View) hit.getParent();
        hit.performClick();
        app.settle();
    }

    private void click(int id) {
        app.foreground().findViewById(id).performClick();
        app.settle();
    }

    @Test
    public void mainListsConcertsWithHeaderAndFooter() {
        openMain();
        RecyclerView list = list();

        assertEquals(12, list.getAdapter().getItemCount());
        assertTrue(list.findViewHolderForAdapterPosition(0) instanceof MainItemAdapter.HeaderViewHolder);
        assertEquals("Summer Night Live", titles().get(0));
        // The first scroll loads the next page, which pushes the end further down. The second
        // scroll lays out the new last position so its footer view holder can be found.
        scrollToEnd();
        scrollToEnd();
        assertTrue(list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1)
            instanceof MainItemAdapter.FooterViewHolder);
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        openMain();
        scrollToEnd();

        assertEquals(12, titles().size());
        assertEquals("Spring Strings Quartet", titles().get(11));
    }

    @Test
    public void movingAtTheEndWhileThePageLoadsAddsItOnce() {
        openMain();
        list().scrollToPosition(list().getAdapter().getItemCount() - 1);
        // Only the main looper is idled, not a full settle, so the page load started at the end is
        // still pending when the list is nudged up and back down. The count of 12 titles shows
        // that the page was appended once, not twice.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        list().scrollBy(0, -1);
        list().scrollBy(0, 1);
        app.settle();

        assertEquals(12, titles().size());
    }

    @Test
    public void pagingStopsAfterTheLastPage() {
        openMain();
        scrollToEnd();
        scrollToEnd();
        scrollToEnd();

        // Three end scrolls give the same 12 titles as two. A HashSet of the same size shows that
        // no title was appended twice.
        assertEquals(12, titles().size());
        assertEquals(12, new java.util.HashSet<>(titles()).size());
    }

    @Test
    public void pullToRefreshReloadsTheFirstPage() {
        openMain();
        scrollToEnd();
        list().scrollToPosition(0);
        app.settle();
        // The list is returned to the top first, because a swipe layout only starts a refresh when
        // its child cannot scroll further up.
        pull(mainFragment().dataBinding.swipeRefreshLayout);

        // The refresh replaces both loaded pages with the first one alone: 12 titles drop back to
        // 10.
        assertEquals(10, titles().size());
        assertFalse(mainFragment().dataBinding.swipeRefreshLayout.isRefreshing());
    }

    private void pull(View swipe) {
        // Builds a straight downward drag at the horizontal middle of the view. It is a down at y
        // 10, then a move every 20 px up to y 1500 with event times offset by the same number of
        // ms, then an up at 1600 ms.
        long t = SystemClock.uptimeMillis();
        float x = swipe.getWidth() / 2f;
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 20; y <= 1500; y += 20) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 1600, MotionEvent.ACTION_UP, x, 1500, 0));
        app.settle();
        // the host draws no frames, so the spinner's view animation is ended as the last frame would
        android.view.ViewGroup group = (android.view.ViewGroup) swipe;
        for (int i = 0; i < group.getChildCount(); i++) {
            // Matched by simple class name. Calling View's onAnimationEnd reflectively on each
            // match lets the refresh finish, so isRefreshing can turn false. Any reflection
            // failure becomes an AssertionError, so the test fails instead of running on with the
            // spinner still going.
            if (!group.getChildAt(i).getClass().getSimpleName().equals("CircleImageView")) continue;
            try {
                java.lang.reflect.Method end = View.class.getDeclaredMethod("onAnimationEnd");
                end.setAccessible(true);
                end.invoke(group.getChildAt(i));
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        app.settle();
    }

    @Test
    public void logoScrollsBackToTop() {
        openMain();
        // Moving to position 6 and asserting the first visible item is past 0 ensures that the
        // later check for 0 really shows a scroll back.
        list().scrollToPosition(6);
        app.settle();
        assertTrue(((LinearLayoutManager) list().getLayoutManager()).findFirstVisibleItemPosition() > 0);

        click(R.id.main_logo);

        assertEquals(0, ((LinearLayoutManager) list().getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void tappingAConcertOpensItsDetails() {
        // Position 1 is the first concert, since position 0 is the header, and its thumbnail is
        // what gets tapped.
        openMain();
        ((MainItemAdapter.ItemViewHolder) list().findViewHolderForAdapterPosition(1)).getBinding().thumbnailImage.performClick();
        app.settle();

        assertTrue(app.foreground() instanceof ConcertActivity);
        // The concert uuid sits inside a bundle extra, under extra_main_item_bundle.
        assertEquals("6f1c2a4e-8b3d-4c5e-9a7f-0d1e2f3a4b04", app.foreground().getIntent()
            .getBundleExtra("extra_main_item_bundle").getString("extra_concert_item_data"));
    }

    @Test
    public void settingButtonOpensMyPage() {
        openMain();
        click(R.id.setting_button);

        assertTrue(app.foreground() instanceof MyActivity);
    }

    @Test
    public void popupShowsUntilDontShowAgain() {
        start();
        // Three launches in one test. Close only hides the popup, so the next start shows it
        // again. Don't show again stores true under POPUP, so the third start reaches Main with no
        // dialog.
        assertEquals(1, app.dialogs().size());
        assertTrue(app.visibleTexts().containsAll(List.of("Close", "Don't show again")));
        clickText(app.dialogs().get(0).getWindow().getDecorView(), "Close");
        assertTrue(app.dialogs().isEmpty());

        app.finishAll();
        start();
        assertEquals(1, app.dialogs().size());
        clickText(app.dialogs().get(0).getWindow().getDecorView(), "Don't show again");
        assertTrue(noticePreferences().getBoolean(POPUP, false));

        app.finishAll();
        start();
        assertTrue(app.foreground() instanceof MainActivity);
        assertTrue(app.dialogs().isEmpty());
    }

    @Test
    public void popupImageOpensItsLink() {
        start();
        // Tapping the popup image closes it and opens a concert but leaves POPUP false, so only
        // Don't show again suppresses the popup.
        app.dialogs().get(0).findViewById(R.id.dialog_image).performClick();
        app.settle();

        assertTrue(app.dialogs().isEmpty());
        assertTrue(app.foreground() instanceof ConcertActivity);
        assertFalse(noticePreferences().getBoolean(POPUP, false));
    }

    @Test
    public void alarmButtonOpensInboxWithNotifications() {
        openMain();
        click(R.id.main_alarm_button);

        List<String> texts = app.visibleTexts();
        assertTrue(texts.toString(), texts.contains("Skyline Orchestra is live"));
        assertTrue(texts.toString(), texts.contains("Summer Night Live tickets"));
        assertFalse(texts.toString(), texts.contains("No notices yet."));
    }

    private AlarmFragment inbox() {
        for (Object f : ((FragmentActivity) app.foreground()).getSupportFragmentManager().getFragments()) {
            if (f instanceof AlarmFragment) return (AlarmFragment) f;
        }
        return null;
    }

    @Test
    public void inboxKeepsItsNotificationsWhenTheDeviceTurns() {
        openMain();
        click(R.id.main_alarm_button);
        // The row count is taken before rotating and must be above 2, so the equality afterwards
        // compares a filled list.
        int rows = inbox().dataBinding.recyclerList.getAdapter().getItemCount();
        app.rotate("+land");

        assertTrue(rows > 2);
        assertEquals(rows, inbox().dataBinding.recyclerList.getAdapter().getItemCount());
    }

    @Test
    public void inboxShowsEmptyStateWithoutNotifications() {
        openMain();
        click(R.id.main_alarm_button);
        // An answer with empty notices and pushs lists is set straight into the inbox view model's
        // LiveData. Under Robolectric the test runs on the main thread, where setValue is allowed.
        AlarmFragment inbox = inbox();
        // the stand-in's seed always holds messages; an answer without any is what it would send
        new ViewModelProvider(inbox).get(AlarmViewModel.class).getAlarmData()
            .setValue(new com.google.gson.Gson().fromJson("{\"notices\":[],\"pushs\":[]}", AlarmModel.class));
        app.settle();

        List<String> texts = app.visibleTexts();
        assertTrue(texts.toString(), texts.contains("No notices yet."));
        assertTrue(texts.toString(), texts.contains("No notifications yet."));
    }

    @Test
    public void backClosesTheInboxAndARotatedMainKeepsOneList() {
        openMain();
        click(R.id.main_alarm_button);
        // Back must pop the inbox off Main rather than finish Main, leaving MainFragment visible.
        app.foreground().onBackPressed();
        app.settle();
        assertTrue(app.foreground() instanceof MainActivity);
        for (Object f : ((FragmentActivity) app.foreground()).getSupportFragmentManager().getFragments()) {
            assertFalse(f instanceof AlarmFragment);
        }
        assertTrue(mainFragment().isVisible());

        app.rotate("+land");
        // The recreated activity must hold exactly one MainFragment, since a restored one beside a
        // new one would show two lists.
        int lists = 0;
        for (Object f : ((FragmentActivity) app.foreground()).getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragment) lists++;
        }
        assertEquals(1, lists);
        // the turned screen's own list opens its inbox
        click(R.id.main_alarm_button);
        assertTrue(inbox().isAdded());
    }
}
