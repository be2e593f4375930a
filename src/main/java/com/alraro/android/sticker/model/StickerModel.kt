/*
 * Top-level sticker payload. Gson fills result with the list of packs, and Parcelize lets it be
 * passed in Bundles.
 */
package com.alraro.android.sticker.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class StickerModel(
    @SerializedName("result")
    val result: List<StickerPackModel>? = null,
) : Parcelable
