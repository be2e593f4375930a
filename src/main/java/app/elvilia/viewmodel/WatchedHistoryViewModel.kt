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
 * Shows the watched concerts; data stays the repository's cached list until loadHistory runs.
 */
class WatchedHistoryViewModel(application: Application, val contract: WatchedHistoryContract) :
    AppViewModel(application) {

    private val context: Context = this.getApplication<Application>().applicationContext
    var historyData: MutableLiveData<HistoryModel> = ApiRepository.getInstance().watchedHistory

    private val state = MutableLiveData<Any>()

    /**
     * HistoryClickHandler here is this view model's own nested class.
     */
    val presenter: WatchedHistoryAdapter = WatchedHistoryAdapter(this, HistoryClickHandler(this))

    /**
     * Always fetches the first page (0) and swaps historyData, so earlier observers no longer
     * see updates.
     */
    fun loadHistory(): LiveData<HistoryModel> {
        // The token is read on each call, so a changed account is used on the next load.
        historyData = ApiRepository.getInstance().fetchWatchedHistory(AccountStore.getToken(context), 0)
        return historyData
    }

    interface WatchedHistoryContract {
        /**
         * Both arguments may be null; implementations must handle that.
         */
        fun onItemClick(view: View?, model: String?)
    }

    /**
     * The adapter's listener; row clicks reach the contract through its view model.
     */
    class HistoryClickHandler(val viewModel: WatchedHistoryViewModel) : WatchedHistoryAdapter.WatchedHistoryListener
}
