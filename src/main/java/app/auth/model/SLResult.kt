/*
 * Gson maps the JSON keys isSucceed and data to a success flag and an optional payload.
 */
package app.auth.model

import com.google.gson.annotations.SerializedName

data class SLResult(
    @SerializedName("isSucceed")
    val isSucceed: Boolean,
    @SerializedName("data")
    val data: SLResultData?
)
