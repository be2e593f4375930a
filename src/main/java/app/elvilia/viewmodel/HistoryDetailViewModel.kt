package app.elvilia.viewmodel

import android.app.Application
import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import app.account.AccountStore
import app.data.repository.ApiRepository
import app.ui.list.WatchedHistoryAdapter
import app.viewmodel.AppViewModel
import com.alraro.android.elvilia.model.HistoryModel
import androidx.lifecycle.MutableLiveData

/**
 * Shows the history feed; data stays the repository's cached feed until loadHistory runs.
 */
class HistoryDetailViewModel(application: Application, val contract: HistoryDetailContract) :
    AppViewModel(application) {

    private val context: Context = this.getApplication<Application>().applicationContext
    var historyData: MutableLiveData<HistoryModel> = ApiRepository.getInstance().historyFeed

    private val state = MutableLiveData<Any>()

    val presenter: WatchedHistoryAdapter = WatchedHistoryAdapter(this, HistoryClickHandler(this))

    /**
     * Always fetches the first feed page (0) and swaps historyData, so earlier observers no longer
     * see updates.
     */
    fun loadHistory(): LiveData<HistoryModel> {
        historyData = ApiRepository.getInstance().fetchHistoryFeed(AccountStore.getToken(context), 0)
        return historyData
    }

    interface HistoryDetailContract {
        fun onItemClick(view: View?, model: String?)
    }

    /**
     * The adapter's listener; row clicks reach the contract through its view model.
     */
    class HistoryClickHandler(val viewModel: HistoryDetailViewModel) : WatchedHistoryAdapter.WatchedHistoryListener
}
