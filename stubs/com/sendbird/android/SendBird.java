// Stand-in for the SendBird Chat SDK v3 (com.sendbird:sendbird-android-sdk), which is not served.
// It keeps the SDK's public names and answers from an in-memory chat server inside this process:
// users, connection state, open channels, entered participants and stored messages. Results reach
// the handlers on the main thread, as the SDK delivers them.
package com.sendbird.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SendBird {

    public enum ConnectionState { CONNECTING, OPEN, CLOSED }

    public interface ConnectHandler {
        void onConnected(User user, SendBirdException e);
    }

    public interface DisconnectHandler {
        void onDisconnected();
    }

    public interface ConnectionHandler {
        void onReconnectStarted();

        void onReconnectSucceeded();

        void onReconnectFailed();
    }

    public interface UserInfoUpdateHandler {
        void onUpdated(SendBirdException e);
    }

    /**
     * Only onMessageReceived is called in this stub, from dispatchReceived; the SDK also calls
     * onMessageUpdated and onMessageDeleted when a message in the channel is edited or deleted.
     */
    public static abstract class ChannelHandler {
        public abstract void onMessageReceived(BaseChannel channel, BaseMessage message);

        public void onMessageUpdated(BaseChannel channel, BaseMessage message) {
        }

        public void onMessageDeleted(BaseChannel channel, long msgId) {
        }
    }

    // SDK error codes used here
    static final int ERR_INVALID_INITIALIZATION = 800100;
    static final int ERR_CONNECTION_REQUIRED = 800101;
    static final int ERR_INVALID_PARAMETER = 800110;

    private static String appId;
    private static Context applicationContext;
    private static boolean autoBackgroundDetection = true;
    private static volatile ConnectionState connectionState = ConnectionState.CLOSED;
    private static User currentUser;

    // server side: every user that ever connected, by user id
    private static final Map<String, User> users = new LinkedHashMap<>();
    private static final Map<String, ChannelHandler> channelHandlers = new LinkedHashMap<>();
    private static final Map<String, ConnectionHandler> connectionHandlers = new LinkedHashMap<>();

    private static Handler mainHandler;

    public static synchronized boolean init(String appId, Context context) {
        if (appId == null || appId.isEmpty() || context == null) {
            return false;
        }
        SendBird.appId = appId;
        SendBird.applicationContext = context.getApplicationContext();
        return true;
    }

    public static void connect(final String userId, final ConnectHandler handler) {
        synchronized (SendBird.class) {
            if (appId == null) {
                post(() -> {
                    if (handler != null) handler.onConnected(null, new SendBirdException("SendBird instance hasn't been initialized.", ERR_INVALID_INITIALIZATION));
                });
                return;
            }
            if (userId == null || userId.isEmpty()) {
                post(() -> {
                    if (handler != null) handler.onConnected(null, new SendBirdException("Invalid arguments.", ERR_INVALID_PARAMETER));
                });
                return;
            }
            connectionState = ConnectionState.CONNECTING;
        }
        post(() -> {
            User user;
            synchronized (SendBird.class) {
                user = users.get(userId);
                if (user == null) {
                    user = new User(userId, "", "");
                    users.put(userId, user);
                }
                currentUser = user;
                connectionState = ConnectionState.OPEN;
            }
            if (handler != null) handler.onConnected(user, null);
        });
    }

    public static void disconnect(final DisconnectHandler handler) {
        synchronized (SendBird.class) {
            if (currentUser != null) {
                OpenChannel.leaveAll(currentUser.getUserId());
            }
            currentUser = null;
            connectionState = ConnectionState.CLOSED;
        }
        post(() -> {
            if (handler != null) handler.onDisconnected();
        });
    }

    public static ConnectionState getConnectionState() {
        return connectionState;
    }

    public static synchronized User getCurrentUser() {
        return currentUser;
    }

    public static void updateCurrentUserInfo(final String nickname, final String profileUrl, final UserInfoUpdateHandler handler) {
        final SendBirdException error;
        synchronized (SendBird.class) {
            if (currentUser == null) {
                error = new SendBirdException("Connection must be made before you update user information.", ERR_CONNECTION_REQUIRED);
            } else {
                error = null;
                if (nickname != null) currentUser.nickname = nickname;
                if (profileUrl != null) currentUser.profileUrl = profileUrl;
            }
        }
        post(() -> {
            if (handler != null) handler.onUpdated(error);
        });
    }

    public static synchronized void addChannelHandler(String identifier, ChannelHandler handler) {
        if (identifier == null || identifier.isEmpty() || handler == null) return;
        channelHandlers.put(identifier, handler);
    }

    public static synchronized ChannelHandler removeChannelHandler(String identifier) {
        if (identifier == null || identifier.isEmpty()) return null;
        return channelHandlers.remove(identifier);
    }

    /**
     * In this stub connection handlers are only stored and never called, because its connection
     * never drops and is never restored; the SDK calls them when it reconnects on its own.
     */
    public static synchronized void addConnectionHandler(String identifier, ConnectionHandler handler) {
        if (identifier == null || identifier.isEmpty() || handler == null) return;
        connectionHandlers.put(identifier, handler);
    }

    public static synchronized ConnectionHandler removeConnectionHandler(String identifier) {
        if (identifier == null || identifier.isEmpty()) return null;
        return connectionHandlers.remove(identifier);
    }

    /**
     * This stub stores the flag but nothing reads it, so sending the app to the background leaves
     * the connection open, whereas the SDK, with detection on, disconnects in the background and
     * reconnects in the foreground.
     */
    public static synchronized void setAutoBackgroundDetection(boolean autoBackgroundDetection) {
        SendBird.autoBackgroundDetection = autoBackgroundDetection;
    }

    // A new message on a channel reaches every registered handler, except that the sender's own
    // messages are not echoed back to it (the SDK returns those through the send callback only).
    static void dispatchReceived(final BaseChannel channel, final BaseMessage message) {
        final List<ChannelHandler> handlers;
        synchronized (SendBird.class) {
            if (message instanceof UserMessage && currentUser != null && ((UserMessage) message).getSender() != null
                    && currentUser.getUserId().equals(((UserMessage) message).getSender().getUserId())) {
                return;
            }
            handlers = new ArrayList<>(channelHandlers.values());
        }
        post(() -> {
            for (ChannelHandler handler : handlers) {
                handler.onMessageReceived(channel, message);
            }
        });
    }

    static synchronized void post(Runnable runnable) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }
}
