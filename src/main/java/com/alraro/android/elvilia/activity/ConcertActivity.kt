/*
 * Shows one concert's ticket screen and sends the user on to its live video, replay, preview or
 * reservation payment. onCreate gets the concert uuid from the launch bundle or from a cached
 * preference, asks ConcertViewModel to load the item, and passes a successful result to setData.
 * setData applies the item to the view model, then sets views and button labels from the VOD flag,
 * the concert status and the user's purchase status. concertEnter and reserveConcert choose, from
 * that same status pair, whether to request entry, request a reservation, or only show a notice;
 * ResponseHandler sorts each network reply into success, maintenance or failure. The state these
 * methods share is concertUuid, the view model's mainItem LiveData and the resumedOnce flag, which
 * makes every resume after the first reload the item.
 */
package com.alraro.android.elvilia.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.databinding.DeviceInfo
import app.databinding.ResponseHandler
import app.databinding.SendBirdManager
import app.account.AccountStore
import app.account.WebInfoStore
import app.ui.binding.ActivityConcertBinding
import app.data.repository.ApiRepository
import app.ui.dialog.NetworkDialog
import app.ui.dialog.OEDialog
import app.ui.dialog.OEDialogConfirm
import app.scheme.SchemeHandler
import app.ui.concert.model.ConcertViewModel
import app.ar.DateUtils
import app.ar.DialogHelper
import app.ar.DimenUtils
import app.ar.OEUtils
import com.alraro.android.elvilia.OEApplication
import com.alraro.android.elvilia.BR
import com.alraro.android.elvilia.R
import com.alraro.android.elvilia.enums.ConcertPurchaseType
import com.alraro.android.elvilia.enums.ConcertStatusType
import com.alraro.android.elvilia.model.ConcertEnterModel
import com.alraro.android.elvilia.model.MainItemModel
import com.alraro.android.elvilia.model.ReserveConcertModel
import com.alraro.android.elvilia.widget.OECountDownTextView
import com.sendbird.android.SendBird
import com.sendbird.android.SendBirdException
import com.sendbird.android.User

/**
 * viewModel and dataBinding are lateinit and are assigned in onCreate, so concertEnter,
 * reserveConcert and setData must not run before onCreate has reached the view model setup.
 */
class ConcertActivity : BaseActivity() {

    private val TAG = ConcertActivity::class.java.simpleName


    /**
     * view model
     */
    lateinit var viewModel: ConcertViewModel


    /**
     * data binding
     */
    lateinit var dataBinding: ActivityConcertBinding


    /**
     * concert uuid
     */
    private var concertUuid: String? = null


    /**
     * Set by the first onResume. onCreate has already started a load by then, so only the second
     * and later resumes call reloadData, for example on return from the video or payment screens.
     */
    private var resumedOnce: Boolean = false


    override fun onBackPressed() {
        super.onBackPressed()
    }


