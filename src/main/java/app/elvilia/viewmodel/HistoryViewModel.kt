package app.elvilia.viewmodel

import android.app.Application
import android.content.Context
import app.data.repository.ApiRepository
import app.ui.list.PastHistoryAdapter
import app.viewmodel.AppViewModel
import com.alraro.android.elvilia.model.HistoryModel
import androidx.lifecycle.MutableLiveData

/**
 * Shows the latest history; the listener passed to the adapter handles no callbacks.
 */
class HistoryViewModel(application: Application, val contract: HistoryContract) :
    AppViewModel(application) {

    private val context: Context = this.getApplication<Application>().applicationContext
    /**
     * Uses the repository's current latest-history value; nothing here starts a fetch.
     */
    var historyData: MutableLiveData<HistoryModel> = ApiRepository.getInstance().historyLatest

    private val state = MutableLiveData<Any>()

    val presenter: PastHistoryAdapter = PastHistoryAdapter(this, PastViewModelListener(this))

    interface HistoryContract

    /**
     * The adapter's listener; row clicks reach the contract through its view model.
     */
    class PastViewModelListener(val viewModel: HistoryViewModel) : PastHistoryAdapter.PastHistoryListener
}
