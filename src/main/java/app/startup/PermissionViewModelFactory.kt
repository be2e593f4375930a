/*
 * Builds the permission screen's view model for ViewModelProvider, ignoring the requested class
 * and casting the result unchecked to it.
 */
package app.startup

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.splash.PermissionViewModel

/**
 * The fragment reaches the view model through SplashPermissionBridge, with the activity's application.
 */
class PermissionViewModelFactory(
    private val activity: FragmentActivity,
    private val fragment: PermissionFragment
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Each call makes a new bridge holding this factory's fragment.
        return PermissionViewModel(activity.application, SplashPermissionBridge(fragment)) as T
    }
}
