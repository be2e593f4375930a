/*
 * Declares a single GET request on the stickers path that returns a Retrofit call for a
 * StickerModel.
 */
package app.sticker.api

import com.alraro.android.sticker.model.StickerModel

import retrofit2.Call
import retrofit2.http.GET

interface StickerApi {
    @GET("stickers")
    fun fetchStickers(): Call<StickerModel>
}
