/*
 * Gson maps four JSON string entries onto this holder.
 */
package com.alraro.android.elvilia.model

import com.google.gson.annotations.SerializedName

/**
 * Each field stays null when its key is absent.
 */
data class WebInfoModel (
    @SerializedName("homepage")
    val homepage: String? = null,
    @SerializedName("terms")
    val terms: String? = null,
    @SerializedName("opensource")
    val opensource: String? = null,
    @SerializedName("faqs")
    val faqs: String? = null
)
