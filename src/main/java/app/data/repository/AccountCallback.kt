/*
 * Turns Retrofit results for an account request into AccountModel values for the LiveData the
 * caller observes. onResponse handles HTTP replies and passes an empty success body to onFailure,
 * which maps transport errors to coded models. Values are assigned directly, which LiveData allows
 * only on the main thread; Retrofit delivers its Android callbacks there by default.
 */
package app.data.repository

import app.ar.NoConnectivityException
import com.google.gson.Gson
import com.alraro.android.elvilia.model.AccountModel
import java.net.SocketTimeoutException
import androidx.lifecycle.MutableLiveData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Every outcome reaches callback.value exactly once: the parsed model, a model carrying an HTTP or
 * local status code, or null for unexpected failures.
 */
class AccountCallback(private val callback: MutableLiveData<AccountModel>) : Callback<AccountModel> {
    override fun onResponse(call: Call<AccountModel>, response: Response<AccountModel>) {
        if (response.isSuccessful) {
            // A 2xx reply with a null body is routed to onFailure with a plain Throwable, which
            // ends in null.
            response.body()?.let {
                callback.value = it
            } ?: onFailure(call, Throwable("Server Error"))
        } else {
            if (response.errorBody()?.charStream() != null) {
                response.errorBody()?.let {
                    it.charStream()?.let { reader ->
                        try {
                            // The error body is expected to share AccountModel's JSON shape, and
                            // httpCode is then set to the status, so a 401 reply gives httpCode
                            // "401". A null parse result is stored as null.
                            val account = Gson().fromJson(reader, AccountModel::class.java)
                            account?.httpCode = response.raw().code.toString()
                            callback.value = account
                        } catch (ex: Exception) {
                            // Any exception while parsing, including malformed JSON, goes to the
                            // failure path and yields null.
                            onFailure(call, Throwable("Server Error"))
                        }
                    }
                }

            } else {
                // Without an error body, the model is built from the status code twice plus the
                // HTTP reason phrase.
                callback.value = AccountModel(response.raw().code.toString(), response.raw().code.toString(), response.raw().message)
            }
        }
    }

    override fun onFailure(call: Call<AccountModel>, t: Throwable) {
        // 408 is used for timeouts. 998 is the local code for the NoConnectivityException that
        // ConnectivityInterceptor throws before any request is sent.
        if (t is SocketTimeoutException) {
            callback.value = AccountModel("408", "408", "Socket Time out. Please try again.")
        } else if (t is NoConnectivityException) {
            callback.value = AccountModel("998", "998", "No connectivity exception")
        } else {
            callback.value = null
            t.printStackTrace()
        }
    }
}
