/*
 * Holds one item parsed from JSON by Gson, where each property's SerializedName gives its key, and
 * lets it pass between Android components as a Parcelable. writeToParcel writes every property in
 * constructor order, and CREATOR.createFromParcel reads them back in that same order, passing them
 * positionally to the constructor. Adding, removing or moving a property therefore means changing
 * the constructor, the writer and the reader together. Strings, string lists and nested
 * parcelables handle null themselves, while each nullable Int, Float and Boolean is written as a
 * presence flag followed by its value.
 */
package com.alraro.android.elvilia.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * httpCode is the only var, so it can be reassigned after construction. httpCode, errorCode and
 * errorMessage default to "200", "200" and "Ok" when the constructor is called without them; every
 * other property defaults to null.
 */
data class MainItemModel(
    @SerializedName("httpCode")
    var httpCode: String? = "200",
    @SerializedName("code")
    val errorCode: String? = "200",
    @SerializedName("message")
    val errorMessage: String? = "Ok",
    @SerializedName("uuid")
    val uuid: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("mainPosterUrl")
    val mainPosterUrl: String? = null,
    @SerializedName("thumbnailUrl")
    val thumbnailUrl: String? = null,
    @SerializedName("streamingUrl_2d")
    val streamingUrl: String? = null,
    @SerializedName("streamingUrl_360")
    val streamingUrl360: String? = null,
    @SerializedName("thumbnails")
    val thumbnails: List<String>? = null,
    @SerializedName("videos")
    val videos: List<String>? = null,
    @SerializedName("maxAudience")
    val maxAudience: Int? = null,
    @SerializedName("startTime")
    val startTime: String? = null,
    @SerializedName("endTime")
    val endTime: String? = null,
    @SerializedName("isEnded")
    val isEnded: Boolean? = null,
    @SerializedName("metadata")
    val metadata: MetaDataModel? = null,
    @SerializedName("createdAt")
    val createdAt: String? = null,
    @SerializedName("updatedAt")
    val updatedAt: String? = null,
    @SerializedName("usersconcert")
    val usersConcert: UsersConcertModel? = null,
    @SerializedName("audience")
    val audience: Int? = null,
    @SerializedName("angle_360")
    val angle360: Float? = null,
    @SerializedName("isBackStageOn")
    val isBackStageOn: Boolean? = null,
    @SerializedName("outsideVolume")
    val outsideVolume: Float? = null,
    @SerializedName("channels")
    val channels: List<ChannelModel>? = null,
    @SerializedName("isVodOn")
    val isVodOn: Boolean? = null,
    @SerializedName("vodStartAt")
    val vodStartAt: String? = null,
    @SerializedName("vodEndAt")
    val vodEndAt: String? = null,
    @SerializedName("vodDurationInHour")
    val vodDurationInHour: Int? = null
) : Parcelable {

    // Each write must sit at the same position as its matching read in createFromParcel, because
    // one field out of place shifts every later read. For a nullable primitive, the flag is
    // written even when the value is null: id = 42 writes 1 then 42, while a null id writes only
    // 0.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(httpCode)
        parcel.writeString(errorCode)
        parcel.writeString(errorMessage)
        parcel.writeString(uuid)
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(status)
        parcel.writeString(mainPosterUrl)
        parcel.writeString(thumbnailUrl)
        parcel.writeString(streamingUrl)
        parcel.writeString(streamingUrl360)
        // writeStringList handles a null list itself, and createStringArrayList on the reading
        // side gives null back, so these lists need no presence flag.
        parcel.writeStringList(thumbnails)
        parcel.writeStringList(videos)
        if (maxAudience != null) {
            parcel.writeInt(1)
            parcel.writeInt(maxAudience)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        if (isEnded != null) {
            parcel.writeInt(1)
            // Booleans are stored as ints. For example, isEnded = false writes flag 1 then 0,
            // which the reader turns back into false rather than null.
            parcel.writeInt(if (isEnded) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        // writeParcelable records null on its own, so metadata and usersConcert need no extra
        // flag; the reader uses readParcelable at the matching position.
        parcel.writeParcelable(metadata, flags)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        parcel.writeParcelable(usersConcert, flags)
        if (audience != null) {
            parcel.writeInt(1)
            parcel.writeInt(audience)
        } else {
            parcel.writeInt(0)
        }
        if (angle360 != null) {
            parcel.writeInt(1)
            // Float values follow their flag with writeFloat, and the reader must use readFloat at
            // the same position.
            parcel.writeFloat(angle360)
        } else {
            parcel.writeInt(0)
        }
        if (isBackStageOn != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isBackStageOn) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (outsideVolume != null) {
            parcel.writeInt(1)
            parcel.writeFloat(outsideVolume)
        } else {
            parcel.writeInt(0)
        }
        // Channels are written as a flag, then a count, then each element. An empty list writes 1
        // and 0, so it comes back as an empty list, not as null.
        if (channels != null) {
            parcel.writeInt(1)
            parcel.writeInt(channels.size)
            channels.forEach {
                parcel.writeParcelable(it, flags)
            }
        } else {
            parcel.writeInt(0)
        }
        if (isVodOn != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isVodOn) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(vodStartAt)
        parcel.writeString(vodEndAt)
        if (vodDurationInHour != null) {
            parcel.writeInt(1)
            parcel.writeInt(vodDurationInHour)
        } else {
            parcel.writeInt(0)
        }
    }

    // Returns 0, declaring that the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Android looks up the static CREATOR field to rebuild instances, which is why this companion
    // object bears that name.
    companion object CREATOR : Parcelable.Creator<MainItemModel> {
        // Nullable values are preceded by a presence flag (0 = null)
        override fun createFromParcel(parcel: Parcel): MainItemModel {
            // Kotlin evaluates these arguments left to right, so each read takes from the parcel
            // in the order writeToParcel wrote it. The arguments are positional and must follow
            // the constructor order.
            return MainItemModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readParcelable(MainItemModel::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(MainItemModel::class.java.classLoader),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readFloat() else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readFloat() else null,
                if (parcel.readInt() != 0) {
                    // The count is read only after a nonzero flag, and it sizes the list before
                    // the elements are read.
                    val size = parcel.readInt()
                    // The element type is nullable because readParcelable returns a nullable
                    // value. The later cast changes only the static type and does not check the
                    // elements.
                    val list = ArrayList<ChannelModel?>(size)
                    repeat(size) {
                        // Each channel is loaded with MainItemModel's class loader.
                        list.add(parcel.readParcelable(MainItemModel::class.java.classLoader))
                    }
                    @Suppress("UNCHECKED_CAST")
                    list as List<ChannelModel>
                } else {
                    null
                },
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        /**
         * The framework calls this to allocate arrays of this type, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<MainItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
