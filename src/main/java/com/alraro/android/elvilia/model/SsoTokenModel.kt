/*
 * Gson-mapped SSO token reply; "code" and "message" map to errorCode and errorMessage, defaulting
 * to "200"/"Ok", with ssoToken null.
 */
package com.alraro.android.elvilia.model

import com.google.gson.annotations.SerializedName

data class SsoTokenModel(
    @SerializedName("httpCode")
    var httpCode: String? = "200",
    @SerializedName("code")
    val errorCode: String? = "200",
    @SerializedName("message")
    val errorMessage: String? = "Ok",
    @SerializedName("ssoToken")
    var ssoToken: String? = null
)
