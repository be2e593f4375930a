/*
 * Runs the live chat shown under and over a video. It joins a chat channel through the chat SDK,
 * loads recent messages, and keeps a view model and a list adapter in step as messages arrive,
 * change or are deleted. Views come from two places, the fragment's own data-bound layout and
 * overlay views looked up in the host activity, and most methods update both sets.
 * onActivityCreated wires the views and builds two chat input overlays; onResume enters the
 * channel and registers a message handler, and onPause undoes that registration and hides the
 * overlays.
 */
package app.chat

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.alraro.android.elvilia.BR
import com.alraro.android.elvilia.R
import com.alraro.android.elvilia.activity.VideoActivity
import com.alraro.android.elvilia.model.MainItemModel
import com.alraro.android.elvilia.widget.OERecyclerView
import com.alraro.android.sticker.widget.ChatEditText
import app.databinding.SendBirdManager
import app.ui.list.ChatAdapter
import app.ui.binding.ChatBinding
import app.ui.dialog.OEDialogConfirm
import app.core.common.base.listener.BackPressHandler
import app.ar.DialogHelper
import app.ar.DimenUtils.DisplayUtil
import app.ar.logDebug
import app.ui.setting.model.ChatViewModel
import app.network.ChatOverlay
import app.main.core.widget.listener.ChatOverlayListener
import com.sendbird.android.AdminMessage
import com.sendbird.android.BaseChannel
import com.sendbird.android.BaseMessage
import com.sendbird.android.OpenChannel
import com.sendbird.android.PreviousMessageListQuery
import com.sendbird.android.SendBird
import com.sendbird.android.SendBirdException
import com.sendbird.android.UserMessageParams

class VideoBottomChatFragment : Fragment(), ChatOverlayListener {
    lateinit var viewModel: ChatViewModel
    lateinit var dataBinding: ChatBinding

    /**
     * Stays null until something assigns it; while it is null, reloadMessages loads nothing,
     * sendMessageInternal sends nothing and onDestroyView has no channel to exit.
     */
    var openChannel: OpenChannel? = null
    /**
     * Set to an empty string when the argument is missing, so the isNullOrEmpty checks treat a
     * missing and an empty URL the same way; the channel handler also compares incoming events
     * against it to drop events from other channels.
     */
    private var channelUrl: String? = null
    /**
     * Replaced by a new query on every reload rather than reused.
     */
    private var messageLoader: PreviousMessageListQuery? = null
    var keyboardHeight = 0

    var overlayRecyclerView: OERecyclerView? = null
    var chatAdapter: ChatAdapter? = null
    var channelListContainer: ConstraintLayout? = null
    var channelListLayer: FrameLayout? = null
    var touchLayer: ConstraintLayout? = null
    private var chatBaseButton: ConstraintLayout? = null
    private var chatRoot: ConstraintLayout? = null
    private var chatContents: ConstraintLayout? = null
    var chatEditContainer: ConstraintLayout? = null
    var chatEditView: ChatEditText? = null
    private var stickerButton: ImageButton? = null
    private var sendButton: ImageButton? = null
    private var adminContainer: ConstraintLayout? = null
    private var adminMessage: TextView? = null
    private var heartContainer: ConstraintLayout? = null
    var heartView: FrameLayout? = null
    var heartButton: LottieAnimationView? = null
    /**
     * One-shot flag: the next back press is consumed and the flag cleared, without resetting the
     * chat.
     */
    var ignoreBackPress: Boolean = false

    var overlayChat: ChatOverlay? = null
    var secondaryOverlayChat: ChatOverlay? = null
    var heartAnimationIndex = 0
    var heartCount = 0
    private var overlayMarginStart = 0
    var keyboardHeightOffset = 0
    var lastKeyboardHeight = 0

    private val messageLoadLimit = 30
    /**
     * The two keys name the registrations made in onResume, so that onPause removes exactly those
     * and no other handlers.
     */
    private val connectionHandlerKey: String = "CONNECTION_HANDLER_OPEN_CHAT"
    private val channelHandlerKey: String = "CHANNEL_HANDLER_OPEN_CHAT"

