/*
 * Converts Retrofit outcomes of a token request into TokenModel values on the supplied
 * MutableLiveData. Successful bodies pass straight through, while error replies are read with Gson
 * into the same model and tagged with the status code. Transport errors are translated by
 * onFailure, which onResponse also calls when a success body is missing. LiveData values are set
 * synchronously, so these callbacks must run on the main thread.
 */
package app.data.repository

import app.ar.NoConnectivityException
import com.google.gson.Gson
import com.alraro.android.elvilia.model.TokenModel
import java.net.SocketTimeoutException
import androidx.lifecycle.MutableLiveData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Same flow as AccountCallback: each response or failure ends in exactly one callback.value set, null
 * only for unrecognised failures.
 */
class TokenCallback(private val callback: MutableLiveData<TokenModel>) : Callback<TokenModel> {
    override fun onResponse(call: Call<TokenModel>, response: Response<TokenModel>) {
        if (response.isSuccessful) {
            // An empty 2xx body is not an error reply, so it reaches onFailure as a generic
            // Throwable and yields null.
            response.body()?.let {
                callback.value = it
            } ?: onFailure(call, Throwable("Server Error"))
        } else {
            if (response.errorBody()?.charStream() != null) {
                response.errorBody()?.let {
                    it.charStream()?.let { reader ->
                        try {
                            // Error JSON is parsed as a TokenModel; httpCode then carries the raw
                            // status, for example "400". If Gson returns null, for instance for an
                            // empty body, null is stored.
                            val token = Gson().fromJson(reader, TokenModel::class.java)
                            token?.httpCode = response.raw().code.toString()
                            callback.value = token
                        } catch (ex: Exception) {
                            // Malformed error JSON is treated like an empty success body and ends
                            // in callback.value = null.
                            onFailure(call, Throwable("Server Error"))
                        }
                    }
                }

            } else {
                // Used when there is no error body: both code fields get the status as text and
                // the message gets the reason phrase.
                callback.value = TokenModel(response.raw().code.toString(), response.raw().code.toString(), response.raw().message)
            }
        }
    }

    override fun onFailure(call: Call<TokenModel>, t: Throwable) {
        // A timeout becomes code 408, and a missing network, detected by ConnectivityInterceptor,
        // becomes the local code 998.
        if (t is SocketTimeoutException) {
            callback.value = TokenModel("408", "408", "Socket Time out. Please try again.")
        } else if (t is NoConnectivityException) {
            callback.value = TokenModel("998", "998", "No connectivity exception")
        } else {
            // Any other failure clears the value to null and only logs the stack trace.
            callback.value = null
            t.printStackTrace()
        }
    }
}
