/*
 * Exposes the app version and token results of the ApiRepository singleton as read-only LiveData
 * for observers and subclasses.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.repository.ApiRepository
import com.alraro.android.elvilia.model.AppVersionModel
import com.alraro.android.elvilia.model.TokenModel

open class AppViewModel(application: Application) : AndroidViewModel(application) {

    var appVersion : MutableLiveData<AppVersionModel>
    var token : MutableLiveData<TokenModel>

    val appVersionData: LiveData<AppVersionModel>
        get() = appVersion

    val tokenData: LiveData<TokenModel>
        get() = token

    init {
        getApplication<Application>().applicationContext
        val apiRepository = ApiRepository.getInstance()
        // Both fields refer to the repository's LiveData objects as they stand at construction;
        // this class starts no request itself.
        appVersion = apiRepository.appVersionResult
        token = apiRepository.tokenResult
    }

}
