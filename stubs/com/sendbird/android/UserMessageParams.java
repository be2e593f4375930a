// Stand-in for the SendBird Chat SDK v3, which is not served: what a user message is sent with.
package com.sendbird.android;

public class UserMessageParams {
    String message;
    String data;
    String customType;

    public UserMessageParams() {
    }

    public UserMessageParams(String message) {
        this.message = message;
    }

    public UserMessageParams setMessage(String message) {
        this.message = message;
        return this;
    }

    public UserMessageParams setData(String data) {
        this.data = data;
        return this;
    }

    public UserMessageParams setCustomType(String customType) {
        this.customType = customType;
        return this;
    }
}
