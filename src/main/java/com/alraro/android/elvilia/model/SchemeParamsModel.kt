/*
 * Holds a scheme's title, URL and optional sso flag, read by Gson and passed between Android
 * components as a Parcelable. writeToParcel and Creator must agree on one order: title, url, then
 * the sso presence int.
 */
package com.alraro.android.elvilia.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SchemeParamsModel(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("sso")
    val sso: Boolean? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(url)
        // Presence flag first, then the value only when sso is set
        sso?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SchemeParamsModel> {
        override fun createFromParcel(parcel: Parcel): SchemeParamsModel {
            // Reads in write order; a zero presence int restores sso as null, while written ints 1
            // then 0 give false.
            return SchemeParamsModel(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<SchemeParamsModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SchemeParamsModel> = Creator()
    }
}
