/*
 * Casts each main-data value to MainModel. When both the model and the fragment's context are
 * non-null, it passes the HTTP code to ResponseHandler together with a MainRequestCallback for
 * that response.
 */
package app.ui.main

import app.databinding.ResponseHandler
import com.alraro.android.elvilia.model.MainModel
import androidx.lifecycle.Observer

class MainModelObserver<T>(val refreshListener: MainFragment.RefreshListener) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        val model = data as MainModel?
        val context = refreshListener.fragment.context
        if (context != null && model != null) {
            ResponseHandler.handleResponse(context, model.httpCode, MainRequestCallback(context, this, model))
        }
    }
}