    /**
     * Order matters: the content view and view model must exist before the uuid lookup, because
     * the load result is written straight into dataBinding and viewModel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DimenUtils.DisplayUtil.setStatusBarColor(this, Color.TRANSPARENT)

        // Screen tracking runs only when the application object is an OEApplication with a
        // non-null analytics field; otherwise it is skipped without error.
        val appContext = applicationContext
        if (appContext is OEApplication) {
            appContext.analytics?.setCurrentScreen(this, "Main", "TicketView")
        }

        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_concert)

        // The factory ignores aClass and always builds a ConcertViewModel, so the unchecked cast
        // holds only because get below asks for ConcertViewModel.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return ConcertViewModel(application, object : ConcertActivityContract(this@ConcertActivity) {
                    // Preview opens at once on Wi-Fi. On any other connection a caution dialog is
                    // shown first: the positive button still opens the preview, and the negative
                    // one does nothing.
                    override fun onPreview() {
                        if (OEUtils.isWifiConnected()) {
                            this@ConcertActivity.openPreview()
                        } else {
                            OEDialog(this@ConcertActivity, object : OEDialog.DialogListener {
                                override fun onPositive() {
                                    this@ConcertActivity.openPreview()
                                }

                                override fun onNegative() {
                                }
                            }).show(getString(R.string.dialog_title_notice), getString(R.string.message_wifi_caution))
                        }
                    }
                }) as T
            }
        }).get(ConcertViewModel::class.java)

        // variable id 1 holds the view model
        dataBinding.setVariable(BR.viewModel, viewModel)

        // Lets LiveData used by the layout's binding expressions update the views while this
        // activity is active.
        dataBinding.lifecycleOwner = this

        // The uuid comes from the bundle when one was passed with the intent; when there is no
        // bundle, the last cached uuid is used instead.
        val bundle = intent.getBundleExtra("extra_main_item_bundle")
        if (bundle != null) {
            // A bundle that lacks this key leaves concertUuid null; the cache is left alone and
            // the activity ends through the early return below.
            concertUuid = bundle.getString("extra_concert_item_data")
            if (concertUuid != null) {
                //cache concert uuid
                val cachePreference = getSharedPreferences("com.alraro.android.elvilia.preferences.user", Context.MODE_PRIVATE)
                val editCache = cachePreference.edit()
                editCache.putString("concert_uuid", concertUuid)
                editCache.apply()
            }
        } else {
            //restore cached concert uuid
            try {
                // Any exception while reading, such as a non-string value stored under the key, is
                // treated the same as having no cached uuid.
                val preferences = getSharedPreferences("com.alraro.android.elvilia.preferences.user", Context.MODE_PRIVATE)
                concertUuid = preferences.getString("concert_uuid", null)
            } catch (e: Exception) {
                concertUuid = null
            }
        }

        // With no uuid, nothing is loaded, and onResume, which runs next, finishes the activity.
        if (concertUuid == null) {
            return
        }

        // loadMainItem returns a LiveData that carries this one request's result; its observer is
        // registered on the next lines.
        val loadObserver = viewModel.loadMainItem(concertUuid!!)

        // The loading indicator shown here is hidden in each of the three response branches below.
        showLoading(this)

        // The first load passes errorCode to ResponseHandler, while the entry and reserve requests
        // pass httpCode.
        loadObserver.observe(this, Observer<MainItemModel> { responseData ->
            ResponseHandler.handleResponse(this, responseData.errorCode, object : ResponseHandler.ResponseCallback {
                override fun onSuccess() {
                    hideLoading()

                    setData(responseData)
                    // The observer is removed only on success, so this callback runs setData once;
                    // on maintenance or failure the activity finishes anyway.
                    loadObserver.removeObservers(this@ConcertActivity)

                    // Logs a "View_Concert" event only when the loaded item has a non-blank uuid.
                    val concertId = responseData.uuid ?: ""
                    val app = this@ConcertActivity.applicationContext
                    if (app is OEApplication && (concertId.isNotBlank())) {
                        val data = Bundle()
                        data.putString("View_Concert", concertId)
                        app.analytics?.logEvent("Main", data)
                    }
                }

                // Maintenance and failure both close the screen, because there is no item to show.
                override fun onMaintenance() {
                    hideLoading()
                    finish()
                }

                override fun onFailure() {
                    hideLoading()
                    finish()
                }
            })
        })
    }


    override fun onDestroy() {
        super.onDestroy()
        // The view model's contract refers to this activity, so it is not kept for the activity
        // recreated after a configuration change; that one builds its own.
        if (isChangingConfigurations) viewModelStore.clear()
    }


    override fun onPause() {
        super.onPause()
    }


    /**
     * A null uuid here means onCreate returned early, so the screen closes before showing
     * anything.
     */
    override fun onResume() {
        super.onResume()
        if (concertUuid == null) {
            finish()
        } else {
            if (resumedOnce) {
                reloadData()
            } else {
                resumedOnce = true
            }
        }
    }


