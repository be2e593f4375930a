package app.databinding

import com.alraro.android.elvilia.OEFirebaseMessagingService
import com.alraro.android.elvilia.model.TokenModel
import p.r.s_2
import p.r.t_2

class TokenSyncTask(
    val source: s_2<TokenModel>,
    val service: OEFirebaseMessagingService
) : Runnable {

    override fun run() {
        source.a(object : t_2<TokenModel> {
            override fun a(model: TokenModel?) {
                // A null model skips response handling entirely.
                model?.let {
                    ResponseHandler.handleResponse(
                        service,
                        it.getHttpCode(),
                        TokenRegisterCallback(this@TokenSyncTask)
                    )
                }
                // Runs whether or not a model arrived, passing this same observer instance.
                source.b(this)
            }
        })
    }
}
