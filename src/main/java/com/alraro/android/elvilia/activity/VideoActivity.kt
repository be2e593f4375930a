/*
 * Plays either a stream URL or a list of video URLs in an ExoPlayer view, with a like counter,
 * flying-heart animations, a 360 entry point and a chat or gallery fragment under the video.
 * onCreate reads the item, the enter model and the play type from the intent bundle, picks the
 * URLs, builds the view model with a heart callback and subscribes to a Firebase node that can
 * update the counter, show the 360 button or close the screen. The player is created in
 * startPlayback and torn down in releasePlayer, which saves the window and position so the next
 * start resumes there. Lifecycle callbacks pair these two calls by API level, and losing audio
 * focus for good also releases the player. Orientation changes and onResume call setFullScreen,
 * which rearranges the layout using the shared playType, isFullScreen and is360Enabled fields.
 */
package com.alraro.android.elvilia.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.support.v4.media.session.MediaSessionCompat
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.databinding.FirebaseDbManager
import app.databinding.SendBirdManager
import app.ui.list.VideoChannelListAdapter
import app.data.repository.ApiRepository
import app.ui.binding.ActivityVideoBinding
import app.ui.dialog.QualityBottomSheet
import app.ui.dialog.OEDialogConfirm
import app.ui.dialog.OEDialogFull
import app.chat.VideoBottomChatFragment
import app.chat.VideoGalleryFragment
import app.core.common.base.listener.BackPressHandler
import app.ar.DialogHelper
import app.ar.DimenUtils.DisplayUtil
import app.ar.logDebug
import app.ar.logVerbose
import app.ar.OEUtils
import app.core.common.base.util.PlayerHelper
import app.ar.ViewBindingAdapters
import app.ui.setting.model.VideoViewModel
import com.airbnb.lottie.LottieAnimationView
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.alraro.android.elvilia.OEApplication
import com.alraro.android.elvilia.BR
import com.alraro.android.elvilia.R
import com.alraro.android.elvilia.model.ConcertEnterModel
import com.alraro.android.elvilia.model.MainItemModel
import com.alraro.android.elvilia.widget.OERecyclerView

/**
 * The activity is its own audio focus listener and player listener; of the player callbacks, only
 * onPlaybackStateChanged has a body and it drives the loading animation and control visibility.
 */
@Suppress("DEPRECATION")
class VideoActivity : AppCompatActivity(), AudioManager.OnAudioFocusChangeListener, Player.Listener {
    /**
     * Chooses the animation for the next flying heart. It counts 1 to 5 across presses; the sixth
     * press uses heart_mutil and resets it to 0, so the seventh press is 1 again.
     */
    private var heartIndex = 0
    /**
     * Counts flying hearts spawned in a row. Presses 1 to 20 each add a heart; the 21st press adds
     * none and resets this to 0, so the 22nd starts a new run.
     */
    private var heartCounter = 0
    private var unusedCounter = 0

    private var timestamp = 0L
    private var timeoutMs = 10000L

    private var channelAdapter: VideoChannelListAdapter? = null
    private var counter = 0

    private val bottomInfoContainer: ConstraintLayout? = null
    /**
     * Shown for play type 0 and when entering fullscreen with that type; hidden for the other
     * types.
     */
    private var likeCounterContainer: ConstraintLayout? = null
    private var paused = false

    private var cookies = ""

    private var pendingRunnable: Runnable? = null
    /**
     * Mirrors the "vr" value of the Firebase node; setFullScreen(false) reads it to decide whether
     * the 360 button comes back after fullscreen.
     */
    private var is360Enabled = false

    /**
     * Passed to the logging helpers in the lifecycle callbacks and the quality listener.
     */
    val tag: String = VideoActivity::class.java.simpleName

    private lateinit var viewModel: VideoViewModel
    private lateinit var dataBinding: ActivityVideoBinding

    private lateinit var fragmentManager: FragmentManager
    private lateinit var videoGalleryFragment: VideoGalleryFragment
    private lateinit var videoBottomChatFragment: VideoBottomChatFragment

