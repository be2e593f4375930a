// Stand-in for the SendBird Chat SDK v3, which is not served: a message the operator posts to a
// channel; it has no sender.
package com.sendbird.android;

public class AdminMessage extends BaseMessage {
    final String message;

    AdminMessage(long messageId, String channelUrl, long createdAt, String message, String data, String customType) {
        super(messageId, channelUrl, createdAt, data, customType);
        this.message = message == null ? "" : message;
    }

    public String getMessage() {
        return message;
    }
}
