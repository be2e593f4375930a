package app.elvilia.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import app.account.AccountStore
import app.data.repository.ApiRepository
import app.ui.list.ReservedHistoryAdapter
import app.viewmodel.AppViewModel
import com.alraro.android.elvilia.model.HistoryModel
import support.lifecycle.MutableLiveValue

/**
 * Shows paged history; data stays the repository's cached page until loadHistory runs.
 */
class HistoryListViewModel(application: Application, private val contract: HistoryListContract) :
    AppViewModel(application) {

    private val context: Context = this.getApplication<Application>().applicationContext
    var historyData: MutableLiveValue<HistoryModel> = ApiRepository.getInstance().getHistoryPage()

    private val state = MutableLiveValue<Any>()

    val presenter: ReservedHistoryAdapter = ReservedHistoryAdapter(this, object : ReservedHistoryAdapter.ReservedHistoryListener {

    })

    /**
     * Replaces historyData with a new fetch of page 0, so observers of the old value must
     * re-observe the returned LiveData.
     */
    fun loadHistory(): LiveData<HistoryModel> {
        historyData = ApiRepository.getInstance().fetchHistoryPage(AccountStore.getToken(context), 0)
        return historyData
    }

    interface HistoryListContract
}
