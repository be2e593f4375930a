/*
 * Drives the live chat of a paid concert through Robolectric. All but one test pay for an account,
 * enter the live video from the concert screen and then work the chat views, while ChatOperator
 * both seeds the channel and reads back what the server stored. Assertions compare stored messages
 * with the texts AppRunner finds on screen, so each step that waits on the server is followed by
 * app.settle(). The channel's frozen flag is set through ChatOperator and not on this instance,
 * which is why leave() clears it before finishing all activities.
 */
package com.alraro.android.elvilia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.account.AccountStore;
import app.sticker.repository.StickerRepository;
import com.alraro.android.elvilia.activity.VideoActivity;
import com.alraro.android.elvilia.model.AccountModel;
import com.alraro.android.sticker.model.StickerModel;
import com.google.android.material.tabs.TabLayout;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.ChatOperator;
import com.sendbird.android.SendBird;
import com.sendbird.android.UserMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The live chat under the video of a paid live concert, entered from the concert screen. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * The tests expect messages sent from LIVE's video to be stored in CHANNEL, so the two must
     * belong to the same concert.
     */
    private static final String LIVE = "6f1c2a4e-8b3d-4c5e-9a7f-0d1e2f3a4b03";
    private static final String CHANNEL = "concert_chat_skyline_orchestra";

    /**
     * JUnit builds a new ChatTest for each test, so this runner, account and video never carry
     * over between tests.
     */
    private final AppRunner app = new AppRunner();
    private AccountModel account;
    private Activity video;

    @After
    public void leave() {
        // Cleared first because aFailedSendIsToldAndNotShown freezes the channel, and the flag
        // would otherwise outlast that test.
        ChatOperator.setFrozen(CHANNEL, false);
        app.finishAll();
    }

    /** A signed-in user pays for the live concert and enters it from its screen. */
    private void enterLive(String accountName) {
        // The token must be paid before the concert screen opens, since for an unpaid account the
        // enter button reserves instead (see ConcertActivityTest).
        app.paidToken(accountName, LIVE);
        // Read back after paying, so the checks compare against the uuid and nickname the chat
        // connection should use.
        account = AccountStore.INSTANCE.getAccount(app.application());
        app.openConcert(LIVE).findViewById(R.id.btn_concert_enter).performClick();
        // settle() runs the click's network calls and the activity start; the check fails at once
        // if entering took another path.
        app.settle();
        assertTrue(app.foreground() instanceof VideoActivity);
        video = app.foreground();
    }

    /**
     * Does not settle, so a caller can look at the pending state before the server answers.
     */
    private void send(String text) {
        ((EditText) video.findViewById(R.id.chat_edit_view)).setText(text);
        video.findViewById(R.id.chat_send_button).performClick();
    }

    /**
     * Newest message on the server side; messages.get(-1) throws when the channel is empty, so
     * call it only after a send has settled.
     */
    private BaseMessage lastStored() {
        List<BaseMessage> messages = ChatOperator.messages(CHANNEL);
        return messages.get(messages.size() - 1);
    }

    @Test
    public void enteringConnectsWithTheNicknameAndShowsEarlierMessages() {
        // Posted before entering, so it counts as history the chat must load on connect, not as a
        // live event.
        ChatOperator.postUserMessage(CHANNEL, "fan-1", "Mina", "Waiting for the encore");
        enterLive("chat-enter");

        // The chat user id is the account's uuid, the same id isParticipant checks next.
        assertEquals(account.getUuid(), SendBird.getCurrentUser().getUserId());
        assertEquals(account.getNickName(), SendBird.getCurrentUser().getNickname());
        assertTrue(ChatOperator.isParticipant(CHANNEL, account.getUuid()));
        // Nickname and text are matched as separate visible strings.
        assertTrue(app.visibleTexts().contains("Mina"));
        assertTrue(app.visibleTexts().contains("Waiting for the encore"));
    }

    @Test
    public void aTextShowsOnceSentAndAnEmptyOneIsNotSent() {
        enterLive("chat-send");
        // Baseline count; a text of only spaces must leave it unchanged, so whitespace-only input
        // counts as empty.
        int stored = ChatOperator.messages(CHANNEL).size();
        send("   ");
        app.settle();
        assertEquals(stored, ChatOperator.messages(CHANNEL).size());

        send("Hello from row 7");
        // pending: the server has not answered yet
        assertFalse(app.visibleTexts().contains("Hello from row 7"));
        // Once the server answers, the stored text, its sender nickname and the shown row all
        // agree, and the field is emptied.
        app.settle();
        UserMessage sent = (UserMessage) lastStored();
        assertEquals("Hello from row 7", sent.getMessage());
        assertEquals(account.getNickName(), sent.getSender().getNickname());
        assertTrue(app.visibleTexts().contains("Hello from row 7"));
        assertEquals("", ((EditText) video.findViewById(R.id.chat_edit_view)).getText().toString());
    }

    @Test
    public void inFullscreenTheChatOverTheVideoSends() {
        enterLive("chat-fullscreen");
        // Landscape is the fullscreen layout, where the chat has its own overlay editor and send
        // button.
        app.rotate("+land");
        video.findViewById(R.id.overlay_chat_base_button).performClick();
        assertTrue(video.findViewById(R.id.overlay_chat_edit_container).isShown());
        ((EditText) video.findViewById(R.id.overlay_chat_edit_view)).setText("Encore!");
        video.findViewById(R.id.overlay_chat_send_button).performClick();
        app.settle();
        assertEquals("Encore!", ((UserMessage) lastStored()).getMessage());
        // a tap on the video shows its controls with the list, the newest row under its header
        video.findViewById(R.id.video_view).performClick();
        // Moves the paused main looper 100 ms ahead so posted work due in that window, such as
        // showing the controls, runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView overlay = video.findViewById(R.id.video_overlay_recycler_view);
        assertTrue(overlay.isShown());
        // getChildAt counts laid-out children, so this relies on the header being child 0 and the
        // new message child 1.
        assertEquals("Encore!", ((TextView) overlay.getChildAt(1).findViewById(R.id.chat_message)).getText().toString());
        // Showing the controls hides the overlay editor again.
        assertFalse(video.findViewById(R.id.overlay_chat_edit_container).isShown());
    }

    @Test
    public void aFailedSendIsToldAndNotShown() {
        enterLive("chat-frozen");
        // Freezing after entering makes the send fail while the connection stays up.
        ChatOperator.setFrozen(CHANNEL, true);
        send("Anyone there?");
        app.settle();
        // A failed send shows the message_end_chat text and adds no row for the message.
        assertTrue(app.visibleTexts().contains(app.application().getString(R.string.message_end_chat)));
        assertFalse(app.visibleTexts().contains("Anyone there?"));
    }

    @Test
    public void aChosenStickerIsSentWithItsImage() {
        enterLive("chat-sticker");
        video.findViewById(R.id.chat_sticker_button).performClick();
        // Opening the picker loads the packs, hence settle before counting tabs.
        app.settle();
        TabLayout tabs = video.findViewById(R.id.sticker_tabs);
        ViewPager pager = video.findViewById(R.id.sticker_pager);
        assertEquals(2, tabs.getTabCount());

        RecyclerView stickers = pager.getChildAt(0).findViewById(R.id.sticker_pager_recyclerview);
        // row 0 is the header; the first sticker of the first pack
        stickers.getChildAt(1).findViewById(R.id.item_image).performClick();
        app.settle();
        // A sticker goes out as a user message whose text is its name and whose data is its image
        // URL under the backend's base URL; afterwards the picker closes.
        UserMessage sent = (UserMessage) lastStored();
        assertEquals("love", sent.getMessage());
        assertEquals(AppRunner.backend().getBaseUrl() + "images/sticker-heart-red.png", sent.getData());
        assertFalse(pager.isShown());
    }

    @Test
    public void stickersTheServerRefusesAreAnsweredWithNothing() {
        StickerRepository repository = StickerRepository.Companion.getInstance();
        // Points the sticker repository at a concert the server does not have, so the fetch is
        // refused.
        repository.setBaseUrl(AppRunner.backend().getBaseUrl() + "api/v1/concerts/no-such-concert/");
        List<StickerModel> answers = new ArrayList<>();
        // observeForever needs no lifecycle owner and collects every value, null included.
        repository.fetchStickers().observeForever(answers::add);
        // The answer arrives on the main looper, so it is idled in 10 ms steps until a value comes
        // or 10 s of wall time pass; a timeout fails the size check below.
        long end = System.currentTimeMillis() + 10_000;
        while (answers.isEmpty() && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));

        // A refusal yields exactly one null value, not a list and not repeated emissions.
        assertEquals(1, answers.size());
        assertEquals(null, answers.get(0));
    }

    @Test
    public void anAdminMessageShowsInTheBannerUntilCleared() {
        enterLive("chat-admin");
        // Admin messages come from the server side and show in the fragment's banner, not as user
        // rows.
        ChatOperator.postAdminMessage(CHANNEL, "Intermission: 15 minutes");
        app.settle();
        TextView banner = video.findViewById(R.id.chat_fragment_admin_message);
        assertTrue(banner.isShown());
        assertEquals("Intermission: 15 minutes", banner.getText().toString());

        // The text [Clear] hides the banner rather than being shown.
        ChatOperator.postAdminMessage(CHANNEL, "[Clear]");
        app.settle();
        assertFalse(banner.isShown());
    }

    @Test
    public void leavingExitsTheChannel() {
        enterLive("chat-leave");
        // Back from the video must both close it and leave the chat channel.
        video.onBackPressed();
        app.settle();
        assertFalse(app.foreground() instanceof VideoActivity);
        assertFalse(ChatOperator.isParticipant(CHANNEL, account.getUuid()));
    }

    @Test
    public void aHardwareKeyTypesIntoTheChatField() {
        enterLive("chat-keys");
        EditText edit = video.findViewById(R.id.chat_edit_view);
        // The decor view routes keys to the focused view, so the field needs focus.
        edit.requestFocus();
        // Sends DOWN then UP as a real press does; the result must still be a single "a".
        for (int action : new int[] {android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP}) {
            android.view.KeyEvent key = new android.view.KeyEvent(action, android.view.KeyEvent.KEYCODE_A);
            // the window offers a key to the focused view before the keyboard, then to the view itself
            if (!video.getWindow().getDecorView().dispatchKeyEventPreIme(key)) video.getWindow().getDecorView().dispatchKeyEvent(key);
        }
        // KEYCODE_A with no meta state types a lowercase a.
        assertEquals("a", edit.getText().toString());
    }
}
