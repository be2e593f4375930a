/*
 * Delivers the result of a nickname update to the given MutableLiveData as an UpdateNickNameModel.
 * onResponse accepts a successful body as is, decodes error bodies with Gson into the same type
 * and stamps them with the HTTP status. A success without a body is passed to onFailure, which
 * maps timeouts and the interceptor's no-connectivity error to coded models. Because setValue is
 * used, callers rely on Retrofit invoking these methods on the main thread.
 */
package app.data.repository

import app.ar.NoConnectivityException
import com.google.gson.Gson
import com.alraro.android.elvilia.model.UpdateNickNameModel
import java.net.SocketTimeoutException
import androidx.lifecycle.MutableLiveData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Mirrors the account and token callbacks: callback.value receives a parsed model, a coded error
 * model, or null.
 */
class UpdateNickNameCallback(private val callback: MutableLiveData<UpdateNickNameModel>) : Callback<UpdateNickNameModel> {
    override fun onResponse(call: Call<UpdateNickNameModel>, response: Response<UpdateNickNameModel>) {
        if (response.isSuccessful) {
            // A success without a body still ends in null, through onFailure and its fallback
            // branch.
            response.body()?.let {
                callback.value = it
            } ?: onFailure(call, Throwable("Server Error"))
        } else {
            if (response.errorBody()?.charStream() != null) {
                response.errorBody()?.let {
                    it.charStream()?.let { reader ->
                        try {
                            // The server's error JSON is decoded as UpdateNickNameModel and its
                            // httpCode is overwritten with the status, so a 409 reply yields "409"
                            // whatever the body says. A null decode result is stored unchanged.
                            val result = Gson().fromJson(reader, UpdateNickNameModel::class.java)
                            result?.httpCode = response.raw().code.toString()
                            callback.value = result
                        } catch (ex: Exception) {
                            // An error body that cannot be parsed goes through the failure path
                            // and so yields callback.value = null.
                            onFailure(call, Throwable("Server Error"))
                        }
                    }
                }

            } else {
                // With no error body, the status text fills both code fields and the reason phrase
                // fills the message.
                callback.value = UpdateNickNameModel(response.raw().code.toString(), response.raw().code.toString(), response.raw().message)
            }
        }
    }

    override fun onFailure(call: Call<UpdateNickNameModel>, t: Throwable) {
        // Timeouts map to 408; NoConnectivityException, raised by ConnectivityInterceptor before
        // sending, maps to the local code 998.
        if (t is SocketTimeoutException) {
            callback.value = UpdateNickNameModel("408", "408", "Socket Time out. Please try again.")
        } else if (t is NoConnectivityException) {
            callback.value = UpdateNickNameModel("998", "998", "No connectivity exception")
        } else {
            // Unrecognised throwables reset the value to null so observers still receive exactly
            // one update.
            callback.value = null
            t.printStackTrace()
        }
    }
}
