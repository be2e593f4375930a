package com.sendbird.android;

import java.util.ArrayList;
import java.util.List;

/**
 * Tests' helper: what the chat operator does on the SendBird stand-in's server (SendBird's
 * Platform API): posting to an open channel as another user or as the admin, freezing it.
 */
public final class ChatOperator {
    private ChatOperator() {
    }

    public static void postUserMessage(String channelUrl, String userId, String nickname, String text) {
        // Each message takes the channel's next id and the current time, and it is marked
        // SUCCEEDED so it counts as sent.
        UserMessage message = new UserMessage(BaseChannel.nextMessageId(), channelUrl, System.currentTimeMillis(),
                new UserMessageParams(text), new Sender(new User(userId, nickname, "")), "",
                BaseMessage.SendingStatus.SUCCEEDED);
        OpenChannel.of(channelUrl).store(message);
    }

    public static void postAdminMessage(String channelUrl, String text) {
        OpenChannel.of(channelUrl).store(new AdminMessage(BaseChannel.nextMessageId(), channelUrl,
                System.currentTimeMillis(), text, "", ""));
    }

    public static void setFrozen(String channelUrl, boolean frozen) {
        // Set directly, with no message or event of its own.
        OpenChannel.of(channelUrl).frozen = frozen;
    }

    /** The stored messages, oldest first. */
    public static List<BaseMessage> messages(String channelUrl) {
        OpenChannel channel = OpenChannel.of(channelUrl);
        // Copied under the list's lock so the caller can iterate while the app keeps adding
        // messages.
        synchronized (channel.messages) {
            return new ArrayList<>(channel.messages);
        }
    }

    public static boolean isParticipant(String channelUrl, String userId) {
        // Here a participant is anyone the channel lets send.
        return OpenChannel.of(channelUrl).canSend(userId);
    }
}
