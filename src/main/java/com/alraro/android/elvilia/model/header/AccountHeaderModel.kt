/*
 * Holds a nullable extType and accessToken pair that Gson maps to JSON keys of the same names.
 */
package com.alraro.android.elvilia.model.header

import com.google.gson.annotations.SerializedName

data class AccountHeaderModel (
    @SerializedName("extType")
    val extType: String?,
    @SerializedName("accessToken")
    val accessToken: String?
)
