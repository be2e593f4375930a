/*
 * Holds one Gson-mapped record of a title and uuid plus two periods, viral and pre, each with
 * start and end date strings and a URL; dates stay unparsed text.
 */
package com.alraro.android.elvilia.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and any field
 * missing from the JSON stays null.
 */
data class AbsixModel(
        @SerializedName("title") val title: String? = null,
        @SerializedName("uuid") val uuid: String? = null,
        @SerializedName("viralStartDate") val viralStartDate: String? = null,
        @SerializedName("viralEndDate") val viralEndDate: String? = null,
        @SerializedName("viralUrl") val viralUrl: String? = null,
        @SerializedName("preStartDate") val preStartDate: String? = null,
        @SerializedName("preEndDate") val preEndDate: String? = null,
        @SerializedName("preDescription") val preDescription: String? = null,
        @SerializedName("preUrl") val preUrl: String? = null
)
