/*
 * Holds a concert purchase status read from JSON by Gson.
 */
package com.alraro.android.elvilia.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.alraro.android.elvilia.enums.ConcertPurchaseType

import kotlinx.parcelize.Parcelize

@Parcelize
data class UsersConcertModel(
    @SerializedName("status")
    val status: ConcertPurchaseType?
) : Parcelable
