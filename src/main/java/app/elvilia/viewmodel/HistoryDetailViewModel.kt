package app.elvilia.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import app.account.AccountStore
import app.data.repository.ApiRepository
import app.ui.list.WatchedHistoryAdapter
import app.viewmodel.AppViewModel
import com.alraro.android.elvilia.model.HistoryModel
import support.lifecycle.MutableLiveValue

/**
 * Shows the history feed; data stays the repository's cached feed until loadHistory runs.
 */
class HistoryDetailViewModel(application: Application, private val contract: HistoryDetailContract) :
    AppViewModel(application) {

    private val context: Context = this.getApplication<Application>().applicationContext
    var historyData: MutableLiveValue<HistoryModel> = ApiRepository.getInstance().getHistoryFeed()

    private val state = MutableLiveValue<Any>()

    val presenter: WatchedHistoryAdapter = WatchedHistoryAdapter(this, object : WatchedHistoryAdapter.WatchedHistoryListener {

    })

    /**
     * Always fetches the first feed page (0) and swaps historyData, so earlier observers no longer
     * see updates.
     */
    fun loadHistory(): LiveData<HistoryModel> {
        historyData = ApiRepository.getInstance().fetchHistoryFeed(AccountStore.getToken(context), 0)
        return historyData
    }

    interface HistoryDetailContract
}
