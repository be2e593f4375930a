package app.viewmodel.setting

import android.app.Application
import android.content.Context
import android.net.Uri
import android.view.View
import androidx.lifecycle.LiveData
import app.account.AccountStore
import app.account.WebInfoStore
import app.data.repository.ApiRepository
import app.scheme.SchemeHandler
import app.ui.list.SettingListAdapter
import app.viewmodel.AppViewModel
import com.google.gson.Gson
import com.alraro.android.elvilia.R
import com.alraro.android.elvilia.activity.SettingActivityContract
import com.alraro.android.elvilia.enums.SettingItemType
import com.alraro.android.elvilia.model.PushFlagModel
import com.alraro.android.elvilia.model.SettingModel
import com.alraro.android.elvilia.model.WebInfoModel
import com.alraro.android.elvilia.model.header.PushFlagHeaderModel
import androidx.lifecycle.MutableLiveData

class SettingViewModel(
    application: Application,
    val contract: SettingContract
) : AppViewModel(application) {

    interface SettingContract

    private val context = getApplication<Application>().applicationContext

    // Settings items
    val settingItems: ArrayList<SettingModel> = arrayListOf(
        SettingModel(
            type = SettingItemType.BUTTON,
            mainText = context.getString(R.string.setting_account),
            contentText = "",
            data = SchemeHandler.buildInwebUrl(
                title = context.getString(R.string.setting_account),
                url = "${WebInfoStore.getHomepageUrl(context)}/setting",
                sso = true
            ),
            true,
            false
        ),
        SettingModel(
            type = SettingItemType.SWITCH,
            mainText = context.getString(R.string.setting_notifiy),
            contentText = "",
            data = "",
            true
        ),
        SettingModel(
            type = SettingItemType.BUTTON,
            mainText = context.getString(R.string.setting_faq),
            contentText = "",
            data = SchemeHandler.buildInwebUrl(
                title = context.getString(R.string.setting_faq),
                url = (try {
                    // Reads the FAQ address from the JSON stored under web_url_info in shared
                    // preferences.
                    context
                        .getSharedPreferences("com.alraro.android.elvilia.preferences.user", Context.MODE_PRIVATE)
                        .getString("web_url_info", null)
                } catch (e: Exception) {
                    // A failed read counts the same as a missing key: it gives null, and the chain
                    // ends in an empty url through orEmpty. A null faqs field also gives an empty
                    // url.
                    null
                })
                    ?.let { json -> Gson().fromJson<WebInfoModel>(json, WebInfoStore.WebInfoTypeToken().getType()) }
                    ?.faqs
                    .orEmpty(),
                sso = false
            ),
            true,
            false
        ),
        SettingModel(
            type = SettingItemType.TEXT,
            mainText = context.getString(R.string.setting_version),
            contentText = "0.0.9",
            data = "",
            true,
            false
        ),
        SettingModel(
            type = SettingItemType.BUTTON,
            mainText = context.getString(R.string.setting_terms),
            contentText = "",
            data = SchemeHandler.buildInwebUrl(
                title = context.getString(R.string.setting_terms),
                url = WebInfoStore.getTerms(context),
                sso = false
            ),
            true,
            false
        ),
        SettingModel(
            type = SettingItemType.BUTTON,
            mainText = context.getString(R.string.setting_logout),
            contentText = "",
            data = Uri.Builder()
                .scheme("fanbox")
                .authority("open")
                .appendQueryParameter("name", "logout")
                .build()
                .toString(),
            true,
            false
        )
    )

    // Push flag
    private val _pushFlag = MutableLiveData<PushFlagModel>()
    /**
     * Has no value until the first result of refreshPushFlag arrives.
     */
    val pushFlag: LiveData<PushFlagModel>
        get() = _pushFlag

    /**
     * Gets this view model and an empty listener object.
     */
    val adapter: SettingListAdapter = SettingListAdapter(
        this,
        object : SettingListAdapter.ViewModelBinderListener {
            // No clickers needed here
        }
    )

    /**
     * Only setting_back_button reacts. finish is called before overridePendingTransition, so the
     * slide_in_down animation applies to this closing.
     */
    fun onClick(v: View) {
        when (v.id) {
            R.id.setting_back_button -> {
                val activity = (contract as SettingActivityContract).outer.activity
                activity.finish()
                activity.overridePendingTransition(R.anim.no_change, R.anim.slide_in_down)
            }
        }
    }

    // Requests the push flag update
    fun refreshPushFlag() {
        // Sends the opposite of the stored push state, so each call asks for a toggle. The
        // repository result is passed on into the same field, so observers of pushFlag receive it.
        ApiRepository.getInstance().updatePushFlag(AccountStore.getToken(context), PushFlagHeaderModel(!AccountStore.isPushEnabled(context))).observeForever { _pushFlag.value = it }
    }
}
