/*
 * Carries one mutable registrationToken, null by default, which Gson maps under that key.
 */
package com.alraro.android.elvilia.model.header

import com.google.gson.annotations.SerializedName

data class FcmTokenHeaderModel (
    @SerializedName("registrationToken")
    var registrationToken: String? = null
)
