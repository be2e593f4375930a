/*
 * Holds the concert screen's state as LiveData, filled from ApiRepository calls that send the
 * AccountStore token, and routes view clicks to the activity contract. Main-item data enters
 * through applyMainItem, which sets the item, title, description and status together. The enter
 * and reserve loads replace their whole LiveData fields rather than posting values into them.
 */
package app.ui.concert.model

import android.app.Application
import android.content.Context
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.account.AccountStore
import app.ar.DateUtils
import app.data.repository.ApiRepository
import app.ui.list.ConcertAdapter
import com.alraro.android.elvilia.R
import com.alraro.android.elvilia.activity.ConcertActivityContract
import com.alraro.android.elvilia.enums.ConcertStatusType
import com.alraro.android.elvilia.model.ConcertEnterModel
import com.alraro.android.elvilia.model.MainItemModel
import com.alraro.android.elvilia.model.ReserveConcertModel

class ConcertViewModel(
    application: Application,
    private val contract: ConcertContract
) : AndroidViewModel(application) {

    /**
     * Application context, used for the token lookup and the status calculation, so the view model
     * keeps no reference to an activity.
     */
    private val context: Context = getApplication<Application>().applicationContext

    var mainItem: MutableLiveData<MainItemModel?> = MutableLiveData()
    var title: MutableLiveData<String?> = MutableLiveData()
    var description: MutableLiveData<String?> = MutableLiveData()

    var concertStatus: MutableLiveData<ConcertStatusType?> = MutableLiveData()

    var reserveConcert: MutableLiveData<ReserveConcertModel> = MutableLiveData()
    var concertEnter: MutableLiveData<ConcertEnterModel> = MutableLiveData()

    /**
     * Built during construction with this view model and a new ConcertCallback, so the adapter
     * exists before any data arrives.
     */
    val presenter = ConcertAdapter(this, ConcertCallback())

    /**
     * The getter reads the field on each access, so after loadConcertEnter swaps the field only
     * reads made afterwards see the new LiveData.
     */
    val concertEnterData: LiveData<ConcertEnterModel>
        get() = concertEnter

    val mainItemData: LiveData<MainItemModel?>
        get() = mainItem

    val descriptionData: LiveData<String?>
        get() = description

    val reserveConcertData: LiveData<ReserveConcertModel>
        get() = reserveConcert

    val concertStatusData: LiveData<ConcertStatusType?>
        get() = concertStatus

    val titleData: LiveData<String?>
        get() = title

    interface ConcertContract

    class ConcertCallback : ConcertAdapter.ConcertCallback

    // Forwards clicks on the concert screen to the hosting activity.
    fun handleClick(v: View)  {
        // Every branch casts contract to ConcertActivityContract, so a contract of another type
        // throws; ids not listed here do nothing.
        when (v.id) {
            R.id.concert_back_button -> {
                (contract as ConcertActivityContract).onBack()
            }
            // Both values are read at click time and are null until applyMainItem has run with a
            // non-null model.
            R.id.concert_title_content -> {
                (contract as ConcertActivityContract).onShowTitle(title.value, description.value)
            }
            R.id.btn_concert_reserved -> {
                (contract as ConcertActivityContract).onCancelReservation()
            }
            R.id.btn_concert_enter -> {
                (contract as ConcertActivityContract).onEntrance()
            }
            R.id.btn_concert_preview -> {
                (contract as ConcertActivityContract).onPreview()
            }
        }
    }

    fun loadConcertEnter(concertUuid: String) {
        val apiRepository = ApiRepository.getInstance()
        // Assigns a new LiveData instance instead of setting a value, so observers must attach
        // through concertEnterData after this call.
        concertEnter = apiRepository.enterConcert(AccountStore.getToken(context), concertUuid)
    }

    fun loadReserveConcert(concertUuid: String) {
        val apiRepository = ApiRepository.getInstance()
        // Same pattern as loadConcertEnter: observe reserveConcertData only after calling this.
        reserveConcert = apiRepository.reserveConcert(AccountStore.getToken(context), concertUuid)
    }

    /**
     * The returned LiveData is not kept here; mainItem and the fields derived from it change only
     * when applyMainItem is called.
     */
    fun loadMainItem(uuid: String): MutableLiveData<MainItemModel> {
        val apiRepository = ApiRepository.getInstance()
        return apiRepository.fetchMainItem(AccountStore.getToken(context), uuid)
    }

    fun applyMainItem(model: MainItemModel?) {
        // A null model leaves all four fields as they were.
        model?.let {
            mainItem.value = model
            title.value = model.title
            description.value = model.description
            // Status is computed by DateUtils from the whole model, not read from a single field.
            concertStatus.value = DateUtils.getConcertStatus(context, model)
        }
    }
}
