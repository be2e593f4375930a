/*
 * Turns each finished AlarmModel call into exactly one LiveData value. A successful body is set as
 * it is, and an error response is parsed into the same model tagged with its HTTP status. Timeouts
 * and lost connectivity become fixed-code models, and anything else becomes null. setValue is used
 * throughout, which LiveData only allows on the main thread.
 */
package app.data.repository

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.alraro.android.elvilia.model.AlarmModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.ar.NoConnectivityException
import java.net.SocketTimeoutException

class AlarmCallback(
        private val liveData: MutableLiveData<AlarmModel?>
) : Callback<AlarmModel> {

    override fun onResponse(
            call: Call<AlarmModel>,
            response: Response<AlarmModel>
    ) {
        if (response.isSuccessful) {
            response.body()?.also {
                liveData.value = it
            } ?: run {
                // A 2xx reply with an empty body falls into the else branch of onFailure, so
                // observers get null.
                onFailure(call, Throwable("Server Error"))
            }
        } else {
            response.errorBody()?.charStream()?.let { stream ->
                try {
                    val result = Gson().fromJson(stream, AlarmModel::class.java)
                    result?.apply {
                        // For a 404 whose error body parses, httpCode becomes "404" regardless of
                        // what the JSON held.
                        httpCode = response.raw().code.toString()
                    }
                    liveData.value = result
                } catch (e: Exception) {
                    onFailure(call, Throwable("Server Error"))
                }
            } ?: run {
                // Without an error body, a model is built from the status code text twice plus the
                // reason phrase.
                liveData.value = AlarmModel(response.raw().code.toString(), response.raw().code.toString(), response.raw().message)
            }
        }
    }

    override fun onFailure(call: Call<AlarmModel>, t: Throwable) {
        when (t) {
            is SocketTimeoutException -> {
                liveData.value = AlarmModel("408", "408", "Socket Time out. Please try again.")
            }
            is NoConnectivityException -> {
                liveData.value = AlarmModel("998", "998", "No connectivity exception")
            }
            else -> {
                liveData.value = null
                t.printStackTrace()
            }
        }
    }

}
