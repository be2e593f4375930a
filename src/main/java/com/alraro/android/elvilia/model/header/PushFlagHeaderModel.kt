/*
 * Holds a nullable Boolean pushFlag, null until set, for Gson JSON mapping.
 */
package com.alraro.android.elvilia.model.header

import com.google.gson.annotations.SerializedName

data class PushFlagHeaderModel (
    @SerializedName("pushFlag")
    var pushFlag: Boolean? = null
)
