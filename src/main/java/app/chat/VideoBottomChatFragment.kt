package app.chat

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.alraro.android.elvilia.R
import com.alraro.android.elvilia.activity.VideoActivity
import com.alraro.android.elvilia.model.MainItemModel
import com.alraro.android.elvilia.widget.OERecyclerView
import com.alraro.android.sticker.widget.ChatEditText
import app.databinding.SendBirdManager
import app.ui.list.ChatAdapter
import app.ui.binding.ChatBinding
import app.ui.dialog.ActionDialogHelper
import app.main.core.ui.listener.BackPressHandler
import app.ar.DialogHelper
import app.main.core.ui.util.DisplayUtil
import app.main.core.ui.util.LogUtil
import app.ui.setting.model.ChatViewModel
import app.network.ChatOverlay
import app.main.core.widget.listener.ChatOverlayListener
import f.h.a.b0
import f.h.a.f_2
import f.h.a.j
import f.h.a.k
import f.h.a.m0
import f.h.a.n_2
import f.h.a.o0
import f.h.a.p0
import f.h.a.t0
import f.h.a.u0
import f.h.a.v_2
import f.h.a.w_2
import f.h.a.x_2
import f.h.a.x0.a.a.a.m_2

class VideoBottomChatFragment : Fragment(), ChatOverlayListener {
    private lateinit var viewModel: ChatViewModel
    private lateinit var dataBinding: ChatBinding

    var chatClient: v_2? = null
    private var channelUrl: String? = null
    private var messageLoader: x_2? = null
    private var pendingCount = 0

    private var overlayRecyclerView: OERecyclerView? = null
    private var chatAdapter: ChatAdapter? = null
    private var channelListContainer: ConstraintLayout? = null
    private var channelListLayer: FrameLayout? = null
    private var touchLayer: ConstraintLayout? = null
    private var chatBaseButton: ConstraintLayout? = null
    private var chatRoot: ConstraintLayout? = null
    private var chatContents: ConstraintLayout? = null
    private var chatEditContainer: ConstraintLayout? = null
    private var chatEditView: ChatEditText? = null
    private var stickerButton: ImageButton? = null
    private var sendButton: ImageButton? = null
    private var adminContainer: ConstraintLayout? = null
    private var adminMessage: TextView? = null
    private var heartContainer: ConstraintLayout? = null
    private var heartView: FrameLayout? = null
    private var heartButton: LottieAnimationView? = null
    var ignoreBackPress: Boolean = false

    private var overlayChat: ChatOverlay? = null
    private var secondaryOverlayChat: ChatOverlay? = null
    private var overlayMarginTop = 0
    private var overlayMarginBottom = 0
    private var overlayMarginStart = 0
    private var overlayMarginEnd = 0
    private var overlayElevation = 0

    private val animationCountLimit = 30
    private val connectionHandlerKey: String = "CONNECTION_HANDLER_OPEN_CHAT"
    private val channelHandlerKey: String = "CHANNEL_HANDLER_OPEN_CHAT"

