/*
 * Gson maps a token response onto this holder.
 */
package com.alraro.android.elvilia.model

import com.google.gson.annotations.SerializedName

/**
 * Keys "code" and "message" fill errorCode and errorMessage; all parameters are defaulted, so
 * missing keys keep "200"/"Ok".
 */
data class TokenModel (
    @SerializedName("httpCode")
    var httpCode: String? = "200",
    @SerializedName("code")
    val errorCode: String? = "200",
    @SerializedName("message")
    val errorMessage: String? = "Ok",
    @SerializedName("token")
    var token: String? = null,
    @SerializedName("refreshToken")
    var refreshToken: String? = null,
    @SerializedName("referralCode")
    var referralCode: String? = null
)
