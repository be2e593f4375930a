package com.alraro.android.elvilia.model

import com.google.gson.annotations.SerializedName

/**
 * One announcement popup of the app version reply; link is handed to the scheme handler.
 */
data class PopupModel(
    @SerializedName("uuid")
    val uuid: String? = null,
    @SerializedName("thumbnailUrl")
    val thumbnailUrl: String? = null,
    @SerializedName("link")
    val link: String? = null
)
