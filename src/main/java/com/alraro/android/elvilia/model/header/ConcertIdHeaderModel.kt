/*
 * Carries one mutable concertUuid, null by default, under the JSON key "concertUuid".
 */
package com.alraro.android.elvilia.model.header

import com.google.gson.annotations.SerializedName

data class ConcertIdHeaderModel (
    @SerializedName("concertUuid")
    var concertUuid: String? = null
)