    /**
     * enter concert
     */
    fun concertEnter() {
        // The status is worked out from the current item by DateUtils, not read from
        // viewModel.concertStatus. setData labels the buttons with the same call, so each label
        // matches what a tap does. Statuses other than End, Prepare and Progress do nothing here.
        val concertStatus = DateUtils.getConcertStatus(this, viewModel.mainItem.value)
        if (concertStatus == ConcertStatusType.End) {

            // After the concert has ended, only a PURCHASED user asks the server for entry; every
            // other purchase status, null included, gets the not-purchased notice.
            val purchaseStatus = viewModel.mainItem.value?.usersConcert?.status
            when (purchaseStatus) {
                ConcertPurchaseType.PURCHASED -> {
                    val goodsUuid = viewModel.mainItem.value?.uuid
                    if (goodsUuid != null) {
                        showLoading(this)
                        viewModel.loadConcertEnter(goodsUuid)
                        // loadConcertEnter sets a new LiveData on each tap, so this observer gets
                        // only this tap's response; earlier taps' observers keep their answered one.
                        viewModel.concertEnter.observe(this, Observer<ConcertEnterModel> { responseData ->
                            if (responseData != null) {

                                // On success the video bundle holds the current item plus a play
                                // type. Since this branch runs only when the status is End, the
                                // choice is between 2, which also attaches the entry response,
                                // when vodUrl is non-blank, and 1 when vodUrl is null or blank.
                                ResponseHandler.handleResponse(this, responseData.httpCode, object : ResponseHandler.ResponseCallback {
                                    override fun onSuccess() {
                                        hideLoading()
                                        val data = Bundle()
                                        val mainItem = viewModel.mainItem.value
                                        if (mainItem != null) {
                                            // When mainItem is null, the bundle reaches
                                            // openVideoActivity empty, with no item and no play
                                            // type.
                                            data.putParcelable("extra_video_item_data", mainItem)

                                            if (concertStatus == ConcertStatusType.End) {
                                                val vodUrl = responseData.vodUrl
                                                if (vodUrl != null && vodUrl.isNotBlank()) {
                                                    data.putParcelable("extra_video_enter_data", responseData)
                                                    data.putInt("extra_video_play_type", 2)
                                                } else {
                                                    data.putInt("extra_video_play_type", 1)
                                                }
                                            } else {
                                                data.putInt("extra_video_play_type", 0)
                                            }
                                        }

                                        // The analytics id is taken from concertUuid, not from the
                                        // item's uuid, and an "Enter_Concert" event is logged only
                                        // when it is non-blank.
                                        val concertId = concertUuid ?: ""

                                        val app = this@ConcertActivity.applicationContext
                                        if (app is OEApplication && (concertId.isNotBlank())) {
                                            val bundle = Bundle()
                                            bundle.putString("Enter_Concert", concertId)
                                            app.analytics?.logEvent("Main", bundle)
                                        }

                                        //open video
                                        OEUtils.openVideoActivity(this@ConcertActivity, data)
                                    }

                                    override fun onMaintenance() {
                                        hideLoading()
                                        // A maintenance reply shows the network error dialog;
                                        // confirming opens Wi-Fi settings, and cancelling just
                                        // closes the dialog.
                                        DialogHelper.showNetworkErrorDialog(this@ConcertActivity, object : NetworkDialog.NetworkListener {
                                            override fun onConfirm() {
                                                OEUtils.openWifiSettings(this@ConcertActivity)
                                            }

                                            override fun onCancel() {
                                            }
                                        })
                                    }

                                    override fun onFailure() {
                                        hideLoading()

                                        // For errorCode "1012" the whole account preference file
                                        // is cleared before the dialog appears, so it is cleared
                                        // whether or not the user confirms; confirming then also
                                        // calls logout.
                                        if (responseData.errorCode == "1012") {
                                            val cachePreference = getSharedPreferences("com.alraro.android.elvilia.preferences.account", Context.MODE_PRIVATE)
                                            val editCache = cachePreference.edit()
                                            editCache.clear()
                                            editCache.apply()
                                        }

                                        // The server's message is shown when present; otherwise
                                        // the generic retry string is used.
                                        val message = responseData.errorMessage ?: getString(R.string.error_message_retry)

                                        DialogHelper.showDialog(this@ConcertActivity, getString(R.string.dialog_title_notice), message, object : OEDialogConfirm.ActionListener {
                                            override fun onConfirm() {
                                                if (responseData.errorCode == "1012") {
                                                    OEUtils.logout(this@ConcertActivity)
                                                }
                                            }
                                        })
                                    }
                                })
                            }
                        })
                    }

                }
                else -> DialogHelper.showDialog(this, getString(R.string.dialog_title_notice), getString(R.string.message_enter_end_concert_not_purchase), object : OEDialogConfirm.ActionListener {
                    override fun onConfirm() {
                    }
                })
            }

        } else if (concertStatus == ConcertStatusType.Prepare || concertStatus == ConcertStatusType.Progress) {

            // While the concert is preparing or in progress, a PURCHASED user requests entry and
            // any other user goes into the reservation flow instead.
            val purchaseStatus = viewModel.mainItem.value?.usersConcert?.status
            if (purchaseStatus == ConcertPurchaseType.PURCHASED) {
                val goodsUuid = viewModel.mainItem.value?.uuid
                if (goodsUuid != null) {
                    showLoading(this)
                    viewModel.loadConcertEnter(goodsUuid)
                    viewModel.concertEnter.observe(this, Observer<ConcertEnterModel> { responseData ->
                        if (responseData != null) {
                            ResponseHandler.handleResponse(this, responseData.httpCode, object : ResponseHandler.ResponseCallback {
                                override fun onSuccess() {
                                    hideLoading()

                                    // A successful entry first connects the SendBird user with the
                                    // account's uuid and nickname. The video opens from
                                    // onConnected, which does not check e, so the video starts
                                    // whether or not the connect reports an exception.
                                    SendBirdManager.connectUser(AccountStore.instance.getUuid(this@ConcertActivity), AccountStore.instance.getNickName(this@ConcertActivity), object : SendBird.ConnectHandler {
                                        override fun onConnected(user: User?, e: SendBirdException?) {
                                            val data = Bundle()
                                            val mainItem = viewModel.mainItem.value
                                            if (mainItem != null) {
                                                data.putParcelable("extra_video_item_data", mainItem)
                                                // Live entry always uses play type 0 and never
                                                // attaches the entry response, unlike the ended
                                                // branch.
                                                data.putInt("extra_video_play_type", 0)
                                            }

                                            val concertId = concertUuid ?: ""

                                            val app = this@ConcertActivity.applicationContext
                                            if (app is OEApplication && (concertId.isNotBlank())) {
                                                val bundle = Bundle()
                                                bundle.putString("Enter_Concert", concertId)
                                                app.analytics?.logEvent("Main", bundle)
                                            }

                                            //open video
                                            OEUtils.openVideoActivity(this@ConcertActivity, data)
                                        }
                                    })
                                }

                                override fun onMaintenance() {
                                    hideLoading()
                                    DialogHelper.showNetworkErrorDialog(this@ConcertActivity, object : NetworkDialog.NetworkListener {
                                        override fun onConfirm() {
                                            OEUtils.openWifiSettings(this@ConcertActivity)
                                        }

                                        override fun onCancel() {
                                        }
                                    })
                                }

                                override fun onFailure() {
                                    hideLoading()

                                    // Failure is handled as in the ended branch: errorCode "1012"
                                    // clears the account preferences at once, and logout follows
                                    // when the user confirms.
                                    if (responseData.errorCode == "1012") {
                                        val cachePreference = getSharedPreferences("com.alraro.android.elvilia.preferences.account", Context.MODE_PRIVATE)
                                        val editCache = cachePreference.edit()
                                        editCache.clear()
                                        editCache.apply()
                                    }

                                    val message = responseData.errorMessage ?: getString(R.string.error_message_retry)

                                    DialogHelper.showDialog(this@ConcertActivity, getString(R.string.dialog_title_notice), message, object : OEDialogConfirm.ActionListener {
                                        override fun onConfirm() {
                                            if (responseData.errorCode == "1012") {
                                                OEUtils.logout(this@ConcertActivity)
                                            }
                                        }
                                    })
                                }
                            })
                        }
                    })
                }
            } else {
                // reserveConcert acts only on NORMAL, by sending a request, or RESERVED, by
                // showing the dialog again; any other status does nothing there.
                reserveConcert()
            }
        }
    }


