/*
 * Feeds the result of a paged HistoryModel request into one LiveData, one value per call. Success
 * bodies pass through unchanged. Error bodies become models tagged with the HTTP status code, and
 * connection-level problems become fixed-code models or null. Because values are assigned with
 * setValue, the callback must run on the main thread.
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

class HistoryPageCallback(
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
                // The generic Throwable here ends in the else branch of onFailure, setting null
                // and printing a stack trace.
                onFailure(call, Throwable("Server Error"))
            }
        } else {
            response.errorBody()?.charStream()?.let { stream ->
                try {
                    val result = Gson().fromJson(stream, HistoryModel::class.java)
                    result?.apply {
                        // If the error JSON parses to null, this is skipped and null is set;
                        // otherwise a 500 sets httpCode to "500".
                        httpCode = response.raw().code.toString()
                    }
                    liveData.value = result
                } catch (e: Exception) {
                    onFailure(call, Throwable("Server Error"))
                }
            } ?: run {
                // Runs when the error response has no body, giving a model with the status code in
                // the first two arguments.
                liveData.value = HistoryModel(response.raw().code.toString(), response.raw().code.toString(), response.raw().message)
            }
        }
    }

    override fun onFailure(call: Call<HistoryModel>, t: Throwable) {
        when (t) {
            is SocketTimeoutException -> {
                // A socket timeout is reported with the HTTP Request Timeout code 408 as text.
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
