package app.account.profile

import app.ar.OEUtils
import app.elvilia.viewmodel.MyPageViewModel

/**
 * The my page view model's contract; host gives it the fragment and its activity.
 */
class MyPageFragmentListener(val host: MyFragment.MyPageViewModelFactory) : MyPageViewModel.MyPageContract {

    fun openSettings() {
        // Uses the activity captured when the factory was built.
        OEUtils.openSettingsActivity(host.activity)
    }
}