    /**
     * The factory ignores aClass and returns a ChatViewModel, so it should only be used to request
     * that type.
     */
    class ChatViewModelFactory(
        private val activity: FragmentActivity,
        val fragment: VideoBottomChatFragment
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(aClass: Class<T>): T {
            // Here this is the factory, not the fragment; the fragment stays reachable through the
            // public fragment property.
            return ChatViewModel(activity.application, ChatFragmentListener(this)) as T
        }
    }

    /**
     * Relies on onCreateView having run first, because dataBinding is lateinit and is bound to the
     * view model here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        activity?.let {
            viewModel = ViewModelProvider(
                this,
                ChatViewModelFactory(it, this)
            ).get(ChatViewModel::class.java)
        }
        dataBinding.setVariable(BR.viewModel, viewModel)
        dataBinding.lifecycleOwner = this

        arguments?.let {
            val mainItem = it.getParcelable<MainItemModel>("extra_concert_item_data")
            // overlayChat is built only when the arguments carry a main item; otherwise it stays
            // null and every later call on it is skipped.
            if (mainItem != null) {
                viewModel.setMainItem(mainItem)

                val chatActivity = activity!!
                val videoHeartContainer = activity?.findViewById<ConstraintLayout>(R.id.video_heart_container)
                // The sticker base comes from a system property with a built-in default, followed
                // by the item's uuid and a trailing slash.
                val url =
                    System.getProperty("elvilia.sticker.base", "https://api.service.example/api/v1/concerts/") + viewModel.mainItem.value?.uuid + "/"
                overlayChat = ChatOverlay.Builder(chatActivity)
                    .setUrl(url)
                    .setContainer(dataBinding.root.findViewById(R.id.chat_base_button))
                    .setContents(dataBinding.chatButtonContainer)
                    .setHeartContainer(videoHeartContainer)
                    .setEditView(dataBinding.chatEditText)
                    .setStickerButton(dataBinding.stickerBtn)
                    .setSendButton(dataBinding.chatSendButton)
                    .setListener(ChatInputListener(this))
                    .build()
            }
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
            // The offset is 78dp converted to pixels for the current display, so the shift is the
            // same physical width on every screen.
            animator.duration = 0
            animator.start()
        }
        channelListLayer =
            activity?.findViewById(R.id.overlay_channel_recyclerview_layer)
        channelListLayer?.visibility = View.VISIBLE
        // Each overlay view gets an OverlayClickListener with its own integer code, 0 to 3, which
        // tells the listener which view was tapped.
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
        // The host layout must contain overlay_heart_button_click, because the non-null assertion
        // throws if the lookup returns null.
        heartButton?.setOnClickListener(HeartClickListener(this, heartButtonClick!!))
        touchLayer?.setOnClickListener(OverlayClickListener(2, this))
        chatBaseButton?.setOnClickListener(OverlayClickListener(3, this))

        val url =
            System.getProperty("elvilia.sticker.base", "https://api.service.example/api/v1/concerts/") + viewModel.mainItem.value?.uuid + "/"
        // Unlike overlayChat, this overlay is built whenever a context exists, in mode 1, over the
        // activity's overlay views rather than the fragment's layout.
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

        // Turns the chat SDK's automatic background detection back on whenever any activity result
        // is delivered to this fragment.
        SendBird.setAutoBackgroundDetection(true)
    }
    
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as VideoActivity).setBackPressHandler(object : BackPressHandler {
            // Returns true when the press is consumed. Apart from the ignore case, every press
            // resets the chat, and the press is consumed only if overlayChat was open and has now
            // been closed.
            override fun onBackPressed(): Boolean {
                if (ignoreBackPress) {
                    ignoreBackPress = false
                    return true
                }
                resetChat()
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

    /**
     * Exit errors are only printed by ErrorLogCallback, so view teardown goes on even if leaving
     * fails.
     */
    override fun onDestroyView() {
        // leaves the open channel
        openChannel?.let { channel ->
            channel.exit(ErrorLogCallback)
        }
        super.onDestroyView()
    }

    /**
     * Mirrors onResume in reverse: leaves the connection, removes the channel handler, then
     * detaches both overlays from this listener and hides them.
     */
    override fun onPause() {
        SendBirdManager.leaveChannel(connectionHandlerKey)
        if (channelHandlerKey.isNotEmpty()) {
            SendBird.removeChannelHandler(channelHandlerKey)
        }
        super.onPause()
        overlayChat?.setListener(null)
        overlayChat?.setHidden(true)
        secondaryOverlayChat?.setListener(null)
        secondaryOverlayChat?.setHidden(true)
    }

