// Stand-in for the Kakao SDK v1, which is not served: only the members the app calls.
package com.kakao.auth;

public enum AuthType {
    KAKAO_TALK,
    KAKAO_STORY,
    KAKAO_ACCOUNT,
    KAKAO_LOGIN_ALL
}
