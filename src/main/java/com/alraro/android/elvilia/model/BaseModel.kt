package com.alraro.android.elvilia.model

import com.google.gson.annotations.SerializedName

/**
 * The bare reply envelope, for calls that answer with no data of their own (ping, sign-out,
 * hearts). Defaults read as success.
 */
data class BaseModel(
    @SerializedName("httpCode")
    var httpCode: String? = "200",
    @SerializedName("code")
    val errorCode: String? = "200",
    @SerializedName("message")
    val errorMessage: String? = "Ok"
)