    /**
     * show reserve dialog
     */
    private fun showReserveDialog() {
        //show additional message check
        val result = ApiRepository.getInstance().appVersionResult.value
        // absix comes from the app version result already cached in ApiRepository. If nothing is
        // cached yet, the plain reserve dialog is shown.
        val absix = result?.absix
        if (absix != null) {
            // The special dialog, which uses absix.preDescription or the default reserve message,
            // appears only inside the absix pre-period and only for the concert whose uuid equals
            // absix.uuid. Any other case gets the plain confirm dialog.
            val inProgress = DateUtils.isInProgress(this, absix.preStartDate, absix.preEndDate)
            if (inProgress && concertUuid == absix.uuid) {
                OEDialog(this, object : OEDialog.DialogListener {
                    override fun onPositive() {

                        // All three dialog paths open the same in-app payment page: the homepage
                        // URL H and uuid U give H/payment/U, wrapped by buildInwebUrl with the
                        // "PAYMENT" tag.
                        SchemeHandler.handleUrl(this@ConcertActivity, null, SchemeHandler.buildInwebUrl("PAYMENT", WebInfoStore.instance.getHomepageUrl(this@ConcertActivity) + "/payment/" + concertUuid, true))

                    }

                    override fun onNegative() {
                    }
                }).show(getString(R.string.dialog_title_reserve), absix.preDescription ?: getString(R.string.message_reserve_dialog))

            } else
                DialogHelper.showDialog(this, getString(R.string.dialog_title_reserve), getString(R.string.message_reserve_dialog), object : OEDialogConfirm.ActionListener {
                    // Same payment page as the special dialog; only the dialog's text and buttons
                    // differ.
                    override fun onConfirm() {

                        SchemeHandler.handleUrl(this@ConcertActivity, null, SchemeHandler.buildInwebUrl("PAYMENT", WebInfoStore.instance.getHomepageUrl(this@ConcertActivity) + "/payment/" + concertUuid, true))

                    }
                })
        } else
            DialogHelper.showDialog(this, getString(R.string.dialog_title_reserve), getString(R.string.message_reserve_dialog), object : OEDialogConfirm.ActionListener {
                override fun onConfirm() {

                    SchemeHandler.handleUrl(this@ConcertActivity, null, SchemeHandler.buildInwebUrl("PAYMENT", WebInfoStore.instance.getHomepageUrl(this@ConcertActivity) + "/payment/" + concertUuid, true))

                }
            })
    }


