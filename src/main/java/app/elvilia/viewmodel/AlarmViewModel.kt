/*
 * Backs the alarm screen: on creation it asks the repository for alarms with the stored account
 * token and exposes the returned LiveData, then builds a list adapter over itself. A back-button
 * click goes through the contract, which must be an AlarmFragmentListener or the cast throws.
 */
package app.elvilia.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.View
import app.account.AccountStore
import app.account.profile.AlarmFragmentListener
import app.data.repository.ApiRepository
import app.ui.list.AlarmAdapter
import app.viewmodel.AppViewModel
import com.alraro.android.elvilia.R
import com.alraro.android.elvilia.model.AlarmModel
import androidx.lifecycle.MutableLiveData

class AlarmViewModel(application: Application, private val contract: AlarmContract) :
    AppViewModel(application) {

    private val context: Context = this.getApplication<Application>().applicationContext
    var alarmData: MutableLiveData<AlarmModel> = ApiRepository.getInstance().alarmResult

    init {
        // Replaces the repository's cached result assigned just above, so anything observing
        // alarmData must read it after construction to follow this fetch.
        alarmData =
            ApiRepository.getInstance().fetchAlarm(AccountStore.getToken(context))
    }

    val presenter: AlarmAdapter = AlarmAdapter(this, AlarmActionListener())

    fun onClick(view: View) {
        when (view.id) {
            R.id.alarm_back_button -> {
                (contract as AlarmFragmentListener).let {
                    val activity = it.host.fragment.context as Activity
                    activity.onBackPressed()
                }
            }
        }
    }

    interface AlarmContract

    class AlarmActionListener : AlarmAdapter.AlarmCallback
}
