package app.startup

import app.viewmodel.splash.PermissionViewModel

/**
 * Gives the permission view model the fragment it serves, so the agree button reaches the
 * fragment's activity.
 */
class SplashPermissionBridge(val outer: PermissionFragment) : PermissionViewModel.PermissionContract
