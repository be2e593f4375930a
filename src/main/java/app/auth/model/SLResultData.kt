/*
 * Gson fills this payload from JSON. The code, token and userId fields may be null, while
 * providerType is declared non-null.
 */
package app.auth.model

import com.google.gson.annotations.SerializedName
import com.alraro.android.slmobilesdk.base.enum_.ProviderType

data class SLResultData(
    @SerializedName("code")
    val code: Int?,
    @SerializedName("providerType")
    val providerType: ProviderType,
    @SerializedName("token")
    val token: String?,
    @SerializedName("userId")
    val userId: String?
)
