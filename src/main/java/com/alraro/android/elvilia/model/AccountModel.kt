package com.alraro.android.elvilia.model

import f.e.f.t.c

/**
 * Defaults describe success: httpCode and code start as "200" and message as "Ok", so a body
 * lacking them reads as success.
 */
data class AccountModel(
        @c("httpCode") var httpCode: String? = "200",
        @c("code") val errorCode: String? = "200",
        @c("message") val errorMessage: String? = "Ok",
        @c("uuid") var uuid: String? = null,                //	계정 UUID
        @c("nickName") var nickName: String? = null,        //	닉네임
        @c("profileUrl") var profileUrl: String? = null,    //	프로필 URL
        @c("email") var email: String? = null,                //	이메일
        @c("extType") var extType: String? = null,            // 	외부계정 유형
        @c("initial") var initial: Boolean? = null,            //	최초 로그인 여부
        @c("pushFlag") var pushFlag: Boolean? = null,        //	푸쉬수신 여부
        @c("token") var token: String? = null,                //	계정 토큰
        @c("refreshToken") var refreshToken: String? = null, //	리프레쉬 토큰
        @c("referralCode") var referralCode: String? = null  //  크리에이터 레퍼럴 코드
)
