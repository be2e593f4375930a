package app.main.viewmodel

import android.app.Application
import app.viewmodel.AppViewModel

/**
 * The contract is accepted but never stored or used.
 */
class SplashViewModel(application: Application, contract: SplashContract) :
    AppViewModel(application) {

    interface SplashContract

    init {
        // The context is fetched but not kept.
        getApplication<Application>().applicationContext
    }
}
