package app.ui.main

import android.os.Bundle
import android.widget.ImageView
import app.ar.OEUtils
import app.main.viewmodel.MainViewModel
import com.alraro.android.elvilia.model.MainItemModel

/**
 * Main list contract: a poster tap opens the concert screen and the header's profile button opens
 * the my page.
 */
class MainFragmentListener(val outer: MainFragment.MainViewModelFactory) : MainViewModel.MainContract {

    fun onPosterClick(view: ImageView, item: MainItemModel) {
        // Only the item's uuid is passed.
        val extras = Bundle().apply { putString("extra_concert_item_data", item.uuid) }
        // The concert screen is opened with the extra_concert_item_data key. A null uuid is put
        // into the Bundle as null.
        OEUtils.openConcertScreen(outer.activity, extras, null)
    }

    fun showSetting() {
        OEUtils.openMyActivity(outer.activity)
    }
}
