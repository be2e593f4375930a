package com.alraro.android.elvilia.model

import com.google.gson.annotations.SerializedName

/**
 * isEmptyType is not sent by the server: HistoryItemModel(true) is the placeholder row shown for
 * an empty history.
 */
data class HistoryItemModel(
    val isEmptyType: Boolean = false,
    @SerializedName("uuid")
    val uuid: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("startTime")
    val startTime: String? = null,
    @SerializedName("mainPosterUrl")
    val mainPosterUrl: String? = null,
    @SerializedName("usersconcert")
    val usersConcert: UsersConcertModel? = null
)
