// Stand-in for the SendBird Chat SDK v3, which is not served: pages back through a channel's
// stored messages, older on each load.
package com.sendbird.android;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PreviousMessageListQuery {

    public interface MessageListQueryResult {
        void onResult(List<BaseMessage> messages, SendBirdException e);
    }

    private final BaseChannel channel;
    // id of the oldest message handed out so far; the next load returns messages before it
    private long oldestMessageId = Long.MAX_VALUE;
    private boolean hasMore = true;

    PreviousMessageListQuery(BaseChannel channel) {
        this.channel = channel;
    }

    public boolean hasMore() {
        return hasMore;
    }

    public void load(int limit, boolean reverse, final MessageListQueryResult handler) {
        if (SendBird.getCurrentUser() == null) {
            SendBird.post(() -> {
                if (handler != null) handler.onResult(null, new SendBirdException("Connection must be made before you load messages.", SendBird.ERR_CONNECTION_REQUIRED));
            });
            return;
        }
        final List<BaseMessage> page = new ArrayList<>();
        synchronized (this) {
            if (hasMore && limit > 0) {
                synchronized (channel.messages) {
                    int end = channel.messages.size();
                    while (end > 0 && channel.messages.get(end - 1).getMessageId() >= oldestMessageId) {
                        end--;
                    }
                    int start = Math.max(0, end - limit);
                    page.addAll(channel.messages.subList(start, end));
                    hasMore = start > 0;
                }
                if (!page.isEmpty()) {
                    oldestMessageId = page.get(0).getMessageId();
                }
            }
        }
        // reverse gives the latest message first
        if (reverse) {
            Collections.reverse(page);
        }
        SendBird.post(() -> {
            if (handler != null) handler.onResult(page, null);
        });
    }
}
