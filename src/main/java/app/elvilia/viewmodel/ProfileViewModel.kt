/*
 * Backs the profile-edit screen: construction seeds shared user info from stored account values,
 * and the save click reads the fragment's nickname, sends an update with the stored token and
 * observes the result. The nickname hint and profile URL come straight from the shared user-info
 * singleton, so values set there by other screens reach this one too.
 */
package app.elvilia.viewmodel

import android.app.Application
import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import app.account.AccountStore
import app.account.profile.ProfileFragment
import app.account.profile.ProfileFragment.ProfileViewModelFactory.AccountProfileCallbackAdapter
import app.account.profile.UpdateNickNameObserver
import app.data.repository.ApiRepository
import app.data.repository.UserInfoViewModel
import app.viewmodel.AppViewModel
import com.alraro.android.elvilia.R
import com.alraro.android.elvilia.activity.MyActivity
import com.alraro.android.elvilia.model.UpdateNickNameModel
import com.alraro.android.elvilia.model.header.NicknameHeaderModel
import androidx.lifecycle.MutableLiveData

/**
 * The contract must be an AccountProfileCallbackAdapter; both click handlers cast it and throw
 * otherwise.
 */
class ProfileViewModel(application: Application, val contract: ProfileContract) :
    AppViewModel(application) {

    private val context: Context = getApplication<Application>().applicationContext
    var nicknameData: MutableLiveData<UpdateNickNameModel> = ApiRepository.getInstance().nicknameResult

    private val flag = MutableLiveData(false)

    /**
     * Seeds the shared user info from stored account values so the hint and profile URL show them
     * before any network call.
     */
    init {
        UserInfoViewModel.getInstance().setProfileUrl(AccountStore.getProfileUrl(context))
        UserInfoViewModel.getInstance().setNickName(AccountStore.getNickName(context))
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.profile_save_button -> {
                (contract as AccountProfileCallbackAdapter).let {
                    val fragment = it.viewModelFactory.fragment
                    val nickname = fragment.nickName
                    // A null nickname skips the request entirely, so no loading indicator appears.
                    if (nickname != null) {
                        fragment.showLoading(fragment.context)
                        // The update must run before observing, because it swaps nicknameData for
                        // the request's LiveData; observing first would watch the old one.
                        ProfileFragment.getViewModel(fragment).updateNickname(nickname)
                        ProfileFragment.getViewModel(fragment).nicknameData.observe(fragment, UpdateNickNameObserver(it))
                    }
                }
            }

            R.id.profile_back_button -> {
                (contract as AccountProfileCallbackAdapter).let {
                    // Throws if the fragment's context is null or is not a MyActivity.
                    val activity = it.viewModelFactory.fragment.context as MyActivity
                    activity.onBackPressed()
                }
            }
        }
    }

    fun updateNickname(nickname: String) {
        // Rebinds nicknameData to the request's result, so callers must read the property again
        // after this call to observe it.
        this.nicknameData = ApiRepository.getInstance().updateNickname(
            AccountStore.getToken(context),
            NicknameHeaderModel(nickname)
        )
    }

    /**
     * Re-read from the singleton on each access rather than held here.
     */
    val nicknameHint: LiveData<String>
        get() = UserInfoViewModel.getInstance().nickNameLiveData

    val profileUrl: LiveData<String>
        get() = UserInfoViewModel.getInstance().profileUrlLiveData

    interface ProfileContract
}
