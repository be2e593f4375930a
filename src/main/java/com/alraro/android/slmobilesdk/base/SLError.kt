/*
 * Pairs each SDK error case with a numeric code. Success is 200, general errors start at 1000, and
 * each login provider has its own block.
 */
package com.alraro.android.slmobilesdk.base

class SLError {

    enum class ErrorCode(val code: Int) {
        SUCCESS(200),
        UNKNOWN(1000),
        NOT_INITIALIZED(1001),
        USER_CANCELED(1002),
        GOOGLE_PLAY_SERVICES_NOT_AVAILABLE(20001),
        FACEBOOK_LOGIN_ERROR(30001),
        KAKAO_LOGIN_ERROR(40001),
        LINE_LOGIN_ERROR(50001),
        LINE_LOGIN_ERROR_NULL_ID_TOKEN(50002),
        ;
    }
}
