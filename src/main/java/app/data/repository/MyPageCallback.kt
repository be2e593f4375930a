/*
 * Resolves each MyPageModel call into a single LiveData update. Bodies from 2xx replies are set
 * directly, and error replies are parsed into MyPageModel with httpCode taken from the status. A
 * bodiless error yields a model built from the status and message. Failures become 408 or 998
 * models by exception type, or null.
 */
package app.data.repository

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.alraro.android.elvilia.model.MyPageModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.ar.NoConnectivityException
import java.net.SocketTimeoutException

class MyPageCallback(
        private val liveData: MutableLiveData<MyPageModel?>
) : Callback<MyPageModel> {

    override fun onResponse(
            call: Call<MyPageModel>,
            response: Response<MyPageModel>
    ) {
        if (response.isSuccessful) {
            response.body()?.also {
                liveData.value = it
            } ?: run {
                // A missing body on success is treated as a failure and ends as null.
                onFailure(call, Throwable("Server Error"))
            }
        } else {
            response.errorBody()?.charStream()?.let { stream ->
                try {
                    val result = Gson().fromJson(stream, MyPageModel::class.java)
                    result?.apply {
                        // Assigned after parsing, so a 400 response yields httpCode "400" whatever
                        // the JSON said.
                        httpCode = response.raw().code.toString()
                    }
                    liveData.value = result
                } catch (e: Exception) {
                    // Malformed error JSON becomes a generic failure and therefore null.
                    onFailure(call, Throwable("Server Error"))
                }
            } ?: run {
                // The status code string fills the first two arguments and the HTTP message the
                // third.
                liveData.value = MyPageModel(response.raw().code.toString(), response.raw().code.toString(), response.raw().message)
            }
        }
    }

    override fun onFailure(call: Call<MyPageModel>, t: Throwable) {
        when (t) {
            is SocketTimeoutException -> {
                liveData.value = MyPageModel("408", "408", "Socket Time out. Please try again.")
            }
            is NoConnectivityException -> {
                liveData.value = MyPageModel("998", "998", "No connectivity exception")
            }
            else -> {
                // Only failures that are neither a timeout nor a NoConnectivityException reach
                // this null.
                liveData.value = null
                t.printStackTrace()
            }
        }
    }

}
