/*
 * Maps a HistoryModel response or failure onto the given LiveData. A 2xx body is set directly. A
 * non-2xx reply is parsed from its error body with httpCode set to the HTTP status, or synthesized
 * from status and message when there is no body. In onFailure, a SocketTimeoutException gives code
 * 408, a NoConnectivityException gives 998, and everything else gives null.
 */
package app.data.repository

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.alraro.android.elvilia.model.HistoryModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.ar.NoConnectivityException
import java.net.SocketTimeoutException

class HistoryCallback(
        private val liveData: MutableLiveData<HistoryModel?>
) : Callback<HistoryModel> {

    override fun onResponse(
            call: Call<HistoryModel>,
            response: Response<HistoryModel>
    ) {
        if (response.isSuccessful) {
            response.body()?.also {
                liveData.value = it
            } ?: run {
                // An empty body on success takes the generic-failure path, so the LiveData
                // receives null.
                onFailure(call, Throwable("Server Error"))
            }
        } else {
            response.errorBody()?.charStream()?.let { stream ->
                try {
                    val result = Gson().fromJson(stream, HistoryModel::class.java)
                    result?.apply {
                        // A 422 reply with a JSON error body would produce a model whose httpCode
                        // is "422".
                        httpCode = response.raw().code.toString()
                    }
                    liveData.value = result
                } catch (e: Exception) {
                    // A malformed error body is converted into a failure rather than thrown, which
                    // leaves null in the LiveData.
                    onFailure(call, Throwable("Server Error"))
                }
            } ?: run {
                // The status code string is passed twice, followed by the HTTP message.
                liveData.value = HistoryModel(response.raw().code.toString(), response.raw().code.toString(), response.raw().message)
            }
        }
    }

    override fun onFailure(call: Call<HistoryModel>, t: Throwable) {
        when (t) {
            is SocketTimeoutException -> {
                liveData.value = HistoryModel("408", "408", "Socket Time out. Please try again.")
            }
            is NoConnectivityException -> {
                liveData.value = HistoryModel("998", "998", "No connectivity exception")
            }
            else -> {
                liveData.value = null
                t.printStackTrace()
            }
        }
    }

}
