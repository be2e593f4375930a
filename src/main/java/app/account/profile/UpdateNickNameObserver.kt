/*
 * Passes each non-null nickname update response to ResponseHandler with its HTTP code and a new
 * NickNameUpdateHandler. It uses the activity reached through the adapter's current factory.
 */
package app.account.profile

import androidx.lifecycle.Observer
import app.databinding.ResponseHandler
import com.alraro.android.elvilia.model.UpdateNickNameModel

class UpdateNickNameObserver<T> constructor(val callback: ProfileFragment.ProfileViewModelFactory.AccountProfileCallbackAdapter) : Observer<T> {

    override fun onChanged(response: T) {
        // The cast assumes each emission is an UpdateNickNameModel or null. A null response is
        // ignored.
        val model = response as UpdateNickNameModel?
        if (model != null) {
            val activity = callback.viewModelFactory.activity
            ResponseHandler.handleResponse(activity, model.httpCode, NickNameUpdateHandler(this, model))
        }
    }
}
