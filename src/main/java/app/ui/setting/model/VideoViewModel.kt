/*
 * Holds the video screen's state: the main item, the concert-enter data and the channel list as
 * LiveData, plus a channel list adapter whose selected row this model sets. Every setter ignores
 * null and keeps the old value. Heart button clicks go through the contract with the animation
 * view, and sendHeart posts a heart for the main item's uuid.
 */
package app.ui.setting.model

import android.app.Application
import android.view.View
import androidx.lifecycle.LiveData
import app.account.AccountStore
import app.data.repository.ApiRepository
import app.ui.list.VideoChannelListAdapter
import app.viewmodel.AppViewModel
import com.airbnb.lottie.LottieAnimationView
import com.alraro.android.elvilia.R
import com.alraro.android.elvilia.activity.VideoActivityContract
import com.alraro.android.elvilia.model.ChannelModel
import com.alraro.android.elvilia.model.ConcertEnterModel
import com.alraro.android.elvilia.model.MainItemModel
import androidx.lifecycle.MutableLiveData

class VideoViewModel (application: Application, private val contract: VideoContract)
    : AppViewModel(application) {

    interface VideoContract

    private val context = getApplication<Application>().applicationContext

    // MainItem
    private var _mainItem = MutableLiveData<MainItemModel>()
    val mainItem: LiveData<MainItemModel>
        get() = _mainItem

    // ConcertEnter
    private var _concertEnter = MutableLiveData<ConcertEnterModel>()
    val concertEnter: LiveData<ConcertEnterModel>
        get() = _concertEnter

    // Viewer count
    private val _viewerCount = MutableLiveData<Int>()

    // Channels
    private var _channels = MutableLiveData<List<ChannelModel>>()
    val channels: LiveData<List<ChannelModel>>
        get() = _channels

    /**
     * Gets this view model and an empty listener object.
     */
    val adapter: VideoChannelListAdapter = VideoChannelListAdapter(this, object: VideoChannelListAdapter.Listener {})

    fun setMainItem(item: MainItemModel?) {
        item?.let {
            // MainItem
            _mainItem.value = item
        }
    }

    /**
     * A null list is ignored; an empty list is stored as given.
     */
    fun setChannels(channels: List<ChannelModel>?) {
        channels?.let {
            _channels.value = it
        }
    }

    fun setConcertEnter(concertEnter: ConcertEnterModel?) {
        concertEnter?.let {
            _concertEnter.value = it
        }
    }

    /**
     * Only heart_button reacts, and only when the view is a LottieAnimationView; any other view
     * does nothing.
     */
    fun onClick(v: View) {
        when (v.id) {
            R.id.heart_button -> {
                (v as? LottieAnimationView)?.let {
                    (contract as VideoActivityContract).heartClick(it)
                }
            }
        }
    }

    /**
     * Sends nothing unless a main item with a non-null uuid is set.
     */
    fun sendHeart() {
        mainItem.value?.let { item ->
            item.uuid?.let { concertId ->
                ApiRepository.getInstance().heartConcert(AccountStore.getToken(context), concertId)
            }
        }
    }

    /**
     * Example: newIndex 0 selects adapter row 1. A negative index leaves selectedPosition as it
     * was, and the redraw is skipped while selectedPosition is -1.
     */
    fun updateSelectedIndex(newIndex: Int) {
        // DEFAULT 항목을 추가할 것이므로 리스트에서 알맞은 인덱스를 찾아줍니다.
        if (newIndex >= 0) adapter.selectedPosition = newIndex + 1
        if (adapter.selectedPosition != -1) {
            adapter.notifyDataSetChanged()
        }
    }
}
