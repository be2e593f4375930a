/*
 * An empty PermissionAdapter.PermissionListener that PermissionViewModel passes to its adapter.
 */
package app.viewmodel.splash

import app.ui.list.PermissionAdapter

class PermissionViewModelListener: PermissionAdapter.PermissionListener
