/*
 * Carries an account reply mapped by Gson from JSON: status fields from the keys httpCode, code
 * and message, then profile data, a push flag and a token pair.
 */
package com.alraro.android.elvilia.model

import com.google.gson.annotations.SerializedName

/**
 * The status fields default to "200", "200" and "Ok", so an instance built without arguments reads
 * as success; errorCode and errorMessage are val and fixed after creation, while every other field
 * is var and can be changed.
 */
data class AccountModel(
        @SerializedName("httpCode") var httpCode: String? = "200",
        @SerializedName("code") val errorCode: String? = "200",
        @SerializedName("message") val errorMessage: String? = "Ok",
        @SerializedName("uuid") var uuid: String? = null,                //	계정 UUID
        @SerializedName("nickName") var nickName: String? = null,        //	닉네임
        @SerializedName("profileUrl") var profileUrl: String? = null,    //	프로필 URL
        @SerializedName("email") var email: String? = null,                //	이메일
        @SerializedName("extType") var extType: String? = null,            // 	외부계정 유형
        @SerializedName("initial") var initial: Boolean? = null,            //	최초 로그인 여부
        @SerializedName("pushFlag") var pushFlag: Boolean? = null,        //	푸쉬수신 여부
        @SerializedName("token") var token: String? = null,                //	계정 토큰
        @SerializedName("refreshToken") var refreshToken: String? = null, //	리프레쉬 토큰
        @SerializedName("referralCode") var referralCode: String? = null  //  크리에이터 레퍼럴 코드
)
