package app.elvilia.viewmodel

import android.app.Application
import android.content.Context
import app.data.repository.ApiRepository
import app.ui.list.PastHistoryAdapter
import app.viewmodel.AppViewModel
import com.alraro.android.elvilia.model.HistoryModel
import support.lifecycle.MutableLiveValue

/**
 * Shows the latest history; the listener passed to the adapter handles no callbacks.
 */
class HistoryViewModel(application: Application, private val contract: HistoryContract) :
    AppViewModel(application) {

    private val context: Context = this.getApplication<Application>().applicationContext
    /**
     * Uses the repository's current latest-history value; nothing here starts a fetch.
     */
    var historyData: MutableLiveValue<HistoryModel> = ApiRepository.getInstance().getHistoryLatest()

    private val state = MutableLiveValue<Any>()

    val presenter: PastHistoryAdapter = PastHistoryAdapter(this, object : PastHistoryAdapter.PastHistoryListener {

    })

    interface HistoryContract
}
