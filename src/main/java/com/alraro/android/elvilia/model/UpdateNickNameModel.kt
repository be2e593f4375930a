/*
 * Gson maps a nickname-update response, with the resulting profile fields and status, onto this
 * holder.
 */
package com.alraro.android.elvilia.model

import com.google.gson.annotations.SerializedName

/**
 * Keys "code" and "message" fill errorCode and errorMessage; createdAt and updatedAt stay raw
 * strings, and are null when absent.
 */
data class UpdateNickNameModel(
    @SerializedName("httpCode")
    var httpCode: String? = "200",
    @SerializedName("code")
    val errorCode: String? = "200",
    @SerializedName("message")
    val errorMessage: String? = "Ok",
    @SerializedName("nickName")
    var nickName: String? = null,
    @SerializedName("profileUrl")
    var profileUrl: String? = null,
    @SerializedName("createdAt")
    var createdAt: String? = null,
    @SerializedName("updatedAt")
    var updatedAt: String? = null

)
