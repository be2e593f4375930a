/*
 * Hosts a Unity player for a concert view and answers that player's queries about the selected
 * item. onCreate reads the item and signed-cookie parcelables from the launch bundle, blocks
 * screen capture, watches system settings and opens the walk/touch guide dialog shortly after
 * start. The ARPortalUnityActions getters serve values from that data, with fallbacks when it is
 * missing. Replies to Unity go through UnitySendMessage to the "ARController" object. Each resume
 * after the first refetches the item and replaces data on success, so later getter calls see fresh
 * values.
 */
package com.alraro.android.elvilia.activity

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.os.Process
import android.provider.Settings
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import app.databinding.ResponseHandler
import app.account.AccountStore
import app.ar.DateUtils
import app.ar.DialogHelper
import app.ar.DimenUtils
import app.ar.OEUtils
import app.ar.VolumeContentObserver
import app.data.repository.ApiRepository
import app.ui.dialog.OEDialogConfirm
import app.ui.dialog.OEDialogFull
import app.ui.dialog.GuideDialog
import com.alraro.android.elvilia.OEApplication
import com.alraro.android.elvilia.R
import com.alraro.android.elvilia.enums.ConcertPurchaseType
import com.alraro.android.elvilia.interfaces.ARPortalUnityActions
import com.alraro.android.elvilia.model.ConcertEnterModel
import com.alraro.android.elvilia.model.MainItemModel
import com.unity3d.player.UnityPlayer
import com.unity3d.player.UnityPlayerActivity

@Suppress("unused")
class ARUnityActivity : UnityPlayerActivity(), ARPortalUnityActions {

    companion object {
        const val EXTRA_PREVIEW_ITEM_DATA = "extra_preview_item_data"
        const val EXTRA_COOKIE_DATA = "extra_cookie_data"

        /**
         * Set to this activity in onCreate and back to null in onDestroy.
         */
        var instance: ARUnityActivity? = null
    }

    /**
     * Created and registered on the system settings URI, descendants included, in onCreate;
     * onDestroy unregisters it, so it must be set before the activity is destroyed.
     */
    lateinit var volumeContentObserver: VolumeContentObserver
    private val TAG = ARUnityActivity::class.java.simpleName
    /**
     * Stays false until the first onResume, so the resume that directly follows onCreate does not
     * trigger a reload.
     */
    private var isInit = false
    /**
     * Added to the Unity player's frame by initGuideText and null before that call.
     */
    private var guideTextView: TextView? = null

    /**
     * The selected item from the launch bundle, replaced by reloadData on success; while it is
     * null the getters return 0, an empty string or false.
     */
    private var data: MainItemModel? = null
    /**
     * Holds the cookie parts read by getSignedCookieData; reloadData never refreshes it.
     */
    private var concertEnterData: ConcertEnterModel? = null

    /**
     * Adds a bottom-centred label 80 dp above the bottom edge of the Unity player's frame. The
     * size is converted to pixels and set with COMPLEX_UNIT_PX so it is not scaled a second time.
     * The label starts GONE until showGuideText picks a message.
     */
    private fun initGuideText() {
        guideTextView = TextView(this)
        mUnityPlayer.addView(guideTextView)
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.bottomMargin = DimenUtils.DisplayUtil.dpToPx(this, 80f)
        params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        guideTextView?.layoutParams = params

        guideTextView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtils.DisplayUtil.dpToPx(this, 12f).toFloat())
        guideTextView?.setTextColor(Color.WHITE)
        guideTextView?.gravity = Gravity.CENTER
        guideTextView?.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        instance = this

        // FLAG_SECURE keeps this window's content out of screenshots and non-secure displays.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mUnityPlayer.keepScreenOn = true

        val app = applicationContext
        if (app is OEApplication) {
            app.analytics?.setCurrentScreen(this, "Main", "PortalView")
        }

        // Handler() takes the looper of the calling thread, which here is the main thread, so the
        // observer's callbacks run there.
        volumeContentObserver = VolumeContentObserver(this, Handler())
        volumeContentObserver.setListener(object : VolumeContentObserver.Listener {})
        this.applicationContext.contentResolver.registerContentObserver(
            Settings.System.CONTENT_URI, true,
            volumeContentObserver
        )

