// Stand-in for the SendBird Chat SDK v3, which is not served: an open channel. The in-memory server
// of this stand-in keeps one channel per URL (made on first use, as the operator would have made it
// for each concert) and the users who entered it.
package com.sendbird.android;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class OpenChannel extends BaseChannel {

    public interface OpenChannelGetHandler {
        void onResult(OpenChannel openChannel, SendBirdException e);
    }

    public interface OpenChannelEnterHandler {
        void onResult(SendBirdException e);
    }

    public interface OpenChannelExitHandler {
        void onResult(SendBirdException e);
    }

    private static final Map<String, OpenChannel> channels = new LinkedHashMap<>();

    private final Set<String> participants = new LinkedHashSet<>();

    OpenChannel(String url) {
        // In this stub the channel's name is its URL; the SDK returns the name the channel was
        // given when it was created.
        super(url, url);
    }

    public static void getChannel(final String channelUrl, final OpenChannelGetHandler handler) {
        final OpenChannel channel;
        final SendBirdException error;
        if (SendBird.getCurrentUser() == null) {
            channel = null;
            error = new SendBirdException("Connection must be made before you get the channel.", SendBird.ERR_CONNECTION_REQUIRED);
        } else if (channelUrl == null || channelUrl.isEmpty()) {
            channel = null;
            error = new SendBirdException("Invalid arguments.", SendBird.ERR_INVALID_PARAMETER);
        } else {
            // In this stub any non-empty URL gives a channel, which is created on the first
            // request, whereas the SDK reports an error for a channel URL that does not exist.
            channel = of(channelUrl);
            error = null;
        }
        SendBird.post(() -> {
            if (handler != null) handler.onResult(channel, error);
        });
    }

    // The channel with this URL, made on first use.
    static OpenChannel of(String channelUrl) {
        synchronized (channels) {
            OpenChannel found = channels.get(channelUrl);
            if (found == null) {
                found = new OpenChannel(channelUrl);
                channels.put(channelUrl, found);
            }
            return found;
        }
    }

    public void enter(final OpenChannelEnterHandler handler) {
        final User user = SendBird.getCurrentUser();
        final SendBirdException error;
        if (user == null) {
            error = new SendBirdException("Connection must be made before you enter.", SendBird.ERR_CONNECTION_REQUIRED);
        } else {
            synchronized (participants) {
                participants.add(user.getUserId());
            }
            error = null;
        }
        SendBird.post(() -> {
            if (handler != null) handler.onResult(error);
        });
    }

    public void exit(final OpenChannelExitHandler handler) {
        final User user = SendBird.getCurrentUser();
        final SendBirdException error;
        if (user == null) {
            error = new SendBirdException("Connection must be made before you exit.", SendBird.ERR_CONNECTION_REQUIRED);
        } else {
            synchronized (participants) {
                participants.remove(user.getUserId());
            }
            error = null;
        }
        SendBird.post(() -> {
            if (handler != null) handler.onResult(error);
        });
    }

    public int getParticipantCount() {
        synchronized (participants) {
            return participants.size();
        }
    }

    @Override
    boolean canSend(String userId) {
        synchronized (participants) {
            return participants.contains(userId);
        }
    }

    // A user who disconnects is no longer a participant anywhere.
    static void leaveAll(String userId) {
        synchronized (channels) {
            for (OpenChannel channel : channels.values()) {
                synchronized (channel.participants) {
                    channel.participants.remove(userId);
                }
            }
        }
    }
}
