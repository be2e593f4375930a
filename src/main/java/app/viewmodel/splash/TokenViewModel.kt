/*
 * Sends token and app-version requests through ApiRepository at splash time and keeps what each
 * call returns in the token and appVersion properties.
 */
package app.viewmodel.splash

import android.app.Application
import app.data.repository.ApiRepository
import app.viewmodel.AppViewModel
import com.alraro.android.elvilia.model.header.TokenHeaderModel

class TokenViewModel (application: Application, private val contract: TokenContract)
    : AppViewModel(application) {

    interface TokenContract

    private val context = getApplication<Application>().applicationContext

    /**
     * Wraps the access and refresh pair in a TokenHeaderModel; the returned value replaces token
     * on each call.
     */
    fun storeToken(token: String, refreshToken: String) {
        // Token fetch
        this.token = fetchToken(token, refreshToken)
    }

    private fun fetchToken(accessToken: String, refreshToken: String) = ApiRepository.getInstance().fetchToken(
        TokenHeaderModel(accessToken, refreshToken))

    /**
     * This only observes the app version request. No token is read here.
     */
    fun loadAppVersion() {
        appVersion = fetchAppVersion()
    }

    /**
     * Each call starts a new request through the shared repository instance.
     */
    private fun fetchAppVersion() = ApiRepository.getInstance().fetchAppVersion()

}
