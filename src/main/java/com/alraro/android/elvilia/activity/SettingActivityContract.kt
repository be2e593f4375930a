package com.alraro.android.elvilia.activity

import android.view.View
import app.viewmodel.setting.SettingViewModel
import com.alraro.android.elvilia.enums.SettingItemType

/**
 * The settings view model's contract: outer.activity is the screen the back button closes, and
 * row clicks arrive in onItemClick with the row's type and uri.
 */
abstract class SettingActivityContract(val outer: SettingActivity.SettingViewModelFactory) : SettingViewModel.SettingContract {

    /**
     * Both view and uri may be null, and implementations must accept that.
     */
    abstract fun onItemClick(view: View?, type: SettingItemType, uri: String?)
}