        // Both parcelables travel in one nested bundle; if it is absent, data and concertEnterData
        // stay null.
        intent.getBundleExtra("extra_main_item_bundle")?.let {
            data = it.getParcelable(EXTRA_PREVIEW_ITEM_DATA)
            concertEnterData = it.getParcelable(EXTRA_COOKIE_DATA)
        }

        initGuideText()

        // The guide dialog opens 250 ms after onCreate posts it, not during onCreate itself.
        Handler().postDelayed({
            showGuideDialog()
        }, 250)
    }

    override fun onDestroy() {
        super.onDestroy()
        instance = null
        this.applicationContext.contentResolver.unregisterContentObserver(volumeContentObserver)
    }

    override fun onResume() {
        super.onResume()

        // Example: at launch, the first onResume only sets isInit; after returning from another
        // screen, the next onResume calls reloadData.
        if (isInit) {
            reloadData()
        }
        if (!isInit) {
            isInit = true
        }
    }

    override fun playerExit() {
        showExitDialog()
    }

    override fun get360CameraAngle(): Float {
        return data?.angle360 ?: 0.0f
    }

    override fun getStreamingUrl360(): String {
        return data?.streamingUrl360 ?: ""
    }

    override fun getOutsideVolume(): Float {
        return data?.outsideVolume ?: 0.0f
    }

    /**
     * DateUtils derives the status from the item, which may be null, and the enum's value is
     * passed on as an int.
     */
    override fun getConcertStatus(): Int {
        return DateUtils.getConcertStatus(this, data).value
    }

    override fun isBackStageOn(): Boolean {
        return data?.isBackStageOn ?: false
    }

    /**
     * Gives the music stream level as a fraction of its maximum, e.g. level 5 of 15 returns about
     * 0.33.
     */
    override fun getMusicVolume(): Float {
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat()
    }

    /**
     * Joins the three cookie parts into one string of name=value pairs separated by semicolons, in
     * the order policy, signature, key pair id.
     */
    override fun getSignedCookieData(): String {
        val sb = StringBuffer()
        val policy = concertEnterData?.cookies360?.policy
        val signature = concertEnterData?.cookies360?.signature
        val pairId = concertEnterData?.cookies360?.keyPairId

        sb.append("CloudFront-Policy=").append(policy).append(";CloudFront-Signature=").append(signature)
            .append(";CloudFront-Key-Pair-Id=").append(pairId)

        return sb.toString()
    }

    /**
     * True only when the purchase status equals PURCHASED; a null data or usersConcert gives
     * false.
     */
    override fun isPurchased(): Boolean {
        return data?.usersConcert?.status == ConcertPurchaseType.PURCHASED
    }

    /**
     * Refetches the current item by uuid with the stored account token. If data or its uuid is
     * null, nothing is fetched and Unity gets no reply.
     */
    private fun reloadData() {
        data?.uuid?.let {
            val live = ApiRepository.getInstance().fetchMainItem(AccountStore.instance.getToken(this), it)
            // observeForever is not tied to a lifecycle, so this observer removes itself after the
            // first emission.
            live.observeForever(object : Observer<MainItemModel> {
                override fun onChanged(t: MainItemModel?) {
                    t?.let { model ->
                        ResponseHandler.handleResponse(this@ARUnityActivity, model.httpCode, object : ResponseHandler.ResponseCallback {
                            override fun onSuccess() {
                                // Replacing data makes every later getter read the refreshed item.
                                data = model
                                UnitySendMessage("ARController", "onReloadData", "success")
                            }

                            override fun onFailure() {
                                UnitySendMessage("ARController", "onReloadData", "fail")

                                // Only for error code "1012" are the account preferences wiped and
                                // a notice shown whose confirm opens the login screen; any other
                                // failure only notifies Unity.
                                if (model.errorCode == "1012") {
                                    val pref = getSharedPreferences("com.alraro.android.elvilia.preferences.account", Context.MODE_PRIVATE)
                                    val editor = pref.edit()
                                    editor.clear()
                                    editor.apply()

                                    DialogHelper.showDialog(
                                        this@ARUnityActivity, getString(R.string.dialog_title_notice),
                                        model.errorMessage ?: getString(R.string.error_message_retry), object : OEDialogConfirm.ActionListener {
                                            override fun onConfirm() {
                                                if (model.errorCode == "1012") {
                                                    OEUtils.openLoginActivity(this@ARUnityActivity, null)
                                                }
                                            }
                                        }
                                    )
                                }
                            }

                            override fun onMaintenance() {
                                UnitySendMessage("ARController", "onReloadData", "fail")
                            }
                        })
                    }

                    // Removal also runs when t is null, so each reload handles at most one
                    // emission.
                    live.removeObserver(this)
                }
            })
        }
    }

    @Suppress("SameParameterValue")
    fun UnitySendMessage(gameObject: String, methodName: String, message: String) {
        UnityPlayer.UnitySendMessage(gameObject, methodName, message)
    }

    /**
     * Returns the Unity player view, typed as a FrameLayout.
     */
    fun getUnityFrameLayout(): FrameLayout {
        return mUnityPlayer
    }

    /**
     * Asks before leaving. Confirming finishes with a left-to-right slide and then ends the whole
     * process 250 ms later. Cancelling sends "dialogCancel" to ARController.
     */
    override fun showExitDialog() {
        val message = this.getString(R.string.dialog_full_2d_mode_title)
        DialogHelper.showConfirmDialog(
            this,
            message,
            "",
            getString(R.string.confirm),
            getString(R.string.cancel),
            false,
            object : OEDialogFull.ConfirmListener {
                override fun onPositive() {
                    finish()
                    overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
                    Handler().postDelayed({
                        Process.killProcess(Process.myPid())
                    }, 250)
                }

                override fun onNegative() {
                    UnitySendMessage("ARController", "dialogCancel", "")
                }
            })
    }

    override fun showPurchaseDialog() {

    }

    /**
     * Maps state codes to the label: 1 shows the drag hint, 2 the tap hint, 3 the invalid-position
     * hint, and any other value hides it. runOnUiThread keeps the view changes on the UI thread
     * whichever thread calls this.
     */
    override fun showGuideText(state: Int) {
        runOnUiThread {
            when (state) {
                1 -> {
                    guideTextView?.visibility = View.VISIBLE
                    guideTextView?.text = this.getString(R.string.ar_guide_drag)
                }
                2 -> {
                    guideTextView?.visibility = View.VISIBLE
                    guideTextView?.text = this.getString(R.string.ar_guide_tap)
                }
                3 -> {
                    guideTextView?.visibility = View.VISIBLE
                    guideTextView?.text = this.getString(R.string.ar_guide_invaild_postion)
                }
                else -> guideTextView?.visibility = View.GONE
            }
        }
    }

    /**
     * Builds the guide content through GuideDialog's binding, then hosts the binding's root in a
     * plain title-less Dialog that back presses and outside taps cannot dismiss.
     */
    override fun showGuideDialog() {
        val title = this.getString(R.string.dialog_guide_walk_title)
        val message = this.getString(R.string.dialog_guide_walk_description)
        val touchTitle = this.getString(R.string.dialog_guide_touch_title)
        val touchMessage = this.getString(R.string.dialog_guide_touch_description)
        val confirm: String? = this.getString(R.string.confirm)

        val guideDialog = GuideDialog(this, ShowGuideDialogListener(this))
        if (confirm != null) {
            guideDialog.dataBinding.dialogNormalConfirmButton.setButtonText(confirm)
        }
        // Both tabs start unselected while the walk text is shown.
        guideDialog.dataBinding.btnDrag.isSelected = false
        guideDialog.dataBinding.btnClick.isSelected = false
        guideDialog.setTitle(title)
        guideDialog.setMessage(message)

        // Each guide button switches the dialog to its own title and description
        guideDialog.dataBinding.btnDrag.setOnClickListener {
            guideDialog.setTitle(title)
            guideDialog.setMessage(message)
        }
        guideDialog.dataBinding.btnClick.setOnClickListener {
            guideDialog.setTitle(touchTitle)
            guideDialog.setMessage(touchMessage)
        }

        val dialog = Dialog(guideDialog.context)
        guideDialog.dialog = dialog
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#801d2128")))
        dialog.setContentView(guideDialog.dataBinding.root)
        dialog.setCancelable(false)
        dialog.show()

        // Stretch the dialog over the whole screen
        val params = WindowManager.LayoutParams()
        // The size is set after show(), copying the current attributes so that only the width and
        // height change.
        params.copyFrom(dialog.window?.attributes)
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog.window?.attributes = params
    }
}
