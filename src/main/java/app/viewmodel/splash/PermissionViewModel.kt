/*
 * Supplies the permission list for the splash screen: one header row and three content rows, for
 * camera, storage and alarm. Each row is built from string and drawable resources. The last row
 * differs in its final flag. The adapter gets this model and a PermissionViewModelListener. The
 * agree button reaches SplashActivity through the contract's outer view.
 */
package app.viewmodel.splash

import android.app.Application
import android.view.View
import com.alraro.android.elvilia.R
import com.alraro.android.elvilia.activity.SplashActivity
import com.alraro.android.elvilia.enums.PermissionItemType
import com.alraro.android.elvilia.model.PermissionModel
import app.ui.list.PermissionAdapter
import app.startup.SplashPermissionBridge
import app.viewmodel.AppViewModel

class PermissionViewModel (application: Application, private val contract: PermissionContract)
    : AppViewModel(application) {

    interface PermissionContract

    private val context = getApplication<Application>().applicationContext

    // 퍼미션 아이템
    val permissionItems: ArrayList<PermissionModel> = arrayListOf(
        PermissionModel(PermissionItemType.HEADER, null, context.getString(R.string.permission_head_title), context.getString(R.string.permission_head_content), "", true),
        PermissionModel(PermissionItemType.CONTENT, R.drawable.ic_camera, context.getString(R.string.permission_camera_title), context.getString(R.string.permission_camera_content), "", true),
        PermissionModel(PermissionItemType.CONTENT, R.drawable.ic_file, context.getString(R.string.permission_storage_title), context.getString(R.string.permission_storage_content), "", true),
        PermissionModel(PermissionItemType.CONTENT, R.drawable.ic_alarm_permission, context.getString(R.string.permission_alarm_title), context.getString(R.string.permission_alarm_content), "", false)
    )

    // 어댑터
    val adapter: PermissionAdapter = PermissionAdapter(this, PermissionViewModelListener())

    /**
     * Only permission_button reacts. requireView throws if the fragment has no view, and the cast
     * throws unless that view's context is a SplashActivity.
     */
    fun onClick(v: View) {
        when (v.id) {
            R.id.permission_button -> {
                (contract as SplashPermissionBridge).outer.requireView().context.let {
                    (it as SplashActivity).agreePermission()
                }
            }
        }
    }
}
