/*
 * Holds the result of leaving a concert: status, error code and message defaults, plus a nullable
 * leaved flag.
 */
package com.alraro.android.elvilia.model

import com.google.gson.annotations.SerializedName

data class ConcertLeaveModel(
    @SerializedName("httpCode") var httpCode: String? = "200",
    @SerializedName("code") val errorCode: String? = "200",
    @SerializedName("message") val errorMessage: String? = "Ok",
    @SerializedName("leaved") val leaved: Boolean? = null
)
