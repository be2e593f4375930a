package app.startup

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.splash.PermissionViewModel

/**
 * The fragment is held but not used; only the activity's application reaches the view model.
 */
class PermissionViewModelFactory(
    private val activity: FragmentActivity,
    private val fragment: PermissionFragment
) : ViewModelProvider.Factory {

    /**
     * The cast assumes every request is for PermissionViewModel, whatever modelClass asks for.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return PermissionViewModel(activity.application, object : PermissionViewModel.PermissionContract {

        }) as T
    }
}
