// Stand-in for the SendBird Chat SDK v3, which is not served: a text message sent by a user.
package com.sendbird.android;

public class UserMessage extends BaseMessage {
    final String message;
    final Sender sender;
    final String requestId;
    SendingStatus sendingStatus;

    UserMessage(long messageId, String channelUrl, long createdAt, UserMessageParams params, Sender sender,
                String requestId, SendingStatus sendingStatus) {
        super(messageId, channelUrl, createdAt, params.data, params.customType);
        this.message = params.message == null ? "" : params.message;
        this.sender = sender;
        this.requestId = requestId;
        this.sendingStatus = sendingStatus;
    }

    public String getMessage() {
        return message;
    }

    public Sender getSender() {
        return sender;
    }

    public String getRequestId() {
        return requestId;
    }

    public SendingStatus getSendingStatus() {
        return sendingStatus;
    }
}
