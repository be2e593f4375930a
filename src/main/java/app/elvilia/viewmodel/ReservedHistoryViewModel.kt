/*
 * Backs the reserved-ticket list: the adapter is built over this view model with a listener that
 * holds it, and loadHistory asks the repository for reservations using the stored account token.
 */
package app.elvilia.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import app.account.AccountStore
import app.data.repository.ApiRepository
import app.ui.list.ReservedHistoryAdapter
import app.viewmodel.AppViewModel
import com.alraro.android.elvilia.model.HistoryModel
import androidx.lifecycle.MutableLiveData

/**
 * Shows the reserved tickets; data stays the repository's cached page until loadHistory runs.
 */
class ReservedHistoryViewModel(application: Application, val contract: ReservedHistoryContract) :
    AppViewModel(application) {

    private val context: Context = this.getApplication<Application>().applicationContext
    var historyData: MutableLiveData<HistoryModel> = ApiRepository.getInstance().reservedHistory

    private val state = MutableLiveData<Any>()

    val presenter: ReservedHistoryAdapter = ReservedHistoryAdapter(this, ReservedViewModelListener(this))

    fun loadHistory(): LiveData<HistoryModel> {
        // Page 0 is always requested; historyData is rebound to the returned LiveData, so observe
        // the return value rather than an earlier read of the property.
        historyData = ApiRepository.getInstance().fetchReservedHistory(AccountStore.getToken(context), 0)
        return historyData
    }

    interface ReservedHistoryContract

    /**
     * The adapter's listener; row clicks reach the contract through its view model.
     */
    class ReservedViewModelListener(val viewModel: ReservedHistoryViewModel) : ReservedHistoryAdapter.ReservedHistoryListener
}