    /**
     * preview clicked
     */
    private fun openPreview() {
        // The bundle is still passed to openVideoActivity when there is no item, just without item data or
        // play type.
        val data = Bundle()
        val item = viewModel.mainItem.value
        if (item != null) {
            data.putParcelable("extra_video_item_data", item)
            // Preview always uses play type 1, and logs a "Preview_Concert" event when the item's
            // uuid is non-blank.
            data.putInt("extra_video_play_type", 1)

            val concertId = item.uuid ?: ""

            val app = this.applicationContext
            if (app is OEApplication && (concertId.isNotBlank())) {
                val bundle = Bundle()
                bundle.putString("Preview_Concert", concertId)
                app.analytics?.logEvent("Main", bundle)
            }
        }
        OEUtils.openVideoActivity(this, data)
    }


    /**
     * reload data
     */
    private fun reloadData() {
        if (concertUuid != null) {
            // Reloads call setData directly without ResponseHandler; an error response keeps the
            // item shown.
            val loadObserver = viewModel.loadMainItem(concertUuid!!)
            // Only a response whose errorCode is "200" is applied. The observer is then removed
            // whatever the code was, so each reload handles exactly one response.
            loadObserver.observe(this, Observer<MainItemModel> { responseData ->
                if (responseData.errorCode == "200") setData(responseData)
                loadObserver.removeObservers(this)
            })
        }
    }


    /**
     * reserve concert
     */
    fun reserveConcert() {
        // Nothing happens before the first load has filled mainItem.
        val mainItem = viewModel.mainItem.value
        if (mainItem != null) {
            val purchaseStatus = mainItem.usersConcert?.status
            // Only a NORMAL user sends a reserve request, and only when the item has a non-empty
            // uuid; a null uuid becomes "" and is skipped.
            if (purchaseStatus == ConcertPurchaseType.NORMAL) {
                val goodsUuid = mainItem.uuid ?: ""
                if (goodsUuid.isNotEmpty()) {
                    showLoading(this)
                    viewModel.loadReserveConcert(goodsUuid);
                    // A new observer is added on every call and never removed, including the
                    // retries made from the maintenance dialog's cancel button.
                    viewModel.reserveConcert.observe(this, Observer<ReserveConcertModel> { responseData ->
                        if (responseData != null) {
                            ResponseHandler.handleResponse(this, responseData.httpCode, object : ResponseHandler.ResponseCallback {
                                override fun onSuccess() {
                                    hideLoading()
                                    // reloadData starts an asynchronous refresh so the reserve
                                    // button can switch to its in-progress label; the payment
                                    // dialog opens at once, without waiting for that refresh.
                                    reloadData()
                                    showReserveDialog()

                                    val app = this@ConcertActivity.applicationContext
                                    if (app is OEApplication && ("".isNotBlank())) {
                                        val bundle = Bundle()
                                        bundle.putString(goodsUuid, "")
                                        app.analytics?.logEvent("Reserve_Concert", bundle)
                                    }
                                }

                                override fun onMaintenance() {
                                    hideLoading()
                                    DialogHelper.showNetworkErrorDialog(this@ConcertActivity, object : NetworkDialog.NetworkListener {
                                        override fun onConfirm() {
                                            OEUtils.openWifiSettings(this@ConcertActivity)
                                        }

                                        override fun onCancel() {
                                            // Cancelling the network dialog starts the whole
                                            // reservation again, with a new request and a new
                                            // observer.
                                            reserveConcert()
                                        }
                                    })
                                }

                                override fun onFailure() {
                                    hideLoading()

                                    // As in entry, errorCode "1012" clears the account preferences
                                    // before the dialog, and confirming logs out.
                                    if (responseData.errorCode == "1012") {
                                        val cachePreference = getSharedPreferences("com.alraro.android.elvilia.preferences.account", Context.MODE_PRIVATE)
                                        val editCache = cachePreference.edit()
                                        editCache.clear()
                                        editCache.apply()
                                    }

                                    val message = responseData.errorMessage ?: getString(R.string.error_message_retry)

                                    DialogHelper.showDialog(this@ConcertActivity, getString(R.string.dialog_title_notice), message, object : OEDialogConfirm.ActionListener {
                                        override fun onConfirm() {
                                            if (responseData.errorCode == "1012") {
                                                OEUtils.logout(this@ConcertActivity)
                                            }
                                        }
                                    })
                                }
                            })
                        }
                    })
                }
            } else if (mainItem.usersConcert?.status == ConcertPurchaseType.RESERVED) {
                showReserveDialog()
            }
        }

    }


