/*
 * Sets one MainModel value on the LiveData for each finished call. On success the body is used. On
 * an HTTP error the error body is parsed into MainModel and its httpCode is set from the response
 * status. In onFailure, timeouts and NoConnectivityException produce fixed-code models, and any
 * other Throwable produces null.
 */
package app.data.repository

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.alraro.android.elvilia.model.MainModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.ar.NoConnectivityException
import java.net.SocketTimeoutException

class MainCallback(
        private val liveData: MutableLiveData<MainModel?>
) : Callback<MainModel> {

    override fun onResponse(
            call: Call<MainModel>,
            response: Response<MainModel>
    ) {
        if (response.isSuccessful) {
            response.body()?.also {
                liveData.value = it
            } ?: run {
                // Success with a null body goes through onFailure, whose else branch sets null.
                onFailure(call, Throwable("Server Error"))
            }
        } else {
            response.errorBody()?.charStream()?.let { stream ->
                try {
                    val result = Gson().fromJson(stream, MainModel::class.java)
                    result?.apply {
                        // Overwrites httpCode after parsing; a 403 becomes "403".
                        httpCode = response.raw().code.toString()
                    }
                    liveData.value = result
                } catch (e: Exception) {
                    // A parse exception is swallowed and turned into a failure, so the LiveData
                    // receives null.
                    onFailure(call, Throwable("Server Error"))
                }
            } ?: run {
                // With no error body, the status code text is used for both of the first two
                // arguments and the response message for the third.
                liveData.value = MainModel(response.raw().code.toString(), response.raw().code.toString(), response.raw().message)
            }
        }
    }

    override fun onFailure(call: Call<MainModel>, t: Throwable) {
        when (t) {
            is SocketTimeoutException -> {
                liveData.value = MainModel("408", "408", "Socket Time out. Please try again.")
            }
            is NoConnectivityException -> {
                liveData.value = MainModel("998", "998", "No connectivity exception")
            }
            else -> {
                // Any unrecognized Throwable, including the generic ones raised above, lands here.
                liveData.value = null
                t.printStackTrace()
            }
        }
    }

}
