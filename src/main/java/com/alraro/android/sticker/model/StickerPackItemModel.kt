/*
 * One sticker within a pack, read from the url and keyword JSON keys. Either field is null when
 * its key is absent.
 */
package com.alraro.android.sticker.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class StickerPackItemModel(
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("keyword")
    val keyword: String? = null,
) : Parcelable
