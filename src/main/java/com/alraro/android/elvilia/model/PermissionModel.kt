package com.alraro.android.elvilia.model

import com.alraro.android.elvilia.enums.PermissionItemType

import com.google.gson.annotations.SerializedName

/**
 * One row of the permission consent list; mainIcon is a drawable id, null for the header.
 */
data class PermissionModel(
    @SerializedName("type")
    var type: PermissionItemType,
    @SerializedName("mainIcon")
    var mainIcon: Int?,
    @SerializedName("mainText")
    var mainText: String?,
    @SerializedName("contentText")
    var contentText: String?,
    @SerializedName("data")
    var data: String?,
    @SerializedName("isBottomDiv")
    var isBottomDiv: Boolean?
)
