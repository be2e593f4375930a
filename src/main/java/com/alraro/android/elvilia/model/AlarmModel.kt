package com.alraro.android.elvilia.model

import com.google.gson.annotations.SerializedName

/**
 * The notification inbox: notices go to the pager, pushs to the list below it.
 */
data class AlarmModel(
    @SerializedName("httpCode")
    var httpCode: String? = "200",
    @SerializedName("code")
    val errorCode: String? = "200",
    @SerializedName("message")
    val errorMessage: String? = "Ok",
    @SerializedName("notices")
    val notices: List<AlarmItemModel>? = null,
    @SerializedName("pushs")
    val pushs: List<AlarmItemModel>? = null
)
