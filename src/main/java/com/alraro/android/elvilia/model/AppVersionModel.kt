package com.alraro.android.elvilia.model

import com.google.gson.annotations.SerializedName

/**
 * Reply of the app version check. The server message is read as message here; status is the
 * body's own result code, checked apart from httpCode.
 */
data class AppVersionModel(
    @SerializedName("httpCode")
    var httpCode: String? = "200",
    @SerializedName("code")
    val errorCode: String? = "200",
    @SerializedName("message")
    val message: String? = "Ok",
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("version")
    val version: String? = null,
    @SerializedName("webUrl")
    val webUrl: WebInfoModel? = null,
    @SerializedName("absix")
    val absix: AbsixModel? = null,
    @SerializedName("popups")
    val popups: List<PopupModel>? = null
)
