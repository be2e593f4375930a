/*
 * Carries the response for entering a concert. The first three fields hold the HTTP status, error
 * code and message, and the rest hold the success data: 2D and 360 signed cookies, channel and VOD
 * URLs and the user's VOD window as strings. It is Parcelable so it can be handed between Android
 * components, with the nested CookiesModel values written as Parcelables of their own.
 */
package com.alraro.android.elvilia.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * When built in code without arguments, the status fields start as "200", "200" and "Ok" and every
 * success field is null. httpCode is the only var, so it can be set after parsing.
 */
data class ConcertEnterModel(
    // Error
    @SerializedName("httpCode") var httpCode: String? = "200",
    @SerializedName("code") val errorCode: String? = "200",
    @SerializedName("message") val errorMessage: String? = "Ok",
    // Success
    @SerializedName("cookies_2d") val cookies2D: CookiesModel? = null,
    @SerializedName("cookies_360") val cookies360: CookiesModel? = null,
    @SerializedName("channelUrl") val channelUrl: String? = null,
    @SerializedName("vodUrl") val vodUrl: String? = null,
    @SerializedName("userVodStartAt") val userVodStartAt: String? = null,
    @SerializedName("userVodEndAt") val userVodEndAt: String? = null
) : Parcelable {

    override fun describeContents() = 0

    /**
     * This write order fixes the Parcel layout: seven strings and two Parcelables, interleaved.
     * createFromParcel reads purely by position, so both must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(httpCode)
        writeString(errorCode)
        writeString(errorMessage)
        // A null cookie is written as a null marker, so readParcelable returns null on the other
        // side.
        writeParcelable(cookies2D, flags)
        writeParcelable(cookies360, flags)
        writeString(channelUrl)
        writeString(vodUrl)
        writeString(userVodStartAt)
        writeString(userVodEndAt)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ConcertEnterModel> {
            override fun createFromParcel(parcel: android.os.Parcel) =
                with(parcel) {
                    // This class's class loader is passed so the CookiesModel creator can be found
                    // while reading the two nested cookie objects.
                    ConcertEnterModel(
                        readString(),
                        readString(),
                        readString(),
                        readParcelable(
                            ConcertEnterModel::class.java.classLoader
                        ),
                        readParcelable(
                            ConcertEnterModel::class.java.classLoader
                        ),
                        readString(),
                        readString(),
                        readString(),
                        readString()
                    )
                }

            override fun newArray(size: Int) = arrayOfNulls<ConcertEnterModel>(size)
        }
    }
}
