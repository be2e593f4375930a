package app.data.repository

import app.ar.NoConnectivityException
import com.google.gson.Gson
import com.alraro.android.elvilia.model.AccountModel
import java.net.SocketTimeoutException
import p.r.s_2
import y.d
import y.f_2
import y.g0

/**
 * Every outcome reaches callback.b exactly once: the parsed model, a model carrying an HTTP or
 * local status code, or null for unexpected failures.
 */
class AccountCallback(private val callback: s_2) : f_2<AccountModel> {
    override fun a(call: d<AccountModel>, response: g0<AccountModel>) {
        if (response.a()) {
            response.b?.let {
                callback.b(it)
            } ?: a(call, Throwable("Server Error"))
        } else {
            if (response.c?.a() != null) {
                response.c?.let {
                    it.a()?.let { reader ->
                        try {
                            val account = Gson().fromJson(reader, AccountModel::class.java)
                            // The error body is parsed as the same model, then stamped with the
                            // HTTP status code so callers can tell it from a success.
                            account?.httpCode = response.a.X.toString()
                            callback.b(account)
                        } catch (ex: Exception) {
                            a(call, Throwable("Server Error"))
                        }
                    }
                }

            } else {
                // With no error body, the status code fills the first two fields and the status
                // message the third.
                callback.b(AccountModel(response.a.X.toString(), response.a.X.toString(), response.a.W))
            }
        }
    }

    override fun a(call: d<AccountModel>, t: Throwable) {
        if (t is SocketTimeoutException) {
            // Timeouts and lost connectivity become models with the local codes 408 and 998
            // instead of null.
            callback.b(AccountModel("408", "408", "Socket Time out. Please try again."))
        } else if (t is NoConnectivityException) {
            callback.b(AccountModel("998", "998", "No connectivity exception"))
        } else {
            callback.b(null)
            t.printStackTrace()
        }
    }
}
