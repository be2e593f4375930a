package com.alraro.android.elvilia.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Parcelable because it travels inside MainItemModel; every field is null when absent.
 */
@Parcelize
data class MetaDataModel(
    @SerializedName("sponsor")
    val sponsor: String? = null,
    @SerializedName("rated")
    val rated: String? = null,
    @SerializedName("runningTime")
    val runningTime: String? = null,
    @SerializedName("cast")
    val cast: String? = null
) : Parcelable
