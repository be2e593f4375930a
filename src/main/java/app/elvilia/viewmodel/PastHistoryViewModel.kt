package app.elvilia.viewmodel

import android.app.Application
import android.content.Context
import app.data.repository.ApiRepository
import app.ui.list.PastHistoryAdapter
import app.viewmodel.AppViewModel
import com.alraro.android.elvilia.model.HistoryModel
import androidx.lifecycle.MutableLiveData

/**
 * Shows the past concerts; the listener passed to the adapter handles no callbacks.
 */
class PastHistoryViewModel(application: Application, val contract: PastHistoryContract) :
    AppViewModel(application) {

    /**
     * The application context, which outlives any activity.
     */
    private val context: Context = this.getApplication<Application>().applicationContext
    /**
     * Uses the repository's current past-history value; nothing here starts a fetch.
     */
    var historyData: MutableLiveData<HistoryModel> = ApiRepository.getInstance().pastHistory

    private val state = MutableLiveData<Any>()

    /**
     * Built once with the view model, so the adapter lives as long as the view model does, across
     * rotation.
     */
    val presenter: PastHistoryAdapter = PastHistoryAdapter(this, PastViewModelListener(this))

    interface PastHistoryContract

    /**
     * The adapter's listener; row clicks reach the contract through its view model.
     */
    class PastViewModelListener(val viewModel: PastHistoryViewModel) : PastHistoryAdapter.PastHistoryListener
}
