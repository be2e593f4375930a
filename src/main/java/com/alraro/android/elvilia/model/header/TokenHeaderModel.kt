/*
 * Pairs a token with a refreshToken, both mutable and null by default, for Gson mapping.
 */
package com.alraro.android.elvilia.model.header

import com.google.gson.annotations.SerializedName

data class TokenHeaderModel (
    @SerializedName("token")
    var token: String? = null,
    @SerializedName("refreshToken")
    var refreshToken: String? = null
)
