/*
 * Holds one shared repository that fetches stickers through the Retrofit API built for a base url,
 * so setBaseUrl must be called first.
 */
package app.sticker.repository

import com.alraro.android.sticker.model.StickerModel

import app.network.StickerApiFactory
import app.sticker.api.StickerApi

import androidx.lifecycle.MutableLiveData

class StickerRepository {
    // Fetched Stickers
    var stickersLiveData: MutableLiveData<StickerModel> = MutableLiveData()

    private var api: StickerApi? = null

    fun setBaseUrl(baseUrl: String) {
        api = StickerApiFactory.createStickerApi(baseUrl)
    }

    /**
     * Each call creates new LiveData, which StickerCallback fills or sets to null; with no base
     * url set, no request is sent and the LiveData stays empty.
     */
    fun fetchStickers(): MutableLiveData<StickerModel> {
        stickersLiveData = MutableLiveData()
        api?.fetchStickers()?.enqueue(StickerCallback(stickersLiveData))
        return stickersLiveData
    }

    companion object {
        private val repository: StickerRepository by lazy { StickerRepository() }

        fun getInstance(): StickerRepository = repository
    }
}
