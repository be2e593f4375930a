package com.alraro.android.elvilia.model

import com.google.gson.annotations.SerializedName

/**
 * One notice or push message; createdAt stays an unparsed UTC string.
 */
data class AlarmItemModel(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("createdAt")
    val createdAt: String? = null
)
