/*
 * Holds the three CloudFront signed-cookie values, mapped by Gson from the "CloudFront-Policy",
 * "CloudFront-Signature" and "CloudFront-Key-Pair-Id" keys. It is Parcelable so ConcertEnterModel
 * can nest two of these objects inside its own Parcel.
 */
package com.alraro.android.elvilia.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CookiesModel(
    @SerializedName("CloudFront-Policy") val policy: String? = null,
    @SerializedName("CloudFront-Signature") val signature: String? = null,
    @SerializedName("CloudFront-Key-Pair-Id") val keyPairId: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(policy)
        writeString(signature)
        writeString(keyPairId)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<CookiesModel> {
            // Reads policy, signature and key pair id in the order writeToParcel wrote them; a
            // mismatch would assign the values to the wrong fields.
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                CookiesModel(
                    readString(),
                    readString(),
                    readString()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<CookiesModel>(size)
        }
    }
}
