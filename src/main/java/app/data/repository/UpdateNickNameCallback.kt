package app.data.repository

import app.ar.NoConnectivityException
import com.google.gson.Gson
import com.alraro.android.elvilia.model.UpdateNickNameModel
import java.net.SocketTimeoutException
import p.r.s_2
import y.d
import y.f_2
import y.g0

/**
 * Mirrors the account and token callbacks: callback.b receives a parsed model, a coded error
 * model, or null.
 */
class UpdateNickNameCallback(private val callback: s_2) : f_2<UpdateNickNameModel> {
    override fun a(call: d<UpdateNickNameModel>, response: g0<UpdateNickNameModel>) {
        if (response.a()) {
            response.b?.let {
                callback.b(it)
            } ?: a(call, Throwable("Server Error"))
        } else {
            if (response.c?.a() != null) {
                response.c?.let {
                    it.a()?.let { reader ->
                        try {
                            val account = Gson().fromJson(reader, UpdateNickNameModel::class.java)
                            // The error body is parsed into the same model type and the HTTP
                            // status code is copied into httpCode.
                            account?.httpCode = response.a.X.toString()
                            callback.b(account)
                        } catch (ex: Exception) {
                            // An error body that cannot be parsed goes through the failure path
                            // and so yields callback.b(null).
                            a(call, Throwable("Server Error"))
                        }
                    }
                }

            } else {
                // With no readable error body, a model is built from the status code, repeated,
                // plus the status message.
                callback.b(UpdateNickNameModel(response.a.X.toString(), response.a.X.toString(), response.a.W))
            }
        }
    }

    override fun a(call: d<UpdateNickNameModel>, t: Throwable) {
        if (t is SocketTimeoutException) {
            // Timeouts map to 408 and connectivity loss to 998, so callers can show a retry
            // message rather than a generic failure.
            callback.b(UpdateNickNameModel("408", "408", "Socket Time out. Please try again."))
        } else if (t is NoConnectivityException) {
            callback.b(UpdateNickNameModel("998", "998", "No connectivity exception"))
        } else {
            callback.b(null)
            t.printStackTrace()
        }
    }
}
