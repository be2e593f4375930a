/*
 * Waits once for a TokenModel from the LiveData and passes its httpCode to ResponseHandler with a
 * TokenRegisterCallback. observeForever must run on the main thread.
 */
package app.databinding

import com.alraro.android.elvilia.OEFirebaseMessagingService
import com.alraro.android.elvilia.model.TokenModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class TokenSyncTask(
    val source: MutableLiveData<TokenModel>,
    val service: OEFirebaseMessagingService
) : Runnable {

    override fun run() {
        source.observeForever(object : Observer<TokenModel> {
            override fun onChanged(model: TokenModel?) {
                model?.let {
                    ResponseHandler.handleResponse(
                        service,
                        it.httpCode,
                        TokenRegisterCallback(this@TokenSyncTask)
                    )
                }
                // Removing itself after the first change, including a null one, makes each run
                // handle exactly one response.
                source.removeObserver(this)
            }
        })
    }
}