    /**
     * The chat views are re-registered on every resume, so each onPause must have removed the
     * previous handler under the same key.
     */
    override fun onResume() {
        super.onResume()
        this.context?.let {
            SendBirdManager.enterOpenChannel(it, connectionHandlerKey, object : SendBirdManager.OpenResultCallback {
                override fun onResult(result: Boolean) {
                    // On success the recent messages are reloaded. On failure with no channel URL
                    // the chat lists are hidden; with a URL the lists are shown and the channel is
                    // fetched by URL instead.
                    if (result) {
                        reloadMessages()
                    } else {
                        if (channelUrl.isNullOrEmpty()) {
                            dataBinding.list.visibility = View.GONE
                            dataBinding.chatButtonContainer.visibility = View.GONE
                            overlayRecyclerView?.visibility = View.GONE
                        } else {
                            channelUrl?.let { channelUrl ->
                                dataBinding.list.visibility = View.VISIBLE
                                dataBinding.chatButtonContainer.visibility = View.VISIBLE
                                OpenChannel.getChannel(channelUrl, ChatRoomConnectListener(this@VideoBottomChatFragment))
                            }
                        }
                    }
                }
            })

            val messageHandler = object : SendBird.ChannelHandler() {
                // Each event below is applied to both the view model and the adapter so the two
                // lists never drift apart.
                override fun onMessageDeleted(baseChannel: BaseChannel, messageId: Long) {
                    if (baseChannel.url == channelUrl) {
                        viewModel.deleteMessage(messageId)
                        chatAdapter?.deleteMessage(messageId)
                    }
                }

                override fun onMessageUpdated(channel: BaseChannel, message: BaseMessage) {
                    if (channel.url == channelUrl) {
                        viewModel.appendMessage(message)
                        chatAdapter?.appendMessage(message)
                    }
                }

                override fun onMessageReceived(baseChannel: BaseChannel, baseMessage: BaseMessage) {
                    if (baseChannel.url == channelUrl) {
                        // Admin messages go to the admin banner instead of the list.
                        if (baseMessage is AdminMessage) {
                            showAdminMessage(baseMessage)
                            val text = baseMessage.message
                            // A message is first shown and then, if its text contains [Clear], the
                            // banner is hidden again; the text stays written into the views but is
                            // no longer visible.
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
            if (channelHandlerKey.isNotEmpty()) {
                SendBird.addChannelHandler(channelHandlerKey, messageHandler)
            }
        }
        overlayChat?.setListener(this)
        secondaryOverlayChat?.setListener(this)
    }

    /**
     * Each call builds a fresh query, so it starts again instead of paging further back from an
     * earlier load.
     */
    fun reloadMessages() {
        messageLoader = openChannel?.let { it.createPreviousMessageListQuery() }
        // At most messageLoadLimit (30) messages are requested per reload. Nothing loads if
        // openChannel is still null.
        messageLoader?.load(messageLoadLimit, true, ChatMessagesListener(this))
    }

    /**
     * The text goes into both the fragment banner and the overlay banner. The overlay banner is
     * shown only while the overlay list is visible, so it stays hidden if the overlay list is not
     * on screen.
     */
    fun showAdminMessage(message: AdminMessage) {
        dataBinding.chatFragmentAdminContainer.visibility = View.VISIBLE
        dataBinding.chatFragmentAdminMessage.text = message.message
        adminMessage?.text = message.message

        if (overlayRecyclerView?.visibility == View.VISIBLE) {
            adminContainer?.visibility = View.VISIBLE
        }

        dataBinding.list.scrollToPosition(0)
        overlayRecyclerView?.scrollToPosition(0)
    }

    fun hideAdminContainer() {
        dataBinding.chatFragmentAdminContainer.visibility = View.GONE
        adminContainer?.visibility = View.GONE
        dataBinding.list.scrollToPosition(0)
        overlayRecyclerView?.scrollToPosition(0)
    }

    fun sendMessage(message: String) {
        sendMessageInternal(message, null)
    }

    fun sendMessageWithUrl(message: String, url: String) {
        sendMessageInternal(message, url)
    }

    // builds the user message and hands it to the chat SDK
    private fun sendMessageInternal(message: String, data: String?) {
        val params = UserMessageParams()
        params.setMessage(message)
        if (data != null) {
            params.setData(data)
        }
        // With no openChannel nothing is sent, and no error is reported to the caller.
        openChannel?.let { channel ->
            val handler = BaseChannel.SendUserMessageHandler { userMessage, e ->
                if (e != null) {
                    e.toString()
                    logDebug(TAG)
                    activity?.let { activity ->
                        val errorMessage = if (e.code == 900050 || e.code == 900500) {
                            getString(R.string.message_end_chat)
                        } else {
                            e.message ?: getString(R.string.error_message_retry)
                        }
                        DialogHelper.showDialog(activity, getString(R.string.dialog_title_notice), errorMessage, NoOpCallback())
                    }
                } else {
                    // A sent message is added locally only after the SDK confirms it, so a failed
                    // send leaves both lists unchanged.
                    viewModel.addMessage(userMessage)
                    chatAdapter?.addMessage(userMessage)
                }
            }

            channel.sendUserMessage(params, handler)
        }
    }

    /**
     * Clears both input fields, hides the edit container and both overlays, and scrolls both lists
     * to the top, leaving the chat in its collapsed state.
     */
    fun resetChat() {
        viewModel.scrollToPosition(0)
        chatEditContainer?.visibility = View.GONE
        if (overlayRecyclerView?.adapter != null) {
            overlayRecyclerView?.adapter?.notifyDataSetChanged()
        }
        overlayRecyclerView?.scrollToPosition(0)
        dataBinding.list.scrollToPosition(0)
        chatEditView?.setText("")
        dataBinding.chatEditText.setText("")
        overlayChat?.setHidden(true)
        secondaryOverlayChat?.setHidden(true)
    }

    /**
     * resetChat runs first, so changing visibility always discards any text being typed.
     */
    fun setChatVisibility(visibility: Int) {
        resetChat()
        // With no channel URL, all chat overlay views are hidden whatever visibility was asked
        // for.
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
            overlayRecyclerView?.scrollToPosition(0)
            dataBinding.list.scrollToPosition(0)
            chatBaseButton?.visibility = visibility
            heartContainer?.visibility = visibility
            // The count falls back to 0 when the channel list view or its adapter is missing. For
            // example, 3 channels with VISIBLE shows the list, while 2 channels hides it.
            val itemCount =
                activity?.findViewById<OERecyclerView>(R.id.overlay_channel_recyclerview)?.adapter?.itemCount
                    ?: 0
            // the channel list is only shown when there is more than two channels
            if (itemCount > 2) {
                channelListContainer?.visibility = visibility
            } else {
                channelListContainer?.visibility = View.GONE
            }
            // The overlay admin banner follows the overlay list's visibility, but only while the
            // fragment's own banner is showing an admin message.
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
        // The touch layer and edit container are hidden in both branches, whatever visibility was
        // requested.
        touchLayer?.visibility = View.GONE
        chatEditContainer?.visibility = View.GONE

        // The handler is created on the calling thread's looper. It repeats the scroll after 250
        // ms, once the visibility changes and the adapter refresh above have been laid out,
        // because the immediate scroll can run before that happens.
        Handler().postDelayed(object : Runnable {
            override fun run() {
                viewModel.scrollToPosition(0)
                overlayRecyclerView?.scrollToPosition(0)
                dataBinding.list.scrollToPosition(0)
            }
        }, 250)
    }

    /**
     * Used for the send-error dialog, where confirming needs no further action.
     */
    class NoOpCallback : OEDialogConfirm.ActionListener {
        override fun onConfirm() {}
    }

    companion object {
        /**
         * The tag is the class's simple name and is written to the debug log when a send fails.
         */
        val TAG: String = VideoBottomChatFragment::class.java.simpleName
    }

    /**
     * A single shared instance serves every channel exit, since it holds no state and only prints
     * the exception when one is passed.
     */
    object ErrorLogCallback : OpenChannel.OpenChannelExitHandler {
        override fun onResult(e: SendBirdException?) {
            e?.printStackTrace()
        }
    }
}