    /**
     * bind concert data
     */
    private fun setData(mainItemModel: MainItemModel) {
        // The model is applied first and then read back from the view model, so everything below
        // works from mainItem.value rather than from the raw argument.
        viewModel.applyMainItem(mainItemModel)
        val item = viewModel.mainItem.value
        // VOD mode replaces the audience status area with a single VOD expiry line and uses the
        // "on" ticket background.
        if (item?.isVodOn == true) {
            //vod on
            dataBinding.root.findViewById<View>(R.id.concert_info_buttons)?.setBackgroundResource(R.drawable.img_bg_ticket_on)
            dataBinding.mainDivider.visibility = View.GONE
            dataBinding.vodText.visibility = View.VISIBLE
            dataBinding.audienceHeadText.visibility = View.GONE
            dataBinding.audienceText.visibility = View.GONE
            dataBinding.audienceStatusView.visibility = View.GONE
            dataBinding.audienceText.visibility = View.GONE
            val mainItem = viewModel.mainItem.value
            if (mainItem != null) {
                val vodExpireTime = mainItem.vodEndAt
                if (vodExpireTime != null) {
                    // Word order depends on the language: for "ko", a formatted date D gives "D
                    // <until>", and for any other language it gives "<until> D". If vodEndAt is
                    // null, vodText keeps its previous text.
                    val dateTime: String?
                    if (DeviceInfo.languageCode.toLowerCase() == "ko") {
                        dateTime = DateUtils.formatDateTime(dataBinding.vodText.context, DateUtils.parseUtcDate(dataBinding.vodText.context, vodExpireTime))
                        dataBinding.vodText.text = dateTime + " " + getString(R.string.vod_date_until)
                    } else {
                        dateTime = getString(R.string.vod_date_until) + " " + DateUtils.formatDateTime(dataBinding.vodText.context, DateUtils.parseUtcDate(dataBinding.vodText.context, vodExpireTime))
                        dataBinding.vodText.text = dateTime
                    }

                }
            }

        } else {
            // Outside VOD mode the status area is filled from viewModel.concertStatus; a null
            // status is drawn like an ended concert.
            dataBinding.mainDivider.visibility = View.VISIBLE
            dataBinding.vodText.visibility = View.GONE

            //normal
            val concertStatus = viewModel.concertStatus.value
            if (concertStatus != null)
                when (concertStatus) {
                    ConcertStatusType.Prepare -> {
                        // If the item or its start time is missing, startAt becomes "" and that
                        // empty string is passed to the date parser.
                        val item = viewModel.mainItem.value
                        val startAt = (if (item != null) item.startTime else null)
                                ?: ""

                        dataBinding.audienceHeadText.visibility = View.VISIBLE

                        // Each of the three transparent drawables is given a width in dp converted
                        // to pixels and a fixed height of 10 pixels.
                        val thinSpacingDrawable = dataBinding.audienceHeadText.context.getDrawable(R.drawable.rect_transparent_background)
                        thinSpacingDrawable?.setBounds(0, 0, DimenUtils.DisplayUtil.dpToPx(dataBinding.audienceHeadText.context, 10f), 10)

                        val smallLineSpacingDrawable = dataBinding.audienceHeadText.context.getDrawable(R.drawable.rect_transparent_background)
                        smallLineSpacingDrawable?.setBounds(0, 0, DimenUtils.DisplayUtil.dpToPx(dataBinding.audienceHeadText.context, 7.5f), 10)

                        val sharpSpacingDrawable = dataBinding.audienceHeadText.context.getDrawable(R.drawable.rect_transparent_background)
                        sharpSpacingDrawable?.setBounds(0, 0, DimenUtils.DisplayUtil.dpToPx(dataBinding.audienceHeadText.context, 10f), 10)

                        val text = dataBinding.audienceHeadText.context.getString(R.string.concert_prepare)
                        val spannableString = SpannableString(text)
                        // ImageSpans draw the drawables over the characters at indexes 4, 10 and
                        // 15 of the concert_prepare string, so that string must be at least 16
                        // characters long or setSpan throws IndexOutOfBoundsException.
                        spannableString.setSpan(if (thinSpacingDrawable != null) ImageSpan(thinSpacingDrawable, ImageSpan.ALIGN_BOTTOM) else null, 4, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        spannableString.setSpan(if (smallLineSpacingDrawable != null) ImageSpan(smallLineSpacingDrawable, ImageSpan.ALIGN_BOTTOM) else null, 10, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        spannableString.setSpan(if (sharpSpacingDrawable != null) ImageSpan(sharpSpacingDrawable, ImageSpan.ALIGN_BOTTOM) else null, 15, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                        dataBinding.audienceHeadText.text = spannableString

                        dataBinding.audienceStatusView.visibility = View.VISIBLE
                        // The countdown is reset before each start, because setData runs again on
                        // every reload.
                        dataBinding.audienceStatusView.reset()
                        dataBinding.audienceStatusView.start(System.currentTimeMillis(), DateUtils.parseUtcDate(this, startAt).time)
                        dataBinding.audienceStatusView.setTextColor(Color.parseColor("#ffffff"))
                        // When the countdown ends, the item is reloaded so the screen can move
                        // from the prepare state to the progress state.
                        dataBinding.audienceStatusView.setOnCountDownListener(object : OECountDownTextView.OnCountDownListener {
                            override fun onCountDownFinished() {
                                reloadData()
                            }
                        })

                        dataBinding.audienceText.visibility = View.VISIBLE
                        // audienceText gets two colours here; only the later Color.WHITE shows.
                        dataBinding.audienceText.setTextColor(Color.parseColor("#80000000"))

                        val date = DateUtils.formatShortDate(dataBinding.audienceText.context, DateUtils.parseUtcDate(dataBinding.audienceText.context, startAt))
                        dataBinding.audienceText.text = date
                        dataBinding.audienceText.setTextColor(Color.WHITE)

                        // "#1a000000" is black at alpha 0x1a, a faint dark divider.
                        dataBinding.mainDivider.setBackgroundColor(Color.parseColor("#1a000000"))

                        dataBinding.root.findViewById<View>(R.id.concert_info_buttons)?.setBackgroundResource(R.drawable.img_bg_ticket_off)

                    }
                    // While the concert is running, the countdown view shows the start text, the
                    // head text is hidden, and the "on" ticket background is used.
                    ConcertStatusType.Progress -> {
                        dataBinding.audienceHeadText.visibility = View.GONE
                        dataBinding.audienceStatusView.visibility = View.VISIBLE

                        val startConcertText = dataBinding.audienceStatusView.context.getString(R.string.concert_start)
                        dataBinding.audienceStatusView.text = startConcertText
                        dataBinding.audienceStatusView.setTextColor(Color.parseColor("#ffffff"))
                        dataBinding.mainDivider.setBackgroundColor(Color.parseColor("#1a000000"))

                        dataBinding.audienceText.visibility = View.VISIBLE
                        dataBinding.audienceText.setTextColor(Color.parseColor("#80000000"))

                        val inConcertText = dataBinding.audienceText.context.getString(R.string.concert_progress)
                        dataBinding.audienceText.text = inConcertText
                        dataBinding.audienceText.setTextColor(Color.parseColor("#80000000"))

                        dataBinding.root.findViewById<View>(R.id.concert_info_buttons)?.setBackgroundResource(R.drawable.img_bg_ticket_on)

                    }
                    else -> {
                        // An ended concert shows the end text and end date in half-transparent
                        // white (#80ffffff) and disables the reserve button.
                        dataBinding.audienceHeadText.visibility = View.GONE
                        dataBinding.audienceStatusView.visibility = View.VISIBLE

                        val endConcertText = dataBinding.audienceStatusView.context.getString(R.string.concert_end)
                        dataBinding.audienceStatusView.text = endConcertText
                        dataBinding.audienceStatusView.setTextColor(Color.parseColor("#80ffffff"))

                        dataBinding.audienceText.visibility = View.VISIBLE
                        dataBinding.audienceText.setTextColor(Color.parseColor("#80ffffff"))
                        dataBinding.mainDivider.setBackgroundColor(Color.parseColor("#1affffff"))
                        val mainItem = viewModel.mainItem.value
                        if (mainItem != null) {
                            val endAt = mainItem.endTime
                            if (endAt != null) {
                                dataBinding.audienceText.setTextColor(Color.parseColor("#80ffffff"))
                                val date = DateUtils.formatShortDate(dataBinding.audienceText.context, DateUtils.parseUtcDate(dataBinding.audienceText.context, endAt))
                                dataBinding.audienceText.text = date
                            }
                        }

                        dataBinding.root.findViewById<View>(R.id.concert_info_buttons)?.setBackgroundResource(R.drawable.img_bg_ticket_end)
                        dataBinding.btnConcertReserved.isEnabled = false
                    }
                } else {
                // A null viewModel.concertStatus is drawn exactly like the ended branch above,
                // reserve button disabled included.
                dataBinding.audienceHeadText.visibility = View.GONE
                dataBinding.audienceStatusView.visibility = View.VISIBLE

                val endConcertText = dataBinding.audienceStatusView.context.getString(R.string.concert_end)
                dataBinding.audienceStatusView.text = endConcertText
                dataBinding.audienceStatusView.setTextColor(Color.parseColor("#80ffffff"))
                dataBinding.audienceText.visibility = View.VISIBLE
                dataBinding.audienceText.setTextColor(Color.parseColor("#80ffffff"))
                dataBinding.mainDivider.setBackgroundColor(Color.parseColor("#1affffff"))
                val mainItem = viewModel.mainItem.value
                if (mainItem != null) {
                    val endAt = mainItem.endTime
                    if (endAt != null) {
                        dataBinding.audienceText.setTextColor(Color.parseColor("#80ffffff"))
                        val date = DateUtils.formatShortDate(dataBinding.audienceText.context, DateUtils.parseUtcDate(dataBinding.audienceText.context, endAt))
                        dataBinding.audienceText.text = date
                    }
                }
                dataBinding.root.findViewById<View>(R.id.concert_info_buttons)?.setBackgroundResource(R.drawable.img_bg_ticket_end)
                dataBinding.btnConcertReserved.isEnabled = false
            }
        }

        val mainItem = viewModel.mainItem.value

        // Button labels use DateUtils.getConcertStatus, the same call concertEnter uses, and not
        // viewModel.concertStatus, so a label always matches the action a tap takes.
        val concertStatus = DateUtils.getConcertStatus(this, mainItem)
        when (concertStatus) {
            ConcertStatusType.Progress -> {
                dataBinding.btnConcertEnter.setButtonText(getString(R.string.entrance))
            }
            // After the end, PURCHASED users see the entrance label, since concertEnter can still
            // open the replay for them; everyone else sees the ended label.
            ConcertStatusType.End -> {

                val purchaseStatus = mainItem?.usersConcert?.status
                when (purchaseStatus) {
                    ConcertPurchaseType.PURCHASED -> dataBinding.btnConcertEnter.setButtonText(getString(R.string.entrance))
                    else -> dataBinding.btnConcertEnter.setButtonText(getString(R.string.end_concert))
                }
            }
            else -> {

                if (mainItem != null) {

                    // Before the start, the reserve button shows the reserve label for NORMAL and
                    // the in-progress label for RESERVED; for any other status its text is left as
                    // it was.
                    when (mainItem.usersConcert?.status) {
                        ConcertPurchaseType.NORMAL -> dataBinding.btnConcertReserved.setButtonText(getString(R.string.reserve))
                        ConcertPurchaseType.RESERVED -> dataBinding.btnConcertReserved.setButtonText(getString(R.string.reserve_progress))
                        else -> {}
                    }
                }
            }
        }
    }
}
