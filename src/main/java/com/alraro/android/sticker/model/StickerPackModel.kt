/*
 * A sticker pack as read by Gson: id, name and icon URL, plus packData holding its
 * StickerPackItemModel entries. Every field stays null when its key is missing, so callers must
 * check for null.
 */
package com.alraro.android.sticker.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class StickerPackModel(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("packName")
    val packName: String? = null,
    @SerializedName("packIconUrl")
    val packIconUrl: String? = null,
    @SerializedName("packData")
    val packData: List<StickerPackItemModel>? = null,
) : Parcelable
