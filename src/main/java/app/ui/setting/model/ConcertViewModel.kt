package app.ui.setting.model

import android.app.Application
import androidx.lifecycle.LiveData
import app.ar.DateUtils
import app.ui.list.ConcertAdapter2
import app.viewmodel.AppViewModel
import com.alraro.android.elvilia.model.ConcertEnterModel
import com.alraro.android.elvilia.model.MainItemModel
import p.r.s_2

/**
 * Holds a concert's main item, its title and description, and the viewer's VOD window.
 */
class ConcertViewModel (application: Application, private val contract: ConcertContract)
    : AppViewModel(application) {

    interface ConcertContract

    private val context = getApplication<Application>().applicationContext

    // MainItem
    private var _mainItem = s_2<MainItemModel>()
    val mainItem: LiveData<MainItemModel>
        get() = _mainItem

    // Title & Description
    private var _title = s_2<String>()
    val title: LiveData<String>
        get() = _title
    private var _description = s_2<String>()
    val description: LiveData<String>
        get() = _description

    // ConcertEnter
    private var _concertEnter = s_2<ConcertEnterModel>()

    // Viewer count
    private val _viewerCount = s_2<Int>()

    private var _vodStartAt = s_2<String>()
    val vodStartAt: LiveData<String>
        get() = _vodStartAt
    private var _vodEndAt = s_2<String>()

    val adapter: ConcertAdapter2 = ConcertAdapter2(this, object: ConcertAdapter2.ConcertAdapterListener {})

    /**
     * Title and description are copied from the same item so they stay in step with mainItem.
     */
    fun setMainItem(item: MainItemModel?) {
        item?.let {
            // MainItem
            _mainItem.b(item)
            // Title & Description
            _title.b(item.title)
            _description.b(item.description)
        }
    }

    /**
     * Returns the text "start ~ end", built from the formatted local date-times. The result is
     * empty unless both VOD bounds are set.
     */
    fun formatVodPeriod(): String {
        return if (_vodStartAt.a() != null && _vodEndAt.a() != null) {
            StringBuilder().append(DateUtils.formatDateTime(context,
                DateUtils.parseUtcDate(context, _vodStartAt.a()!!))).append(" ~ ")
                .append(DateUtils.formatDateTime(context,
                    DateUtils.parseUtcDate(context, _vodEndAt.a()!!))).toString()
        } else {
            ""
        }
    }

    /**
     * Both VOD bounds come from the same entry. A null entry leaves the old period in place.
     */
    fun setConcertEnter(concertEnter: ConcertEnterModel?) {
        concertEnter?.let {
            // Set
            _concertEnter.b(it)

            // Vod Start
            _vodStartAt.b(it.userVodStartAt)
            // Vod End
            _vodEndAt.b(it.userVodEndAt)
        }
    }
}
