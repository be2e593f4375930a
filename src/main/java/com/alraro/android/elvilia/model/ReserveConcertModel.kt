/*
 * Gson-mapped reservation reply; JSON "code" and "message" land in errorCode and errorMessage, and
 * the defaults describe a "200"/"Ok" unreserved success.
 */
package com.alraro.android.elvilia.model

import com.google.gson.annotations.SerializedName

data class ReserveConcertModel(
    @SerializedName("httpCode")
    var httpCode: String? = "200",
    @SerializedName("code")
    val errorCode: String? = "200",
    @SerializedName("message")
    val errorMessage: String? = "Ok",
    @SerializedName("reserved")
    val reserved: Boolean? = false

)
