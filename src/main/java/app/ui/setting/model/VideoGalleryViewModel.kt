/*
 * Turns a MainItemModel and a ConcertEnterModel into LiveData for a gallery view. setMainItem
 * fills the main item, the title and the description. setConcertEnter stores the raw VOD start and
 * end strings, then derives the remain values from them. formatVodPeriod reads those stored
 * strings back, so it returns an empty string until setConcertEnter has given both a value.
 */
package app.ui.setting.model

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ar.DateUtils
import app.ui.list.VideoPosterAdapter
import app.viewmodel.AppViewModel
import com.alraro.android.elvilia.R
import com.alraro.android.elvilia.model.ConcertEnterModel
import com.alraro.android.elvilia.model.MainItemModel

class VideoGalleryViewModel (application: Application, private val contract: VideoGalleryContract)
    : AppViewModel(application) {

    interface VideoGalleryContract

    private val context = getApplication<Application>().applicationContext

    // MainItem
    private var _mainItem = MutableLiveData<MainItemModel>()
    val mainItem: LiveData<MainItemModel>
        get() = _mainItem

    // Title & Description
    private var _title = MutableLiveData<String>()
    val title: LiveData<String>
        get() = _title
    private var _description = MutableLiveData<String>()
    val description: LiveData<String>
        get() = _description

    // ConcertEnter
    private var _concertEnter = MutableLiveData<ConcertEnterModel>()

    // Viewer count
    private val _viewerCount = MutableLiveData<Int>()

    /**
     * Holds the raw UTC string as received; only formatVodPeriod and setConcertEnter format it.
     */
    private var _vodStartAt = MutableLiveData<String>()
    val vodStartAt: LiveData<String>
        get() = _vodStartAt
    private var _vodEndAt = MutableLiveData<String>()

    // Remain: the viewer's VOD window shown under the gallery; the block shows while a VOD url is set
    val remainTitle: String
        get() = context.getString(R.string.vod_date_until)
    /**
     * The formatted end of the window, or null when userVodEndAt is null.
     */
    private val _remainValue = MutableLiveData<String>()
    val remainValue: LiveData<String>
        get() = _remainValue
    private val _remainCaution = MutableLiveData<String>()
    val remainCaution: LiveData<String>
        get() = _remainCaution
    private val _remainUrl = MutableLiveData<String>()
    val remainUrl: LiveData<String>
        get() = _remainUrl

    /**
     * Gets this view model and an empty listener object.
     */
    val adapter: VideoPosterAdapter = VideoPosterAdapter(this, object: VideoPosterAdapter.ConcertAdapterListener {})

    /**
     * A null item is ignored; otherwise the title and description are overwritten from the new
     * item each time.
     */
    fun setMainItem(item: MainItemModel?) {
        item?.let {
            // MainItem
            _mainItem.value = item
            // Title & Description
            _title.value = item.title
            _description.value = item.description
        }
    }

    /**
     * Parses each stored string as UTC and formats it with DateUtils, joined as "start ~ end"; if
     * either value is null the result is "".
     */
    fun formatVodPeriod(): String {
        return if (_vodStartAt.value != null && _vodEndAt.value != null) {
            StringBuilder().append(DateUtils.formatDateTime(context,
                DateUtils.parseUtcDate(context, _vodStartAt.value!!))).append(" ~ ")
                .append(DateUtils.formatDateTime(context,
                    DateUtils.parseUtcDate(context, _vodEndAt.value!!))).toString()
        } else {
            ""
        }
    }

    /**
     * A null argument changes nothing. Otherwise the start and end must be stored before
     * formatVodPeriod runs, because it reads them from the LiveData.
     */
    fun setConcertEnter(concertEnter: ConcertEnterModel?) {
        concertEnter?.let {
            // Set
            _concertEnter.value = it

            // Vod Start
            _vodStartAt.value = it.userVodStartAt
            // Vod End
            _vodEndAt.value = it.userVodEndAt

            // Remain: the end of the window, the whole window, and the url that shows the block
            _remainValue.value = it.userVodEndAt?.let { end -> DateUtils.formatDateTime(context, DateUtils.parseUtcDate(context, end)) }
            // Moving this above the two assignments would format the previous concert's dates.
            _remainCaution.value = formatVodPeriod()
            // vodUrl is passed on as it is.
            _remainUrl.value = it.vodUrl
        }
    }
}
