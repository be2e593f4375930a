/*
 * Bridges a Retrofit ConcertEnterModel call to a LiveData that receives one value per completed
 * call. On success it gets the parsed body. On an HTTP error it gets the error body parsed as the
 * same model, with httpCode overwritten by the status code. Transport failures are sorted by
 * exception type in onFailure, and setValue requires the main thread.
 */
package app.data.repository

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.alraro.android.elvilia.model.ConcertEnterModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.ar.NoConnectivityException
import java.net.SocketTimeoutException

class ConcertEnterCallback(
        private val liveData: MutableLiveData<ConcertEnterModel?>
) : Callback<ConcertEnterModel> {

    override fun onResponse(
            call: Call<ConcertEnterModel>,
            response: Response<ConcertEnterModel>
    ) {
        if (response.isSuccessful) {
            response.body()?.also {
                liveData.value = it
            } ?: run {
                // This plain Throwable matches neither typed branch below, so a missing success
                // body surfaces as null.
                onFailure(call, Throwable("Server Error"))
            }
        } else {
            response.errorBody()?.charStream()?.let { stream ->
                try {
                    val result = Gson().fromJson(stream, ConcertEnterModel::class.java)
                    result?.apply {
                        // The status is written after parsing, so it replaces any httpCode present
                        // in the error JSON; a 401 yields "401".
                        httpCode = response.raw().code.toString()
                    }
                    liveData.value = result
                } catch (e: Exception) {
                    onFailure(call, Throwable("Server Error"))
                }
            } ?: run {
                // Reached only when there is no error body; the status code text fills the first
                // two arguments.
                liveData.value = ConcertEnterModel(response.raw().code.toString(), response.raw().code.toString(), response.raw().message)
            }
        }
    }

    override fun onFailure(call: Call<ConcertEnterModel>, t: Throwable) {
        when (t) {
            is SocketTimeoutException -> {
                liveData.value = ConcertEnterModel("408", "408", "Socket Time out. Please try again.")
            }
            is NoConnectivityException -> {
                liveData.value = ConcertEnterModel("998", "998", "No connectivity exception")
            }
            else -> {
                // Null is the signal for failures that are neither a timeout nor lost
                // connectivity.
                liveData.value = null
                t.printStackTrace()
            }
        }
    }

}
