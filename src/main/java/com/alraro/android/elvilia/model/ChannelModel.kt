/*
 * Holds one channel's title, thumbnail URL and streaming URL, filled by Gson from JSON and written
 * to and rebuilt from an Android Parcel. The thumbnail arrives under the JSON key "thumbnailUrl"
 * but is exposed as imageUrl.
 */
package com.alraro.android.elvilia.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ChannelModel(
    @SerializedName("title") val title: String? = null,
    @SerializedName("thumbnailUrl") val imageUrl: String? = null,
    @SerializedName("streamingUrl") val streamingUrl: String? = null
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Writes the three strings in declaration order; null values are allowed, since every field is
     * nullable.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(title)
        writeString(imageUrl)
        writeString(streamingUrl)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ChannelModel> {
            // Reads the strings back in the same order they were written and passes them
            // positionally, so reordering either side would silently swap title, image and stream.
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                ChannelModel(
                    readString(),
                    readString(),
                    readString()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<ChannelModel>(size)
        }
    }
}
