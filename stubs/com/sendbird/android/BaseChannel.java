// Stand-in for the SendBird Chat SDK v3, which is not served: a channel and, on the server side of
// this stand-in, the messages stored in it.
package com.sendbird.android;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public abstract class BaseChannel {

    public interface SendUserMessageHandler {
        void onSent(UserMessage userMessage, SendBirdException e);
    }

    static final int ERR_CHANNEL_FROZEN = 900050;
    static final int ERR_NOT_A_PARTICIPANT = 900100;

    private static final AtomicLong lastMessageId = new AtomicLong(System.currentTimeMillis());

    final String url;
    String name;
    final long createdAt;
    // set by the operator: no one may post
    boolean frozen;
    // stored messages, oldest first
    final List<BaseMessage> messages = new ArrayList<>();

    BaseChannel(String url, String name) {
        this.url = url;
        this.name = name;
        this.createdAt = System.currentTimeMillis() / 1000;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    // Whether the user may post here; open channels require having entered.
    abstract boolean canSend(String userId);

    public UserMessage sendUserMessage(UserMessageParams params, final SendUserMessageHandler handler) {
        final User user = SendBird.getCurrentUser();
        final String requestId = UUID.randomUUID().toString();
        final Sender sender = user == null ? null : new Sender(user);
        UserMessage pending = new UserMessage(0, url, System.currentTimeMillis(), params, sender, requestId,
                BaseMessage.SendingStatus.PENDING);

        final SendBirdException error;
        if (user == null || SendBird.getConnectionState() != SendBird.ConnectionState.OPEN) {
            error = new SendBirdException("Connection must be made before you send message.", SendBird.ERR_CONNECTION_REQUIRED);
        } else if (frozen) {
            error = new SendBirdException("Channel is frozen.", ERR_CHANNEL_FROZEN);
        } else if (!canSend(user.getUserId())) {
            error = new SendBirdException("Not a participant of the channel.", ERR_NOT_A_PARTICIPANT);
        } else {
            error = null;
        }
        if (error != null) {
            final UserMessage failed = new UserMessage(0, url, pending.getCreatedAt(), params, sender, requestId,
                    BaseMessage.SendingStatus.FAILED);
            SendBird.post(() -> {
                if (handler != null) handler.onSent(failed, error);
            });
            return pending;
        }

        final UserMessage sent = new UserMessage(nextMessageId(), url, System.currentTimeMillis(),
                params, sender, requestId, BaseMessage.SendingStatus.SUCCEEDED);
        SendBird.post(() -> {
            if (handler != null) handler.onSent(sent, null);
        });
        // The message is kept only in this process's memory, so other devices and later app
        // launches never see it, whereas the SDK sends it to the SendBird server, which stores it
        // and delivers it to the channel's other users.
        store(sent);
        return pending;
    }

    static long nextMessageId() {
        return lastMessageId.incrementAndGet();
    }

    // The server keeps the message and hands it to the channel handlers.
    void store(BaseMessage message) {
        synchronized (messages) {
            messages.add(message);
        }
        SendBird.dispatchReceived(this, message);
    }

    public PreviousMessageListQuery createPreviousMessageListQuery() {
        return new PreviousMessageListQuery(this);
    }
}