    class ChatViewModelFactory(
        private val activity: FragmentActivity,
        private val fragment: VideoBottomChatFragment
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel?> create(aClass: Class<T>): T {
            return ChatViewModel(activity.application, object : ChatViewModel.ChatContract() {
            }) as T
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        activity?.let {
            viewModel = ViewModelProvider(
                this,
                ChatViewModelFactory(it, this)
            ).get(ChatViewModel::class.java)
        }
        // viewModel is a lateinit set only inside the activity block above, so this line requires
        // the fragment to be attached to an activity by now; otherwise it throws an uninitialized
        // property error.
        dataBinding.setVariable(1, viewModel)
        dataBinding.lifecycleOwner = this

        arguments?.let {
            val mainItem = it.getParcelable<MainItemModel>("extra_concert_item_data")
            if (mainItem != null) {
                viewModel.updateMainItem(mainItem)

                // This throws if the fragment has no activity; the overlay needs the activity as
                // its builder context.
                val chatActivity = activity!!
                val el = activity?.findViewById<ConstraintLayout>(R.id.video_heart_container)
                val url =
                    "https://api.service.example/api/v1/concerts/" + viewModel.mainItem.value?.uuid + "/"
                overlayChat = ChatOverlay.Builder(chatActivity)
                    .setUrl(url)
                    .setContainer(dataBinding.chatBarContainer)
                    .setContents(dataBinding.chatButtonContainer)
                    .setHeartContainer(el)
                    .setEditView(dataBinding.chatInput)
                    .setStickerButton(dataBinding.emojiButton)
                    .setSendButton(dataBinding.attachButton)
                    .setListener(ChatInputListener(this))
                    .build()
            }
            // A missing channel URL becomes an empty string rather than null. onResume and
            // setChatVisibility treat null and empty alike as "no chat", hiding the chat views.
            channelUrl = it.getString("extra_chat_channel_url") ?: ""
        }
        chatAdapter = ChatAdapter(viewModel, null)

        overlayRecyclerView = activity?.findViewById(R.id.video_overlay_recycler_view)
        overlayRecyclerView?.adapter = chatAdapter

        channelListContainer =
            activity?.findViewById(R.id.overlay_channel_recyclerview_container)
        channelListContainer?.let {
            // moves the channel list out of view without animating
            val animator = ObjectAnimator.ofFloat(
                it,
                "translationX",
                0f,
                DisplayUtil.dpToPx(it.context, 78f).toFloat()
            )
            // A zero duration applies the end value at once. The channel list starts shifted 78 dp
            // along X with no visible motion.
            animator.duration = 0
            animator.start()
        }
        channelListLayer =
            activity?.findViewById(R.id.overlay_channel_recyclerview_layer)
        channelListLayer?.visibility = View.VISIBLE
        channelListLayer?.setOnClickListener(OverlayClickListener(0, this))
        touchLayer = activity?.findViewById(R.id.overlay_touch_layer)
        chatBaseButton = activity?.findViewById(R.id.overlay_chat_base_button)
        chatRoot = activity?.findViewById(R.id.overlay_chat_root)
        chatContents = activity?.findViewById(R.id.overlay_chat_contents)
        chatEditContainer =
            activity?.findViewById(R.id.overlay_chat_edit_container)
        chatEditView = activity?.findViewById(R.id.overlay_chat_edit_view)
        stickerButton = activity?.findViewById(R.id.overlay_chat_sticker_button)
        sendButton = activity?.findViewById(R.id.overlay_chat_send_button)
        adminContainer = activity?.findViewById(R.id.video_overlay_admin_container)
        adminMessage = activity?.findViewById(R.id.video_overlay_admin_message)
        activity?.findViewById<ImageView>(R.id.video_overlay_close)
            ?.setOnClickListener(OverlayClickListener(1, this))

        val heartButtonClick = activity?.findViewById<LottieAnimationView>(R.id.overlay_heart_button_click)
        heartContainer =
            activity?.findViewById(R.id.overlay_heart_container)
        heartView = activity?.findViewById(R.id.overlay_heart_view)
        heartButton =
            activity?.findViewById(R.id.overlay_heart_button)
        heartButton?.setOnClickListener(HeartClickListener(this, heartButtonClick))
        touchLayer?.setOnClickListener(OverlayClickListener(2, this))
        chatBaseButton?.setOnClickListener(OverlayClickListener(3, this))

        val url =
            "https://api.service.example/api/v1/concerts/" + viewModel.mainItem.value?.uuid + "/"
        secondaryOverlayChat = this.context?.let {
            ChatOverlay.Builder(it)
                .setUrl(url)
                .setMode(1)
                .setContainer(chatRoot)
                .setContents(chatContents)
                .setEditView(chatEditView)
                .setStickerButton(stickerButton)
                .setSendButton(sendButton)
                .setListener(ChatSendListener(this, url))
                .build()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        b0.h().F = true
    }
    
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as VideoActivity).setBackPressHandler(object : BackPressHandler {
            override fun onBackPressed(): Boolean {
                // This flag swallows exactly one back press and then clears itself, so the next
                // press is handled normally.
                if (ignoreBackPress) {
                    ignoreBackPress = false
                    return true
                }
                // The chat is reset on every press that reaches this point, even when the press is
                // then passed on unconsumed.
                resetChat()
                // The press is consumed only while the main overlay is open. Closing it takes one
                // press, and the following press falls through to the activity.
                if (overlayChat?.isOpen() ?: false) {
                    overlayChat?.setOpen(false)
                    return true
                }
                return false
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity?.let {
            val closeInput = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val openInput = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        dataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_video_bottom_chat,
            container,
            false
        )
        return dataBinding.root
    }

    override fun onDestroyView() {
        // leaves the open channel
        chatClient?.let { client ->
            val request = n_2.b(client.a_4)
            b0.h().a(request, true, w_2(client, ErrorLogCallback))
        }
        super.onDestroyView()
    }

    override fun onPause() {
        // The connection and channel handlers are removed under the same keys they were registered
        // with in onResume, so each pause/resume cycle leaves exactly one registration of each.
        SendBirdManager.leaveChannel(connectionHandlerKey)
        if (channelHandlerKey.isNotEmpty()) {
            b0.h().z.remove(channelHandlerKey)
        }
        super.onPause()
        // Overlay listeners are cleared while paused so overlays cannot call back into a paused
        // fragment. onResume sets them again.
        overlayChat?.setListener(null)
        overlayChat?.setHidden(true)
        secondaryOverlayChat?.setListener(null)
        secondaryOverlayChat?.setHidden(true)
    }

    override fun onResume() {
        super.onResume()
        this.context?.let {
            SendBirdManager.enterOpenChannel(it, connectionHandlerKey, object : SendBirdManager.OpenResultCallback {
                override fun onResult(result: Boolean) {
                    // On success the recent messages are reloaded. Otherwise the outcome depends
                    // on the channel URL: without one, all chat views are hidden; with one, the
                    // chat views are shown and a room connection is attempted directly.
                    if (result) {
                        reloadMessages()
                    } else {
                        if (channelUrl.isNullOrEmpty()) {
                            dataBinding.chatRecyclerView.visibility = View.GONE
                            dataBinding.chatButtonContainer.visibility = View.GONE
                            overlayRecyclerView?.visibility = View.GONE
                        } else {
                            channelUrl?.let { channelUrl ->
                                dataBinding.chatRecyclerView.visibility = View.VISIBLE
                                dataBinding.chatButtonContainer.visibility = View.VISIBLE
                                v_2.a(channelUrl, ChatRoomConnectListener(this@VideoBottomChatFragment))
                            }
                        }
                    }
                }
            })

            val messageHandler = object : b0.f1() {
                override fun a(baseChannel: j, messageId: Long) {
                    // Every handler here compares the event's channel URL with this fragment's
                    // channel. Events from any other channel are ignored, so one registered
                    // handler cannot leak messages across rooms.
                    if (baseChannel.a_4 == channelUrl) {
                        viewModel.deleteMessage(messageId)
                        chatAdapter?.deleteMessage(messageId)
                    }
                }

                override fun b(channel: j, message: k) {
                    if (channel.a_4 == channelUrl) {
                        viewModel.appendMessage(message)
                        chatAdapter?.appendMessage(message)
                    }
                }

                override fun a(baseChannel: j, baseMessage: k) {
                    if (baseChannel.a_4 == channelUrl) {
                        // f_2 messages go to the admin banner instead of the list.
                        if (baseMessage is f_2) {
                            showAdminMessage(baseMessage)
                            val text = baseMessage.w
                            // A "[Clear]" text is first shown and then hidden at once. The banner
                            // text still updates, but both admin containers end up gone.
                            if (text != null && text.contains("[Clear]")) {
                                hideAdminContainer()
                            }
                        } else {
                            viewModel.addMessage(baseMessage)
                            chatAdapter?.addMessage(baseMessage)
                        }
                    }
                }
            }
            // channelHandlerKey is a constant, so this check is always true; the same key is used
            // for removal in onPause.
            if (channelHandlerKey.isNotEmpty()) {
                b0.h().z[channelHandlerKey] = messageHandler
            }
        }
        overlayChat?.setListener(this)
        secondaryOverlayChat?.setListener(this)
    }

    private fun reloadMessages() {
        messageLoader = chatClient?.let { x_2(it) }
        // At most animationCountLimit (30) messages are requested per reload. Nothing loads if
        // chatClient is still null.
        messageLoader?.a(animationCountLimit, true, ChatMessagesListener(this))
    }

    fun showAdminMessage(message: f_2) {
        dataBinding.chatFragmentAdminContainer.visibility = View.VISIBLE
        dataBinding.chatFragmentAdminMessage.text = message.w
        adminMessage?.text = message.w

        // The overlay admin banner only appears while the overlay message list is visible, so it
        // never floats over a hidden list.
        if (overlayRecyclerView?.visibility == View.VISIBLE) {
            adminContainer?.visibility = View.VISIBLE
        }

        // Both lists jump to position 0 so the banner change and the latest messages stay in view
        // together.
        dataBinding.chatRecyclerView.f(0)
        overlayRecyclerView?.f(0)
    }

    fun hideAdminContainer() {
        dataBinding.chatFragmentAdminContainer.visibility = View.GONE
        adminContainer?.visibility = View.GONE
        dataBinding.chatRecyclerView.f(0)
        overlayRecyclerView?.f(0)
    }

    fun sendMessage(message: String) {
        sendMessageInternal(message, null)
    }

    fun sendMessageWithUrl(message: String, url: String) {
        sendMessageInternal(message, url)
    }

    // builds the pending user message and hands it to the chat SDK
    private fun sendMessageInternal(message: String, data: String?) {
        val params = u0()
        params.i = message
        if (data != null) {
            params.a_4 = data
        }
        // With no chatClient nothing is sent, and no error is reported to the caller.
        chatClient?.let { channel ->
            val handler = j.c { userMessage, e ->
                if (e != null) {
                    e.toString()
                    LogUtil.debug(TAG)
                    activity?.let { activity ->
                        val errorMessage = if (e.code == 900050 || e.code == 900500) {
                            getString(R.string.message_end_chat)
                        } else {
                            e.message ?: getString(R.string.error_message_retry)
                        }
                        DialogHelper.showDialog(activity, getString(R.string.dialog_title_notice), errorMessage, NoOpCallback())
                    }
                } else {
                    // A message is added to the view model and adapter only after the send
                    // succeeds.
                    viewModel.addMessage(userMessage)
                    chatAdapter?.addMessage(userMessage)
                }
            }

            val startTime = params.g
            val endTime = params.h
            val text = params.i ?: ""
            val messageData = params.a_4
            val customType = params.b
            val translationTargets = params.j
            val mentionType = params.c
            val mentionedUserIds = params.d
            val pushOption = params.e
            val metaArrays = params.f_4

            val json = m_2()
            val translations = m_2()
            if (translationTargets != null) {
                // Each translation target is seeded with an empty string, giving a key per
                // requested language before any translation exists.
                for (target in translationTargets) {
                    translations.a(target, "")
                }
            }
            json.a("translations", translations)
            // With no meta arrays the field stays null instead of becoming an empty JSON array.
            val metaArrayJson = if (metaArrays != null && metaArrays.size > 0) {
                val array = f.h.a.x0.a.a.a.i()
                for (metaArray in metaArrays) {
                    array.a(metaArray.a())
                }
                array.toString()
            } else {
                null
            }
            val requestId = n_2.g()
            val status = k.a.NONE
            val currentUser = b0.g()
            // With no current user the message is built without a sender.
            val sender = if (currentUser == null) null else o0(currentUser.a())

            val userMessage = t0(
                t0.a(
                    requestId,
                    status,
                    0L,
                    startTime,
                    endTime,
                    sender,
                    channel.a_4,
                    channel.a(),
                    text,
                    messageData,
                    customType,
                    json.a.get("translations").toString(),
                    System.currentTimeMillis(), 0L,
                    mentionType, mentionedUserIds, null, null, null, null,
                    metaArrayJson,
                    false, 0, false, false, -1, null,
                    p0()
                )
            )
            // When b0.g() is null the message is queued through b0.a instead of being sent now. It
            // is still marked PENDING, so the UI treats both paths the same.
            if (b0.g() == null) {
                b0.a(f.h.a.g(channel, userMessage, handler))
                userMessage.s = k.a.PENDING
            } else {
                // The first branch is taken only when the connection state is not OPEN, e() holds,
                // and a() starts with "SB_VIDEOCHAT". Every other message goes through the request
                // path below.
                if (b0.f() != b0.i1.OPEN && userMessage.e() && userMessage.a()?.startsWith(
                        "SB_VIDEOCHAT"
                    ) == true
                ) {
                    f.h.a.b.h().a(
                        true,
                        endTime,
                        channel.a_4,
                        text,
                        messageData,
                        customType,
                        mentionType,
                        mentionedUserIds, pushOption,
                        metaArrays,
                        translationTargets,
                        f.h.a.h(channel, handler, userMessage)
                    )
                } else {
                    val request = n_2.a(
                        userMessage.y,
                        endTime,
                        channel.a_4,
                        text,
                        messageData,
                        customType,
                        mentionType,
                        mentionedUserIds, pushOption,
                        metaArrays,
                        translationTargets
                    )
                    b0.h().a(request, true, f.h.a.i(channel, handler, userMessage))
                }
                // The status is set to PENDING after dispatch, on both send paths.
                userMessage.s = k.a.PENDING
            }
        }
    }

    fun resetChat() {
        // Resetting scrolls all three sources (view model, overlay list, inline list) to the top,
        // clears both inputs, and hides both overlays. Any typed but unsent text is lost.
        viewModel.scrollToPosition(0)
        chatEditContainer?.visibility = View.GONE
        // A full data refresh is used so the overlay list redraws after it may have been hidden.
        if (overlayRecyclerView?.adapter != null) {
            overlayRecyclerView?.adapter?.notifyDataSetChanged()
        }
        overlayRecyclerView?.f(0)
        dataBinding.chatRecyclerView.f(0)
        chatEditView?.setText("")
        dataBinding.chatInput.setText("")
        overlayChat?.setHidden(true)
        secondaryOverlayChat?.setHidden(true)
    }

    fun setChatVisibility(visibility: Int) {
        resetChat()
        // Without a channel every overlay chat element is forced gone, whatever visibility was
        // requested.
        if (channelUrl.isNullOrEmpty()) {
            overlayRecyclerView?.visibility = View.GONE
            chatBaseButton?.visibility = View.GONE
            chatRoot?.visibility = View.GONE
            heartContainer?.visibility = View.GONE
            adminContainer?.visibility = View.GONE
            channelListContainer?.visibility = View.GONE
        } else {
            overlayRecyclerView?.visibility = visibility
            if (overlayRecyclerView?.adapter != null) {
                overlayRecyclerView?.adapter?.notifyDataSetChanged()
            }
            overlayRecyclerView?.f(0)
            dataBinding.chatRecyclerView.f(0)
            chatBaseButton?.visibility = visibility
            heartContainer?.visibility = visibility
            val itemCount =
                activity?.findViewById<OERecyclerView>(R.id.overlay_channel_recyclerview)?.adapter?.itemCount
                    ?: 0
            // the channel list is only shown when there is more than two channels
            if (itemCount > 2) {
                channelListContainer?.visibility = visibility
            } else {
                channelListContainer?.visibility = View.GONE
            }
            // The overlay admin banner follows the overlay list only when the inline banner is
            // showing. Otherwise its current state is left unchanged.
            if (dataBinding.chatFragmentAdminContainer.visibility == View.VISIBLE) {
                overlayRecyclerView?.let {
                    if (it.visibility == View.VISIBLE) {
                        adminContainer?.visibility = View.VISIBLE
                    } else {
                        adminContainer?.visibility = View.GONE
                    }
                }
            }
        }
        // The touch layer and edit container are always hidden here, whichever visibility was
        // passed in.
        touchLayer?.visibility = View.GONE
        chatEditContainer?.visibility = View.GONE

        // The scroll to the top is repeated 250 ms later, after the visibility and data changes
        // above have been laid out, so the immediate scroll is not undone. The Handler uses the
        // calling thread's looper, so this must be called from the main thread.
        Handler().postDelayed(object : Runnable {
            override fun run() {
                viewModel.scrollToPosition(0)
                overlayRecyclerView?.f(0)
                dataBinding.chatRecyclerView.f(0)
            }
        }, 250)
    }

    /**
     * This dialog callback does nothing on completion; the dialog only informs.
     */
    class NoOpCallback : ActionDialogHelper.ActionListener {
        override fun onComplete() {}
    }

    companion object {
        val TAG: String = VideoBottomChatFragment::class.java.simpleName
    }

    /**
     * Errors from leaving the channel are printed and otherwise ignored.
     */
    object ErrorLogCallback : v_2.g {
        override fun a(m: m0?) {
            m?.printStackTrace()
        }
    }
}
