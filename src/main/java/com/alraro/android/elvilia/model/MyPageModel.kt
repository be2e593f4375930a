package com.alraro.android.elvilia.model

import com.google.gson.annotations.SerializedName

/**
 * My page: the first page of each of the three ticket histories.
 */
data class MyPageModel(
    @SerializedName("httpCode")
    var httpCode: String? = "200",
    @SerializedName("code")
    val errorCode: String? = "200",
    @SerializedName("message")
    val errorMessage: String? = "Ok",
    @SerializedName("reserved")
    val reserved: HistoryModel? = null,
    @SerializedName("watched")
    val watched: HistoryModel? = null,
    @SerializedName("passed")
    val passed: HistoryModel? = null
)
