/*
 * Backs the my-page screen: construction reads the stored account JSON to derive a sign-in
 * provider label and a referral code, seeds the shared user info with the stored nickname and
 * profile URL, and starts the my-page fetch. Clicks go through the contract, which must be a
 * MyPageFragmentListener, to open settings, leave, edit the profile, or copy the referral code to
 * the clipboard and show a notice.
 */
package app.elvilia.viewmodel

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.viewpager.widget.ViewPager
import app.account.AccountStore
import app.account.AccountStore.AccountTypeToken
import app.account.profile.MyFragment
import app.account.profile.MyPageFragmentListener
import app.ar.DialogHelper
import app.chat.VideoBottomChatFragment
import app.data.repository.ApiRepository
import app.data.repository.UserInfoViewModel
import app.viewmodel.AppViewModel
import com.google.gson.Gson
import com.alraro.android.elvilia.R
import com.alraro.android.elvilia.activity.MyActivity
import com.alraro.android.elvilia.model.AccountModel
import com.alraro.android.elvilia.model.MyPageModel

class MyPageViewModel(application: Application, private val contract: MyPageContract) :
    AppViewModel(application) {

    private val context = this.getApplication<Application>().applicationContext
    var myPageData: MutableLiveData<MyPageModel> = ApiRepository.getInstance().getMyPageResult()

    /**
     * Assigned once in init, holding a localized string resource chosen from the account's
     * external sign-in type.
     */
    val extTypeLabel: MutableLiveData<String>

    val referralCode: MutableLiveData<String>

    init {
        val sp: SharedPreferences?
        var data: String? = null
        try {
            sp = context.getSharedPreferences(
                "com.alraro.android.elvilia.preferences.account",
                Context.MODE_PRIVATE
            )
            // If opening or reading the preferences throws, data stays null and the label falls
            // through to the unknown string.
            data = sp.getString("account_data", null)
        } catch (ignore: Exception) {
        }

        var accountModel: AccountModel? = null
        if (data != null) {
            // Only the preference read is inside the try; the Gson parse and the cast to
            // AccountModel run outside it.
            accountModel = Gson().fromJson<Any>(
                data,
                AccountTypeToken().type
            ) as AccountModel
        }

        extTypeLabel = MutableLiveData<String>(
            if (accountModel != null) {
                // Exact, case-sensitive match against six provider strings; any other value, and a
                // missing account, both give ext_unknown, so an extType of "Google" shows the
                // unknown label.
                if (accountModel.extType == "google") {
                    context.getString(R.string.ext_google)
                } else if (accountModel.extType == "apple") {
                    context.getString(R.string.ext_apple)
                } else if (accountModel.extType == "facebook") {
                    context.getString(R.string.ext_facebook)
                } else if (accountModel.extType == "line") {
                    context.getString(R.string.ext_line)
                } else if (accountModel.extType == "twitter") {
                    context.getString(R.string.ext_twitter)
                } else if (accountModel.extType == "kakao") {
                    context.getString(R.string.ext_kakao)
                } else {
                    context.getString(R.string.ext_unknown)
                }
            } else {
                context.getString(R.string.ext_unknown)
            }
        )

        var referralData: String? = null
        try {
            // Reads the same preference key again and parses it separately, only to obtain the
            // referral code.
            val sp = context.getSharedPreferences(
                "com.alraro.android.elvilia.preferences.account",
                Context.MODE_PRIVATE
            )
            referralData = sp.getString("account_data", null)
        } catch (ignore: Exception) {
        }

        var referralAccountModel: AccountModel? = null
        if (referralData != null) {
            referralAccountModel = Gson().fromJson<Any>(
                referralData,
                AccountTypeToken().type
            ) as AccountModel
        }

        // A missing account or a null code becomes an empty string, which referralVisibility
        // treats as hidden.
        referralCode = MutableLiveData<String>(referralAccountModel?.referralCode ?: "")

        // Seeds the shared singleton so the nickname and profile image appear from stored values
        // before the fetch answers.
        UserInfoViewModel.getInstance().setProfileUrl(AccountStore.getProfileUrl(context))
        UserInfoViewModel.getInstance().setNickName(AccountStore.getNickName(context))

        // Starts the my-page request with the stored token and keeps the LiveData it returns in
        // place of the repository's cached one.
        myPageData = ApiRepository.getInstance().fetchMyPage(AccountStore.getToken(context))
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.my_setting_button -> {
                (contract as MyPageFragmentListener).let {
                    it.openSettings()
                }
            }

            R.id.my_back_button -> {
                (contract as MyPageFragmentListener).let {
                    // Throws if the fragment is detached or hosted by an activity other than
                    // MyActivity.
                    val activity = it.host.fragment.context as MyActivity
                    activity.finishWithTransition()
                }
            }

            R.id.my_profile_modify -> {
                (contract as MyPageFragmentListener).let {
                    val activity = it.host.fragment.context as MyActivity
                    activity.showProfileFragment()
                }
            }

            R.id.my_referral_copy -> {
                (contract as MyPageFragmentListener).let {
                    val ctx = it.host.fragment.context
                    // A detached fragment has no context, so the click then does nothing.
                    if (ctx != null) {
                        // Reads the code from the view model the fragment resolves, a null value
                        // copying as an empty string; the notice dialog is shown only after the
                        // copy.
                        val code = MyFragment.getViewModel(it.host.fragment).referralCode.value.orEmpty()
                        MyFragment.getViewModel(it.host.fragment).copyReferralCode(code)
                        DialogHelper.showDialog(
                            ctx,
                            it.host.fragment.getString(R.string.dialog_title_notice),
                            it.host.fragment.getString(R.string.referral_copy_message),
                            VideoBottomChatFragment.NoOpCallback()
                        )
                    }
                }
            }
        }
    }

    fun copyReferralCode(code: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The code serves as both the clip's label and its text.
        val clip = ClipData.newPlainText(code, code)
        clipboard.setPrimaryClip(clip)
    }

    fun getExtTypeLabelProp(): LiveData<String> {
        return extTypeLabel
    }

    /**
     * Both getters return the shared singleton's LiveData, so values set through it by any other
     * screen show here too.
     */
    fun getNickName(): LiveData<String> {
        return UserInfoViewModel.getInstance().nickNameLiveData
    }

    fun getProfileUrl(): LiveData<String> {
        return UserInfoViewModel.getInstance().profileUrlLiveData
    }

    val referralVisibility: Int
        get() = if (referralCode.value.isNullOrBlank()) {
            View.GONE
        } else {
            View.VISIBLE
        }

    val pageChangeListener: ViewPager.OnPageChangeListener =
        MyPagePageListener()

    internal class MyPagePageListener : ViewPager.OnPageChangeListener {
        override fun onPageSelected(position: Int) {
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    interface MyPageContract
}
