/*
 * Watches one BaseModel emission and, when it reports HTTP code "400" with error code "1012",
 * wipes the account preferences, stops RepeatingTaskScheduler and restarts with the error message.
 */
package app.databinding

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.ar.OEUtils
import com.alraro.android.elvilia.model.BaseModel

class AuthErrorHandler(val context: Context, val source: LiveData<BaseModel>) : Observer<BaseModel> {

    override fun onChanged(baseModel: BaseModel?) {
        baseModel?.let {
            if (baseModel.httpCode == "400" && baseModel.errorCode == "1012") {
                val sp = context.getSharedPreferences(
                    "com.alraro.android.elvilia.preferences.account",
                    Context.MODE_PRIVATE
                )
                sp.edit().clear().apply()

                RepeatingTaskScheduler.stop()
                OEUtils.restartWithError(context, baseModel.errorMessage ?: "")
            }
        }

        // Runs for every emission, null included, so the handler acts on at most one value per
        // registration.
        source.removeObserver(this)
    }
}
