// Stand-in for the SendBird Chat SDK v3, which is not served: the common part of every message.
package com.sendbird.android;

public abstract class BaseMessage {
    public enum SendingStatus { NONE, PENDING, FAILED, SUCCEEDED, CANCELED }

    final long messageId;
    final String channelUrl;
    final long createdAt;
    final String data;
    final String customType;

    BaseMessage(long messageId, String channelUrl, long createdAt, String data, String customType) {
        this.messageId = messageId;
        this.channelUrl = channelUrl;
        this.createdAt = createdAt;
        this.data = data == null ? "" : data;
        this.customType = customType == null ? "" : customType;
    }

    public long getMessageId() {
        return messageId;
    }

    public String getChannelUrl() {
        return channelUrl;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getData() {
        return data;
    }

    public String getCustomType() {
        return customType;
    }
}
