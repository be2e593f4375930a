package com.alraro.android.elvilia.model

import com.google.gson.annotations.SerializedName

/**
 * Reply of the push flag update; pushFlag is the flag the server now holds.
 */
data class PushFlagModel(
    @SerializedName("httpCode")
    var httpCode: String? = "200",
    @SerializedName("code")
    val errorCode: String? = "200",
    @SerializedName("message")
    val errorMessage: String? = "Ok",
    @SerializedName("pushFlag")
    val pushFlag: Boolean? = null
)
