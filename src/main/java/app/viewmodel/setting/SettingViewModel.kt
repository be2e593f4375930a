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
import p.r.s_2

/**
 * Builds the fixed settings list and requests push-flag toggles. The back button casts the
 * contract to SettingActivityContract, so any other contract type fails on that click.
 */
class SettingViewModel(
    application: Application,
    private val contract: SettingContract
) : AppViewModel(application) {

    interface SettingContract

    private val context = getApplication<Application>().applicationContext

    // Settings items
    val settingItems: ArrayList<SettingModel> = arrayListOf(
        SettingModel(
            settingItemType = SettingItemType.BUTTON,
            title = context.getString(R.string.setting_account),
            subTitle = "",
            url = SchemeHandler.buildInwebUrl(
                webTitle = context.getString(R.string.setting_account),
                webUrl = "${WebInfoStore.getHomepageUrl(context)}/setting",
                showBar = true
            ),
            true,
            false
        ),
        SettingModel(
            settingItemType = SettingItemType.SWITCH,
            title = context.getString(R.string.setting_notifiy),
            subTitle = "",
            url = "",
            true
        ),
        SettingModel(
            settingItemType = SettingItemType.BUTTON,
            title = context.getString(R.string.setting_faq),
            subTitle = "",
            url = SchemeHandler.buildInwebUrl(
                webTitle = context.getString(R.string.setting_faq),
                webUrl = (try {
                    // Reads the FAQ link straight from stored user preferences. Any exception
                    // while reading them becomes null.
                    context
                        .getSharedPreferences("com.alraro.android.elvilia.preferences.user", Context.MODE_PRIVATE)
                        .getString("web_url_info", null)
                } catch (e: Exception) {
                    // A null here, or a parsed model without faqs, leaves the FAQ page with an
                    // empty web URL through orEmpty.
                    null
                })
                    ?.let { gson -> Gson().fromJson<WebInfoModel>(gson, WebInfoStore.WebInfoTypeToken().type) }
                    ?.faqs
                    .orEmpty(),
                showBar = false
            ),
            true,
            false
        ),
        SettingModel(
            settingItemType = SettingItemType.TEXT,
            title = context.getString(R.string.setting_version),
            subTitle = "0.0.9",
            url = "",
            true,
            false
        ),
        SettingModel(
            settingItemType = SettingItemType.BUTTON,
            title = context.getString(R.string.setting_terms),
            subTitle = "",
            url = SchemeHandler.buildInwebUrl(
                webTitle = context.getString(R.string.setting_terms),
                webUrl = WebInfoStore.getTerms(context),
                showBar = false
            ),
            true,
            false
        ),
        SettingModel(
            settingItemType = SettingItemType.BUTTON,
            title = context.getString(R.string.setting_logout),
            subTitle = "",
            url = Uri.Builder()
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
    private var _pushFlag = s_2<PushFlagModel>()
    val pushFlag: LiveData<PushFlagModel>
        get() = _pushFlag

    /**
     * The adapter gets a listener with no callbacks, so row handling stays inside the adapter and
     * this view model.
     */
    val loader: SettingListAdapter = SettingListAdapter(
        this,
        object : SettingListAdapter.ViewModelBinderListener {
            // No clickers needed here
        }
    )

    fun onClick(v: View) {
        when (v.id) {
            R.id.setting_back_button -> {
                // This cast throws a ClassCastException if the contract is not a
                // SettingActivityContract.
                val activity = (contract as SettingActivityContract).outer.activity
                activity.finish()
                // This runs right after finish so the closing screen uses these animations instead
                // of the default exit transition.
                activity.overridePendingTransition(R.anim.no_change, R.anim.slide_in_down)
            }
        }
    }

    // Requests the push flag update
    fun refreshPushFlag() {
        // Sends the opposite of the stored push state, so each call asks for a toggle. The field
        // is replaced by the repository result rather than updated.
        _pushFlag = ApiRepository.Instance.updatePushFlag(AccountStore.getToken(context), PushFlagHeaderModel(!AccountStore.isPushEnabled(context)))
    }
}
