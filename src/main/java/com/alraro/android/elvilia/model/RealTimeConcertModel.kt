/*
 * Realtime Database snapshot of a concert's live state: counters default to 0 and flags to null,
 * and @IgnoreExtraProperties makes the Firebase mapper skip stored keys without a matching
 * property.
 */
package com.alraro.android.elvilia.model

import com.google.firebase.database.IgnoreExtraProperties

@IgnoreExtraProperties
data class RealTimeConcertModel(
    var reserved: Long? = 0,
    var watching: Long? = 0,
    var isLive: Boolean? = null,
    var is360On: Boolean? = null,
    var heart: Long? = 0,
    var heartThreshold: Long? = 0,
    var caption: String? = null
) {
    // Bean-style getters alongside the "is" accessors Kotlin generates
    fun getIsLive(): Boolean? = isLive

    fun getIs360On(): Boolean? = is360On
}
