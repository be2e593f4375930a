package app.data.repository

import app.ar.NoConnectivityException
import com.google.gson.Gson
import com.alraro.android.elvilia.model.TokenModel
import java.net.SocketTimeoutException
import p.r.s_2
import y.d
import y.f_2
import y.g0

/**
 * Same flow as AccountCallback: each response or failure ends in exactly one callback.b call, null
 * only for unrecognised failures.
 */
class TokenCallback(private val callback: s_2) : f_2<TokenModel> {
    override fun a(call: d<TokenModel>, response: g0<TokenModel>) {
        if (response.a()) {
            response.b?.let {
                callback.b(it)
            } ?: a(call, Throwable("Server Error"))
        } else {
            if (response.c?.a() != null) {
                response.c?.let {
                    it.a()?.let { reader ->
                        try {
                            val token = Gson().fromJson(reader, TokenModel::class.java)
                            // The error body is parsed as TokenModel and tagged with the HTTP
                            // status so it is not taken for a success.
                            token?.httpCode = response.a.X.toString()
                            callback.b(token)
                        } catch (ex: Exception) {
                            // Malformed error JSON is treated like an empty success body and ends
                            // in callback.b(null).
                            a(call, Throwable("Server Error"))
                        }
                    }
                }

            } else {
                callback.b(TokenModel(response.a.X.toString(), response.a.X.toString(), response.a.W))
            }
        }
    }

    override fun a(call: d<TokenModel>, t: Throwable) {
        if (t is SocketTimeoutException) {
            // Local code 408 marks a socket timeout, 998 a blocked request with no connectivity.
            callback.b(TokenModel("408", "408", "Socket Time out. Please try again."))
        } else if (t is NoConnectivityException) {
            callback.b(TokenModel("998", "998", "No connectivity exception"))
        } else {
            callback.b(null)
            t.printStackTrace()
        }
    }
}
