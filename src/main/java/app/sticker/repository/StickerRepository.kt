package app.sticker.repository

import com.alraro.android.sticker.model.StickerModel

import app.network.StickerApiFactory
import app.sticker.api.StickerApi

import p.r.s_2

class StickerRepository {
    // Fetched Stickers
    var stickersLiveData: s_2<StickerModel> = s_2()

    private var api: StickerApi? = null

    fun setBaseUrl(baseUrl: String) {
        api = StickerApiFactory.create(baseUrl)
    }

    fun fetchStickers(): s_2<StickerModel> {
        // Each call swaps in a new holder, so callers must watch the returned instance, not one
        // from an earlier call.
        stickersLiveData = s_2()
        // Until setBaseUrl runs, api is null and no request is sent.
        api?.fetchStickers()?.enqueue(StickerCallback(stickersLiveData))
        return stickersLiveData
    }

    companion object {
        private val instance: StickerRepository by lazy { StickerRepository() }

        fun getInstance(): StickerRepository = instance
    }
}