    /**
     * Non-null only between startPlayback and releasePlayer; every use goes through a safe call,
     * so calls made while released do nothing.
     */
    private var player: SimpleExoPlayer? = null
    /**
     * Created only when a list of video URLs is played; play type 0 never opens a session.
     */
    private var mediaSession: MediaSessionCompat? = null
    /**
     * 0 plays streamingUrl without progress bar or play/pause; 1 plays the item's video list; any
     * other value plays the enter model's vodUrl or, when that is null or blank, the streaming
     * URL.
     */
    private var playType = 0
    private var itemUuid: String? = null
    private var streamingUrl: String? = null
    private var videoUrls: List<String>? = null
    /**
     * Written by releasePlayer and passed to seekTo when the URL list is prepared again, so
     * stopping and restarting resumes at the same window and position.
     */
    private var playbackPosition: Long = 0
    private var playbackWindow: Int = 0
    /**
     * True while the fullscreen layout is applied; the Firebase callback reads it to keep the 360
     * button hidden in fullscreen.
     */
    private var isFullScreen = false

    /**
     * Asked first on a back press; when it returns true the activity does nothing more.
     */
    private var backPressHandler: BackPressHandler? = null

    /**
     * Transient losses, ducking included, are ignored and playback continues. A permanent loss
     * releases the player and shows the initial play button, whose click calls startPlayback,
     * which requests focus again and builds a new player.
     */
    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {}
            AudioManager.AUDIOFOCUS_LOSS -> {
                releasePlayer()

                val playPause = findViewById<ConstraintLayout>(R.id.play_pause)
                playPause?.visibility = View.GONE

                val initPlay = findViewById<ConstraintLayout>(R.id.overlay_init_play_button)
                initPlay?.apply {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        startPlayback()
                    }
                }
            }
        }
    }

    /**
     * Back first goes to a registered handler, then leaves fullscreen, and only in the normal
     * layout closes the activity.
     */
    override fun onBackPressed() {
        val handled = backPressHandler?.onBackPressed() ?: false
        if (handled) {
            return
        }
        if (isFullScreen) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            // Forcing portrait fires onConfigurationChanged, which restores the normal layout.
            // After 2000 ms the lock is lifted so the device can rotate again; without this the
            // screen would stay in portrait.
            Handler().postDelayed({ requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED }, 2000)
            setFullScreen(false)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Landscape means the fullscreen layout, any other orientation means the normal one.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setFullScreen(true)
        } else {
            setFullScreen(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The screen starts locked in portrait and after 1000 ms follows the sensor, so later
        // rotations reach onConfigurationChanged.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        Handler().postDelayed({ requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR }, 1000)
        super.onCreate(savedInstanceState)

        DisplayUtil.setStatusBarColor(this, Color.TRANSPARENT)

        // FLAG_SECURE keeps the window out of screenshots and non-secure displays; the screen
        // stays on while the video is shown.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // The layout for activity_video is bound as ActivityVideoBinding; every dataBinding.*
        // field used below assumes that binding.
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_video)

        // Builds a VideoViewModel from the application and the heart listener, whatever modelClass
        // asks for, so the view model can call back into the activity to draw hearts.
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {

                // On each heart press: replays the button's click animation, spawns a flying heart
                // unless the run limit was reached, and then reports the press to the view model.
                val heartListener = object : VideoActivityContract {
                    override fun heartClick(animationView: LottieAnimationView) {
                        animationView.cancelAnimation()
                        dataBinding.heartButtonClick.visibility = View.VISIBLE

                        // The listener of an earlier press is replaced, so each end runs once.
                        dataBinding.heartButtonClick.removeAllAnimatorListeners()
                        dataBinding.heartButtonClick.addAnimatorListener(object : Animator.AnimatorListener {
                            override fun onAnimationRepeat(animation: Animator) {

                            }

                            override fun onAnimationEnd(animation: Animator) {
                                dataBinding.heartButtonClick.visibility = View.GONE
                                // The tapped heart view plays again only after the click overlay
                                // finishes.
                                animationView.playAnimation()
                            }

                            override fun onAnimationCancel(animation: Animator) {

                            }

                            override fun onAnimationStart(animation: Animator) {

                            }
                        })
                        dataBinding.heartButtonClick.playAnimation()

                        // Resets a negative count so the run limit below always starts from zero.
                        if (heartCounter < 0) {
                            heartCounter = 0
                        }

                        // at most 20 flying hearts in a row, then one press is skipped
                        if (heartCounter < 20) {
                            heartCounter += 1

                            val wm = applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                            val display = wm.defaultDisplay
                            // At 90 or 270 degrees rotation the hearts go into the overlay
                            // container; in the other rotations they go into the normal heart
                            // container.
                            val heartContainer: FrameLayout = when (display.rotation) {
                                Surface.ROTATION_270, Surface.ROTATION_90 -> findViewById<FrameLayout>(R.id.overlay_heart_view) as FrameLayout
                                else -> findViewById<FrameLayout>(R.id.heart_container) as FrameLayout
                            }

                            val heartView = LottieAnimationView(this@VideoActivity)
                            heartView.layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT)
                            heartIndex += 1
                            when (heartIndex) {
                                1 -> heartView.setAnimation(R.raw.heart_mutil)
                                2 -> heartView.setAnimation(R.raw.heart2)
                                3 -> heartView.setAnimation(R.raw.heart_mutil)
                                4 -> heartView.setAnimation(R.raw.heart5)
                                5 -> heartView.setAnimation(R.raw.heart_mutil)
                                else -> {
                                    heartView.setAnimation(R.raw.heart_mutil)
                                    heartIndex = 0
                                }
                            }
                            // Each heart removes itself when its animation ends, so the container
                            // keeps only hearts still in flight.
                            heartView.addAnimatorListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    heartContainer.removeView(heartView)
                                }
                            })
                            heartView.playAnimation()
                            heartContainer.addView(heartView)
                        } else {
                            heartCounter = 0
                        }
                        // The press is reported even when the run limit skipped the flying heart.
                        viewModel.sendHeart()
                    }
                }
                @Suppress("UNCHECKED_CAST")
                return VideoViewModel(
                    application,
                    heartListener
                ) as T
            }
        }

        // The provider returns the existing view model when one is held for this owner, so the
        // factory only runs when none is stored.
        viewModel = ViewModelProvider(this, factory)[VideoViewModel::class.java]
        // variable id of the view model in the layout
        dataBinding.setVariable(BR.viewModel, viewModel)
        // Lets LiveData bound in the layout update only while this activity is active.
        dataBinding.lifecycleOwner = this

        // Runs before any startPlayback, which calls PlayerHelper.create.
        PlayerHelper.init()

        val exit = findViewById<ImageView>(R.id.video_exit)!!
        exit.setOnClickListener { finish() }

        val video360 = findViewById<ConstraintLayout>(R.id.video_360)!!
        // Asks for confirmation before leaving for the 360 view; cancelling does nothing.
        video360.setOnClickListener {
            DialogHelper.showConfirmDialog(
                this@VideoActivity,
                getString(R.string.dialog_full_360_mode_title),
                "",
                getString(R.string.confirm),
                getString(R.string.cancel),
                true, object : OEDialogFull.ConfirmListener {
                    override fun onPositive() {
                        // Only a device that supports ARCore reaches the 360 view, and only after
                        // the install check passes. The 360 enter event is logged only for a
                        // non-blank uuid.
                        if (OEUtils.checkArCoreSupported(this@VideoActivity)) {
                            if (OEUtils.requestArCoreInstall(this@VideoActivity, true)) {
                                val bundle = Bundle()
                                // When there is no main item, the 360 activity still opens, with
                                // an empty bundle.
                                viewModel.mainItem.value?.let {
                                    bundle.putParcelable("extra_preview_item_data", it)
                                    bundle.putParcelable("extra_cookie_data", ApiRepository.getInstance().cookies.value)
                                    // 클라이언트 로그
                                    val uuid = it.uuid ?: ""
                                    if (applicationContext is OEApplication) {
                                        if (!uuid.isBlank()) {
                                            // A separate bundle holds only the analytics event, so
                                            // the uuid never goes into the extras passed to the
                                            // 360 activity.
                                            val bundle = Bundle()
                                            bundle.putString("Enter_360_Concert", uuid)
                                            (applicationContext as OEApplication).analytics?.logEvent("Main", bundle)
                                        }
                                    }
                                }
                                OEUtils.openArActivity(this@VideoActivity, bundle)
                            }
                        } else {
                            showArCoreNotSupported()
                        }
                    }

                    override fun onNegative() {

                    }
                })
        }

        val bitRate = findViewById<Button>(R.id.setting_bit_rate)!!
        // Opens the quality sheet; the chosen label is written onto this button.
        bitRate.setOnClickListener {
            val dialog = QualityBottomSheet()
            dialog.listener = object : VideoActivityQualityListener {
                override fun onDismissed() {
                    // Works out landscape from the display rotation and, only in landscape, hides
                    // the system bars again once the sheet is dismissed.
                    val wm = applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    val rotation = wm.defaultDisplay.rotation
                    val orientation = when (rotation) {
                        Surface.ROTATION_270, Surface.ROTATION_90 -> Configuration.ORIENTATION_LANDSCAPE
                        else -> Configuration.ORIENTATION_PORTRAIT
                    }
                    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        hideSystemUi()
                    }
                }

                override fun onQualitySelected(text: String) {
                    logDebug(tag)
                    bitRate.text = text
                }
            }
            dialog.show(supportFragmentManager, "BitRate")
        }

        likeCounterContainer = findViewById<ConstraintLayout>(R.id.video_like_counter_container)
        val counter = findViewById<TextView>(R.id.video_like_counter)!!

        val playPause = findViewById<ConstraintLayout>(R.id.play_pause)!!
        val progressBar = findViewById<DefaultTimeBar>(R.id.exo_progress) as DefaultTimeBar
        val progressTime = findViewById<TextView>(R.id.exo_position)!!

        val videoContainer = findViewById<ConstraintLayout>(R.id.live_container)!!
        val videoBottom = findViewById<ConstraintLayout>(R.id.exo_video_bottom)!!
        val videoBottomGap = videoBottom.layoutParams as ViewGroup.MarginLayoutParams

        // Without this bundle the activity finishes; the code after it in onCreate still runs.
        val bundle = intent.getBundleExtra("extra_main_item_bundle")


        if (bundle != null) {
            val item = bundle.getParcelable<MainItemModel>("extra_video_item_data")
            val enter = bundle.getParcelable<ConcertEnterModel>("extra_video_enter_data")
            playType = bundle.getInt("extra_video_play_type")

            viewModel.setMainItem(item)
            viewModel.setChannels(item?.channels)
            viewModel.setConcertEnter(enter)

            itemUuid = item?.uuid

            // Chooses the source by play type. For example type 2 with a vodUrl of "a.m3u8" gives
            // videoUrls = ["a.m3u8"], while type 2 with a blank vodUrl falls back to the item's
            // streaming URL.
            if (playType == 0) {
                streamingUrl = item?.streamingUrl
            } else if (playType == 1) {
                item?.videos?.let { videoUrls = it }
            } else {
                if (enter?.vodUrl == null || enter.vodUrl.isBlank()) {
                    streamingUrl = item?.streamingUrl
                } else {
                    videoUrls = ArrayList()
                    enter.vodUrl.let { (videoUrls as ArrayList<String>).add(it) }
                }
            }

            // Starts from defaults, then play type 0 shows the like counter and hides play/pause,
            // progress bar and position text; other types show play/pause.
            playPause.visibility = View.VISIBLE
            bottomInfoContainer?.visibility = View.GONE
            likeCounterContainer?.visibility = View.GONE

            if (playType == 0) {
                likeCounterContainer?.visibility = View.VISIBLE

                playPause.visibility = View.GONE
                progressBar.visibility = View.GONE
                progressTime.visibility = View.GONE
            } else {
                playPause.visibility = View.VISIBLE
            }

            // Updates arriving for another key are ignored. A status of "end" closes the screen;
            // any other update shows the video container, writes the like count (empty when
            // absent) and shows the 360 button only when "vr" is true and the layout is not
            // fullscreen.
            itemUuid?.let { uuid ->
                FirebaseDbManager.subscribe(uuid) {
                    dataSnapshot ->
                    if (dataSnapshot == null || dataSnapshot.key != uuid) {
                        return@subscribe
                    }

                    val status = dataSnapshot.child("status").value as? String
                    if (status == "end") {
                        finish()
                        return@subscribe
                    }

                    videoContainer.visibility = View.VISIBLE
                    counter.text = dataSnapshot.child("like").value?.toString() ?: ""

                    is360Enabled = dataSnapshot.child("vr").value as? Boolean ?: false
                    video360.visibility = if (is360Enabled && !isFullScreen) View.VISIBLE else View.GONE

                    // Setting the same layout params again asks the bottom bar to lay itself out
                    // anew.
                    videoBottom.layoutParams = videoBottomGap
                }
            }
        } else {
            finish()
        }
        fragmentManager = supportFragmentManager

        videoGalleryFragment = VideoGalleryFragment()
        videoBottomChatFragment = VideoBottomChatFragment()

        // Play type 0 with a chat channel URL gets the chat fragment and channel list; type 0
        // without one, and every other type, gets the gallery fragment with the channel and heart
        // areas hidden.
        if (playType == 0) {
            val cookies = ApiRepository.getInstance().cookies.value
            if (cookies?.channelUrl.isNullOrEmpty()) {
                showGalleryFragment()

                video360.visibility = View.GONE
                dataBinding.videoChannelContainer.visibility = View.GONE
                dataBinding.videoHeartContainer.visibility = View.GONE
            } else {
                val contentsLayoutParams = dataBinding.concertInfoContents.layoutParams as ViewGroup.MarginLayoutParams
                // The chat layout puts the concert info with no top margin; showGalleryFragment
                // uses 20 dp instead.
                contentsLayoutParams.topMargin = DisplayUtil.dpToPx(this, 0f)

                val cookies = ApiRepository.getInstance().cookies.value
                val channel: String? = cookies?.channelUrl
                val extra = Bundle()
                extra.putParcelable(
                    "extra_concert_item_data",
                    viewModel.mainItem.value
                )
                extra.putString("extra_chat_channel_url", channel)
                videoBottomChatFragment.arguments = extra
                fragmentManager.beginTransaction()
                    .replace(R.id.video_bottom_fragment, videoBottomChatFragment, null)
                    .commit()
                dataBinding.videoChannelContainer.visibility = View.VISIBLE
                dataBinding.videoHeartContainer.visibility = View.VISIBLE

                // The channel list is built only when channels were set, and the first channel
                // starts selected.
                viewModel.channels.value?.let {
                    channelAdapter = VideoChannelListAdapter(null, object : VideoChannelListAdapter.Listener {})
                    channelAdapter?.setData(it)
                    channelAdapter?.select(0)

                    val recyclerView = findViewById<OERecyclerView>(R.id.overlay_channel_recyclerview)
                    recyclerView?.adapter = channelAdapter
                }
            }

            if (applicationContext is OEApplication) {
                (applicationContext as OEApplication).analytics?.setCurrentScreen(this, "Main", "ConcertView")
            }
        } else {
            showGalleryFragment()

            dataBinding.videoChannelContainer.visibility = View.GONE
            dataBinding.videoHeartContainer.visibility = View.GONE

            if (applicationContext is OEApplication) {
                (applicationContext as OEApplication).analytics?.setCurrentScreen(this, "Main", "ConcertPreView")
            }
        }
    }

    /**
     * Stops the Firebase updates for this item and disconnects the chat user before the activity
     * is destroyed.
     */
    override fun onDestroy() {
        itemUuid?.let { FirebaseDbManager.unsubscribe(it) }
        SendBirdManager.disconnectUser {  }
        super.onDestroy()
    }

    /**
     * Below API 24 the player is released on pause and rebuilt in onResume; from API 24 on it
     * lives from onStart to onStop.
     */
    override fun onPause() {
        val position = player?.currentPosition
        super.onPause()
        // Below API 24 onResume starts playback, so the player is released here to match it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            releasePlayer()
        }
        logDebug(tag)
    }

    /**
     * Buffering shows the loading heart and loops its frame animation; ready and ended hide it and
     * stop the animation. Idle changes nothing.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        when(playbackState) {
            Player.STATE_IDLE -> {
            }
            Player.STATE_BUFFERING -> {
                dataBinding.loadingHeart.visibility = View.VISIBLE
                val animation = dataBinding.loadingHeart.drawable as AnimationDrawable
                animation.apply {
                    isOneShot = false
                    start()
                }
            }
            Player.STATE_READY -> {
                // The quality button is shown only when the helper reports a current player.
                PlayerHelper.currentPlayer()
                val currentPlayer = PlayerHelper.currentPlayer()

                if (currentPlayer != null) {
                    val bitRate = findViewById<Button>(R.id.setting_bit_rate)!!
                    bitRate.visibility = View.VISIBLE
                }

                val playPause = findViewById<ConstraintLayout>(R.id.play_pause)
                // Play type 0 never shows play/pause controls once ready.
                if (playType == 0) {
                    playPause?.visibility = View.GONE
                } else {
                    playPause?.visibility = View.VISIBLE
                }

                dataBinding.loadingHeart.visibility = View.GONE
                val animation = dataBinding.loadingHeart.drawable as AnimationDrawable
                animation.stop()
            }
            Player.STATE_ENDED -> {
                dataBinding.loadingHeart.visibility = View.GONE
                val animation = dataBinding.loadingHeart.drawable as AnimationDrawable
                animation.stop()
            }
        }
    }

    /**
     * From API 24 on playback starts again only when the view has no player, since onStart
     * normally started it already; below API 24 it always starts here. The layout is then matched
     * to the current orientation.
     */
    override fun onResume() {
        super.onResume()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (dataBinding.videoView.player == null) {
                startPlayback()
            }
        } else {
            startPlayback()
        }

        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setFullScreen(true)
        } else {
            setFullScreen(false)
        }

        logDebug(tag)
    }

    /**
     * From API 24 on the player is built here, so it stays alive while the activity is visible and
     * not only while it is in front.
     */
    override fun onStart() {
        super.onStart()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            startPlayback()
        }

        logDebug(tag)
    }

    /**
     * Releases the player on every API level, so it never outlives visibility.
     */
    override fun onStop() {
        super.onStop()

        releasePlayer()

        logDebug(tag)
    }

    /**
     * Joins the three signed-cookie values into one header. For policy p, signature s and key pair
     * k it returns "CloudFront-Policy=p;CloudFront-Signature=s;CloudFront-Key-Pair-Id=k"; a
     * missing value is appended as the text null.
     */
    private fun buildCookieHeader(): String {
        val enter = ApiRepository.getInstance().cookies.value
        val policy = enter?.cookies2D?.policy
        val signature = enter?.cookies2D?.signature
        val keyPairId = enter?.cookies2D?.keyPairId

        val cookieBuilder = StringBuffer()
        cookieBuilder.append("CloudFront-Policy=")
            .append(policy)
            .append(";CloudFront-Signature=")
            .append(signature)
            .append(";CloudFront-Key-Pair-Id=")
            .append(keyPairId)

        return cookieBuilder.toString()
    }

    @SuppressLint("InlinedApi")
    private fun hideSystemUi() {
        dataBinding.videoView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LOW_PROFILE
                .or(View.SYSTEM_UI_FLAG_FULLSCREEN)
                .or(View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
                .or(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    /**
     * Hides both play buttons, requests audio focus, builds a fresh player attached to the view
     * and prepares it from the chosen URLs. The listener is added before prepare so the first
     * buffering state reaches onPlaybackStateChanged.
     */
    private fun startPlayback() {
        val initPlay = findViewById<ConstraintLayout>(R.id.overlay_init_play_button)
        initPlay?.visibility = View.GONE
        val playPause = findViewById<ConstraintLayout>(R.id.play_pause)
        playPause?.visibility = View.GONE

        val audioManager = this@VideoActivity.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // Below API 26 the legacy request is used and a refusal is only logged; in both cases the
        // player is built anyway. From API 26 on delayed gain is accepted, and changes arrive in
        // onAudioFocusChange.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            val result = audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
            if (result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                logVerbose(tag)
            }
        } else {
            val focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .build()
                )
                .setAcceptsDelayedFocusGain(true)
                .setOnAudioFocusChangeListener(this)
                .build()
            audioManager.requestAudioFocus(focusRequest)
        }

        player = PlayerHelper.create(this)
        player?.addListener(this)
        dataBinding.videoView.player = player
        // Both branches build their media sources from this one data source factory, so every URL is
        // fetched with the same CloudFront signed-cookie header.
        val dataSourceFactory = PlayerHelper.createDataSourceFactory(this, buildCookieHeader())

        // Play type 0 prepares the single stream and resets position and state; when the helper
        // returns no source, nothing is prepared and the player stays idle.
        if (playType == 0) {
            val mediaSource = PlayerHelper.createMediaSource(streamingUrl ?: "", dataSourceFactory)
            mediaSource?.let {
                player?.prepare(it, true, true)
                player?.playWhenReady = true
            }
        } else {
            // Every URL becomes its own source and they are joined in order, so the videos play
            // one after another. With no URL list set, the player is created but never prepared.
            videoUrls?.let {
                val mediaSources = Array(it.size) {
                    index ->
                    val url = it[index]
                    PlayerHelper.createMediaSource(url, dataSourceFactory)
                }

                when (playType) {
                    1 -> {
                        player?.repeatMode = Player.REPEAT_MODE_OFF
                    }
                    2 -> {
                        // Play type 2 stops the player before the joined source is prepared.
                        player?.stop()
                    }
                }

                val mediaConcatSource = ConcatenatingMediaSource(*mediaSources)
                player?.prepare(mediaConcatSource, true, true)
                // Resumes at the window and position saved by the last releasePlayer; both are 0
                // on the first start.
                player?.seekTo(playbackWindow, playbackPosition)
                player?.playWhenReady = true

                // Connects the player to a media session so media buttons and transport controls
                // reach it; releasePlayer releases this session.
                val mediaSession = MediaSessionCompat(this, packageName)
                this.mediaSession = mediaSession
                mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)
                val sessionConnector = MediaSessionConnector(mediaSession)
                sessionConnector.setPlayer(player)
                mediaSession.isActive = true
            }
        }
    }

    /**
     * Does nothing when no player exists, so repeated calls from onPause, onStop and focus loss
     * are harmless. The position and window are read before release, since the player cannot be
     * queried afterwards.
     */
    private fun releasePlayer() {
        player?.let {
            playbackPosition = it.currentPosition
            playbackWindow = it.currentWindowIndex

            it.stop()
            it.release()

            player = null
            // The media session and the audio focus taken with the player are given up with it.
            mediaSession?.release()
            mediaSession = null
            (applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager).abandonAudioFocus(this)
        }
    }

    /**
     * Shows a notice that ARCore is not supported; confirming only closes it.
     */
    private fun showArCoreNotSupported() {
        val title = getString(R.string.dialog_title_notice)
        val message = getString(R.string.message_arcore_not_support)
        DialogHelper.showDialog(this, title, message, object : OEDialogConfirm.ActionListener {
            override fun onConfirm() {

            }
        })
    }

    /**
     * Adds the gallery fragment under the video with the concert item and, when present, the enter
     * data, and sets a 20 dp top margin on the info contents. It adds rather than replaces, unlike
     * the chat fragment.
     */
    private fun showGalleryFragment() {
        val contentsLayoutParams = dataBinding.concertInfoContents.layoutParams as ViewGroup.MarginLayoutParams
        contentsLayoutParams.topMargin = DisplayUtil.dpToPx(this, 20f)

        val extra = Bundle()
        extra.putParcelable("extra_concert_item_data", viewModel.mainItem.value)
        viewModel.concertEnter.value?.let { extra.putParcelable("extra_concert_enter_data", it) }

        videoGalleryFragment.arguments = extra
        fragmentManager.beginTransaction()
            .add(R.id.video_bottom_fragment, videoGalleryFragment, null)
            .commit()
    }

    /**
     * Lets a fragment take back presses first; passing null removes it.
     */
    fun setBackPressHandler(handler: BackPressHandler?) {
        backPressHandler = handler
    }

    /**
     * In fullscreen the contents area shrinks to 0 by 0 and is hidden, the video fills the parent,
     * caption margins grow to 134 dp, the live container moves to the top end and the 360 button
     * hides. Leaving fullscreen restores the contents, sets a fixed video height, puts the live
     * container back at the bottom start and brings the 360 button back from is360Enabled.
     */
    fun setFullScreen(enabled: Boolean) {
        if (enabled) {
            // The chat overlay is switched only when the chat fragment is visible; the gallery
            // case skips it.
            if (videoBottomChatFragment.isVisible) {
                videoBottomChatFragment.setChatVisibility(View.VISIBLE)
            }
            hideSystemUi()
            isFullScreen = true
            val layoutParams = dataBinding.videoContentsContainer.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.width = 0
            layoutParams.height = 0
            dataBinding.videoContentsContainer.layoutParams = layoutParams
            dataBinding.videoContentsContainer.visibility = View.GONE
            dataBinding.videoHeartContainer.visibility = View.GONE

            val videoContainerParams = dataBinding.videoVideoContainer.layoutParams as ConstraintLayout.LayoutParams
            videoContainerParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            videoContainerParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            dataBinding.videoVideoContainer.setPadding(0, 0, 0, 0)
            dataBinding.videoVideoContainer.layoutParams = videoContainerParams

            if (playType == 0) {
                bottomInfoContainer?.visibility = View.VISIBLE
                likeCounterContainer?.visibility = View.VISIBLE
            }

            val captionParams = dataBinding.videoCaptionContainer.layoutParams as ConstraintLayout.LayoutParams
            captionParams.marginStart = DisplayUtil.dpToPx(this, 134f)
            captionParams.marginEnd = DisplayUtil.dpToPx(this, 134f)

            val liveParams = dataBinding.liveContainer.layoutParams as ConstraintLayout.LayoutParams
            liveParams.topToTop = ConstraintSet.PARENT_ID
            liveParams.bottomToBottom = ConstraintSet.UNSET
            liveParams.startToStart = ConstraintSet.UNSET
            liveParams.endToEnd = ConstraintSet.PARENT_ID
            dataBinding.liveContainer.layoutParams = liveParams

            dataBinding.video360.visibility = View.GONE
        } else {
            if (videoBottomChatFragment.isVisible) {
                videoBottomChatFragment.setChatVisibility(View.GONE)
            }
            dataBinding.videoView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            isFullScreen = false

            val layoutParams = dataBinding.videoContentsContainer.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = 0
            dataBinding.videoContentsContainer.layoutParams = layoutParams

            val videoContainerParams = dataBinding.videoVideoContainer.layoutParams as ConstraintLayout.LayoutParams
            videoContainerParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            // The height is the screen width converted to dp, scaled by the fixed factor,
            // converted back to px, plus the status bar height, so it follows the screen width and
            // not the video.
            videoContainerParams.height = DisplayUtil.dpToPx(this, DisplayUtil.pxToDp(this, DisplayUtil.getScreenSize(this).x)*0.54545456f) +
                    DisplayUtil.getStatusBarHeight(this)
            dataBinding.videoVideoContainer.layoutParams = videoContainerParams

            dataBinding.videoContentsContainer.visibility = View.VISIBLE

            val cookies = ApiRepository.getInstance().cookies.value
            val channel: String? = cookies?.channelUrl
            // The heart area returns only for play type 0 with a chat channel, the same condition
            // under which onCreate shows it.
            if (playType == 0 && !channel.isNullOrEmpty()) {
                dataBinding.videoHeartContainer.visibility = View.VISIBLE
            }

            val captionParams = dataBinding.videoCaptionContainer.layoutParams as ConstraintLayout.LayoutParams
            captionParams.marginStart = DisplayUtil.dpToPx(this, 35f)
            captionParams.marginEnd = DisplayUtil.dpToPx(this, 35f)

            if (playType == 0) {
                bottomInfoContainer?.visibility = View.GONE
            }

            ViewBindingAdapters.applyStatusBarHeight(dataBinding.videoVideoContainer, 240f)
            if (is360Enabled) {
                dataBinding.video360.visibility = View.VISIBLE
            } else {
                dataBinding.video360.visibility = View.GONE
            }

            val liveParams = dataBinding.liveContainer.layoutParams as ConstraintLayout.LayoutParams
            liveParams.topToTop = ConstraintSet.UNSET
            liveParams.bottomToBottom = ConstraintSet.PARENT_ID
            liveParams.startToStart = ConstraintSet.PARENT_ID
            liveParams.endToEnd = ConstraintSet.UNSET
            dataBinding.liveContainer.layoutParams = liveParams
        }
    }

    /**
     * Pauses, then prepares the new URL with a freshly built cookie header and plays from its
     * start. With no player nothing happens; when no source can be built, the player stays paused
     * on the old source.
     */
    fun changeStreamUrl(url: String) {
        player?.playWhenReady = false
        val dataSourceFactory = PlayerHelper.createDataSourceFactory(this, buildCookieHeader())
        val mediaSource = PlayerHelper.createMediaSource(url, dataSourceFactory)
        mediaSource?.let {
            player?.prepare(it, true, true)
            player?.playWhenReady = true
        }
    }

    /**
     * The remaining player callbacks are left empty; only onPlaybackStateChanged changes the
     * screen.
     */
    override fun onTracksChanged(tracks: Tracks) {

    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {

    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {

    }

    override fun onPositionDiscontinuity(reason: Int) {

    }

    override fun onPlayerError(error: PlaybackException) {

    }

    override fun onLoadingChanged(isLoading: Boolean) {

    }

    override fun onRepeatModeChanged(repeatMode: Int) {

    }

    override fun onTimelineChanged(
        timeline: Timeline,
        reason: Int
    ) {

    }
}
