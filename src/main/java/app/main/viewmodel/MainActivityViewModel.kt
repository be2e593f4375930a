/*
 * Declares the main activity's contract interface and a view model that keeps no state of its own.
 */
package app.main.viewmodel

import android.app.Application
import app.viewmodel.AppViewModel

class MainActivityViewModel(application: Application, contract: MainActivityContract) :
    AppViewModel(application) {

    interface MainActivityContract

    init {
        getApplication<Application>().applicationContext
    }
}
