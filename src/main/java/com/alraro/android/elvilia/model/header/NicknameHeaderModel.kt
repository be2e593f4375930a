/*
 * Holds one nullable, read-only nickname that Gson maps to the JSON key "nickname".
 */
package com.alraro.android.elvilia.model.header

import com.google.gson.annotations.SerializedName

data class NicknameHeaderModel(
    @SerializedName("nickname")
    val nickname: String?
)
