/*
 * Delivers the outcome of an AppVersionModel request to one LiveData. A response with a body is
 * set as it is, and an error response is decoded into the same model and stamped with its status
 * code. A socket timeout maps to code 408 and NoConnectivityException to 998, while any other
 * failure sets null and prints the stack trace.
 */
package app.data.repository

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.alraro.android.elvilia.model.AppVersionModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.ar.NoConnectivityException
import java.net.SocketTimeoutException

class AppVersionCallback(
        private val liveData: MutableLiveData<AppVersionModel?>
) : Callback<AppVersionModel> {

    override fun onResponse(
            call: Call<AppVersionModel>,
            response: Response<AppVersionModel>
    ) {
        if (response.isSuccessful) {
            response.body()?.also {
                liveData.value = it
            } ?: run {
                // An empty success body is reported as a generic failure, which ends as null.
                onFailure(call, Throwable("Server Error"))
            }
        } else {
            response.errorBody()?.charStream()?.let { stream ->
                try {
                    val result = Gson().fromJson(stream, AppVersionModel::class.java)
                    result?.apply {
                        httpCode = response.raw().code.toString()
                    }
                    liveData.value = result
                } catch (e: Exception) {
                    // Error JSON that cannot be parsed is routed through onFailure and likewise
                    // yields null.
                    onFailure(call, Throwable("Server Error"))
                }
            } ?: run {
                // For example, a 503 with no error body sets a model holding "503", "503" and the
                // response message.
                liveData.value = AppVersionModel(response.raw().code.toString(), response.raw().code.toString(), response.raw().message)
            }
        }
    }

    override fun onFailure(call: Call<AppVersionModel>, t: Throwable) {
        when (t) {
            is SocketTimeoutException -> {
                liveData.value = AppVersionModel("408", "408", "Socket Time out. Please try again.")
            }
            is NoConnectivityException -> {
                liveData.value = AppVersionModel("998", "998", "No connectivity exception")
            }
            else -> {
                liveData.value = null
                t.printStackTrace()
            }
        }
    }

}
