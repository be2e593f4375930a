package app.account.profile

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ar.OEUtils
import app.elvilia.viewmodel.ReservedHistoryViewModel

/**
 * Reserved-ticket row click: opens the concert and closes the my page, so back does not return to
 * this list.
 */
class ReservedHistoryClickHandler(val activity: FragmentActivity) : ReservedHistoryViewModel.ReservedHistoryContract {

    fun onHistoryItemClick(view: View, uuid: String?) {
        val bundle = Bundle()
        // A null uuid leaves the bundle empty; the screen opens anyway.
        uuid?.let {
            bundle.putString("extra_concert_item_data", it)
        }
        // the row's activity: the view model holding this handler outlives a rotated activity
        val activity = view.context as FragmentActivity
        OEUtils.openConcertScreen(activity, bundle, null)
        activity.finish()
    }
}
