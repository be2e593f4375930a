/*
 * One setting item: its type, main and content text, a data string and display flags; only
 * isEnterVisible has a default (true), so Gson callers supply the rest.
 */
package com.alraro.android.elvilia.model

import com.alraro.android.elvilia.enums.SettingItemType

import com.google.gson.annotations.SerializedName

data class SettingModel(
    @SerializedName("type")
    var type: SettingItemType,
    @SerializedName("mainText")
    var mainText: String?,
    @SerializedName("contentText")
    var contentText: String?,
    @SerializedName("data")
    var data: String?,
    @SerializedName("isBottomDiv")
    var isBottomDiv: Boolean?,
    @SerializedName("isEnterVisible")
    var isEnterVisible: Boolean = true
)
