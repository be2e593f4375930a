/*
 * Gson-mapped push payload with an optional title, description, image URL and link, each null when
 * unset.
 */
package com.alraro.android.elvilia.model

import com.google.gson.annotations.SerializedName

data class PushModel(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("imgUrl")
    val imgUrl: String? = null,
    @SerializedName("link")
    val link: String? = null
)
