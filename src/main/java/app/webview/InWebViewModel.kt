/*
 * Backs an in-app web page screen. It exposes the page title as read-only LiveData fed by setTitle
 * and forwards back-button clicks to the contract, which must implement
 * InWebViewActivityBackHandler for the cast to succeed.
 */
package app.webview

import android.app.Application
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.viewmodel.AppViewModel
import com.alraro.android.elvilia.R
import com.alraro.android.elvilia.activity.InWebViewActivityBackHandler

class InWebViewModel(
    application: Application,
    private val contract: Callback
) : AppViewModel(application) {

    interface Callback

    private val context = getApplication<Application>().applicationContext

    private val titleData = MutableLiveData<String>()

    val title: LiveData<String> get() = titleData

    fun onBackClick(view: View) {
        // Only the inweb_back_button id acts; clicks from other views are ignored.
        when (view.id) {
            R.id.inweb_back_button -> {
                (contract as InWebViewActivityBackHandler).onBackButtonClick()
            }
        }
    }

    fun setTitle(title: String) {
        titleData.value = title
    }
}
