package com.alraro.android.elvilia.model

import com.google.gson.annotations.SerializedName

/**
 * One page of a ticket history (reserved, watched or past). lastId is the paging cursor.
 */
data class HistoryModel(
    @SerializedName("httpCode")
    var httpCode: String? = "200",
    @SerializedName("code")
    val errorCode: String? = "200",
    @SerializedName("message")
    val errorMessage: String? = "Ok",
    @SerializedName("lastId")
    val lastId: Int? = null,
    @SerializedName("results")
    val results: List<HistoryItemModel>? = null
)
