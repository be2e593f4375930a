/*
 * Wraps a single mutable refreshToken, null by default, for Gson JSON mapping.
 */
package com.alraro.android.elvilia.model.header

import com.google.gson.annotations.SerializedName

data class LogoutHeaderModel (
    @SerializedName("refreshToken")
    var refreshToken: String? = null
)
