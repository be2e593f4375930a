/*
 * A view model with no data or actions; it keeps the application context, and the contract
 * parameter is not kept as a property.
 */
package app.elvilia.viewmodel

import android.app.Application
import android.content.Context
import app.viewmodel.AppViewModel

class MyActivityViewModel(application: Application, contract: MyActivityContract) : AppViewModel(application) {

    private val context: Context = this.getApplication<Application>().applicationContext

    interface MyActivityContract
}
