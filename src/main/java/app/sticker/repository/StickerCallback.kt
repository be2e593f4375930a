package app.sticker.repository

import com.alraro.android.sticker.model.StickerModel

import androidx.lifecycle.MutableLiveData

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StickerCallback(private val liveData: MutableLiveData<StickerModel>) : Callback<StickerModel> {

    override fun onResponse(call: Call<StickerModel>, response: Response<StickerModel>) {
        // An unsuccessful HTTP status, like a successful response with no body, goes through
        // onFailure, which passes null.
        if (response.isSuccessful) {
            response.body()?.let(liveData::setValue) ?: onFailure(call, Throwable("Server Error"))
        } else {
            onFailure(call, Throwable("Server Error " + response.code()))
        }
    }

    override fun onFailure(call: Call<StickerModel>, t: Throwable) {
        liveData.value = null
        t.printStackTrace()
    }
}
