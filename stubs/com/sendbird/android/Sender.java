// Stand-in for the SendBird Chat SDK v3, which is not served: the author of a message, a copy of
// the user's details at sending time.
package com.sendbird.android;

public class Sender extends User {
    Sender(User user) {
        super(user.getUserId(), user.getNickname(), user.getProfileUrl());
    }
}
