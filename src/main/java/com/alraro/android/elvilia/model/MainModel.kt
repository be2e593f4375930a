package com.alraro.android.elvilia.model

import com.google.gson.annotations.SerializedName

/**
 * One page of the concert list. lastId is the paging cursor for the next request.
 */
data class MainModel(
    @SerializedName("httpCode")
    var httpCode: String? = "200",
    @SerializedName("code")
    val errorCode: String? = "200",
    @SerializedName("message")
    val errorMessage: String? = "Ok",
    @SerializedName("results")
    val results: List<MainItemModel>? = null,
    @SerializedName("lastId")
    val lastId: Int? = null,
    @SerializedName("hasNewMessage")
    var hasNewMessage: Boolean? = null
)
