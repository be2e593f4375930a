package app.network

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import app.main.core.widget.listener.ChatOverlayListener
import app.network.listener.ChatListener
import app.sticker.repository.StickerRepository
import app.ui.keyboard.KeyboardHeightPopup
import app.ui.keyboard.KeyboardHeightStore
import app.ui.listener.StickerKeyboardListener
import com.alraro.android.elvilia.R
import com.alraro.android.sticker.widget.ChatEditText
import com.google.android.material.tabs.TabLayout

/**
 * A chat input panel: an edit view with send and sticker buttons, and a sticker keyboard (packs in
 * tabs over a pager) that opens in place of the soft keyboard, as tall as the keyboard was. The
 * stickers are fetched from url + "stickers" the first time the keyboard opens. Mode 0 is the bar
 * under the video, which also tracks the soft keyboard height; mode 1 is the editor over the video.
 */
class ChatOverlay private constructor(builder: Builder) {

    /**
     * Every setter is optional. A view left null simply goes unwired, and without a url no
     * stickers load.
     */
    class Builder(val context: Context) {
        internal var url: String? = null
        internal var mode: Int = 0
        /**
         * Used only as the view the keyboard popup's show is posted to; contents stands in when
         * this is null.
         */
        internal var container: ViewGroup? = null
        internal var contents: ViewGroup? = null
        internal var heartContainer: ViewGroup? = null
        internal var editView: ChatEditText? = null
        internal var stickerButton: ImageButton? = null
        internal var sendButton: ImageButton? = null
        internal var listener: ChatListener? = null

        fun setUrl(url: String): Builder = apply { this.url = url }

        fun setMode(mode: Int): Builder = apply { this.mode = mode }

        fun setContainer(container: ViewGroup?): Builder = apply { this.container = container }

        fun setContents(contents: ViewGroup?): Builder = apply { this.contents = contents }

        fun setHeartContainer(heartContainer: ViewGroup?): Builder = apply { this.heartContainer = heartContainer }

        fun setEditView(editView: ChatEditText?): Builder = apply { this.editView = editView }

        fun setStickerButton(stickerButton: ImageButton?): Builder = apply { this.stickerButton = stickerButton }

        fun setSendButton(sendButton: ImageButton?): Builder = apply { this.sendButton = sendButton }

        fun setListener(listener: ChatListener): Builder = apply { this.listener = listener }

        fun build(): ChatOverlay = ChatOverlay(this)
    }

    val context: Context = builder.context
    private val url: String? = builder.url
    private val mode: Int = builder.mode
    private val container: ViewGroup? = builder.container
    private val contents: ViewGroup? = builder.contents
    private val heartContainer: ViewGroup? = builder.heartContainer
    private val editView: ChatEditText? = builder.editView
    private val inputListener: ChatListener? = builder.listener

    /**
     * Inflated against contents only for its layout params; init attaches it.
     */
    private val stickerView: View = LayoutInflater.from(context).inflate(R.layout.slsk_view_keyboard, contents, false)
    /**
     * The layout must hold a sticker_pager, or construction throws a NullPointerException.
     */
    val pager: ViewPager = stickerView.findViewById<ViewPager>(R.id.sticker_pager)!!
    /**
     * Depth-first search: the first TabLayout found is used, and finding none throws.
     */
    val tabLayout: TabLayout = findTabLayout(stickerView)!!

    // A tapped sticker is sent with its keyword as the text and its url as the data.
    val stickerKeyboardListener: StickerKeyboardListener = object : StickerKeyboardListener {
        override fun onClose() {
            setOpen(false)
        }

        override fun onSelect(url: String) {
            // A direct pick sends an empty keyword.
            inputListener?.onSendSticker("", url)
        }

        override fun onSearch(word: String, url: String) {
            inputListener?.onSendSticker(word, url)
        }

        override fun onError(message: String) {}
    }

    private var keyboardHeightPopup: KeyboardHeightPopup? = null
    private var open = false
    private var heartHidden = false
    /**
     * Read once here; at 0 or below, refresh leaves the inflated height.
     */
    private var height = KeyboardHeightStore.getKeyboardHeight(context)

    init {
        // Hidden until setOpen(true).
        stickerView.visibility = View.GONE
        // the sticker keyboard goes under the input row, the first view of contents
        contents?.let { parent ->
            val inputRow = if (parent.childCount > 0) parent.getChildAt(0) else null
            // Only a ConstraintLayout with a first child gets constraints, and width 0 spans it
            // from start to end. Any other parent appends the view with default params.
            if (parent is ConstraintLayout && inputRow != null) {
                val params = ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                params.topToBottom = inputRow.id
                parent.addView(stickerView, params)
            } else {
                parent.addView(stickerView)
            }
        }
        // The tabs stay empty until the pager gets an adapter.
        tabLayout.setupWithViewPager(pager)

        builder.sendButton?.setOnClickListener {
            // A missing edit view sends an empty string.
            inputListener?.onSendMessage(editView?.text?.toString() ?: "")
        }
        builder.stickerButton?.setOnClickListener {
            setOpen(!open)
        }
        editView?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                inputListener?.onTextChanged(s?.toString() ?: "")
            }
        })
        // the soft keyboard and the sticker keyboard take turns
        editView?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) setOpen(false)
        }
        // Only mode 0 in an Activity tracks the keyboard height; otherwise setListener does
        // nothing.
        if (mode == 0 && context is Activity) {
            keyboardHeightPopup = KeyboardHeightPopup(context, height)
        }
    }

    fun isOpen(): Boolean = open

    /**
     * Opens or closes the sticker keyboard. Opening hides the soft keyboard and, under the video,
     * the heart button.
     */
    fun setOpen(open: Boolean) {
        // onRefresh fires on every call, even when the state did not change.
        this.open = open
        if (open) {
            // The soft keyboard goes first, so both keyboards never show at once. refresh runs
            // before the view shows, so it appears at the stored height.
            hideSoftKeyboard()
            loadStickers()
            refresh()
            stickerView.visibility = View.VISIBLE
            contents?.visibility = View.VISIBLE
            // heartHidden records that this overlay hid the heart, so closing restores it only if
            // opening hid it.
            if (heartContainer?.visibility == View.VISIBLE) {
                heartContainer.visibility = View.GONE
                heartHidden = true
            }
        } else {
            stickerView.visibility = View.GONE
            if (heartHidden) {
                heartContainer?.visibility = View.VISIBLE
                heartHidden = false
            }
        }
        inputListener?.onRefresh()
    }

    val isExpanded: Boolean
        get() = open

    fun setExpanded(expanded: Boolean) {
        setOpen(expanded)
    }

    // the sticker keyboard's height, normally the soft keyboard's
    fun setHeight(height: Int) {
        // Takes effect at the next refresh, that is, the next open.
        this.height = height
    }

    fun refresh() {
        val params = stickerView.layoutParams
        // There are no params if contents was null and the view was never attached; then the
        // height never changes.
        if (params != null && height > 0) {
            params.height = height
            stickerView.layoutParams = params
        }
    }

    /**
     * The listener hears the soft keyboard height while it is set; null stops that.
     */
    fun setListener(listener: ChatOverlayListener?) {
        keyboardHeightPopup?.let { popup ->
            popup.listener = listener
            // Posted so the popup is shown once the view is attached to a window.
            if (listener != null) {
                (container ?: contents)?.post { popup.show() }
            } else if (popup.isShowing) {
                popup.dismiss()
            }
        }
    }

    /**
     * Hidden closes the sticker keyboard and the soft keyboard and leaves the edit view.
     */
    fun setHidden(hidden: Boolean) {
        // Passing false changes nothing.
        if (hidden) {
            setOpen(false)
            hideSoftKeyboard()
            editView?.clearFocus()
        }
    }

    /**
     * Active puts the cursor in the edit view with the soft keyboard up; inactive takes it out.
     */
    fun setActive(active: Boolean) {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (active) {
            setOpen(false)
            editView?.requestFocus()
            // SHOW_IMPLICIT lets the system decline to show the keyboard.
            inputMethodManager.showSoftInput(editView, InputMethodManager.SHOW_IMPLICIT)
        } else {
            hideSoftKeyboard()
            editView?.clearFocus()
        }
    }

    // after a send: the sticker keyboard closes, and with hideKeyboard the soft keyboard too
    fun dismiss(hideKeyboard: Boolean) {
        setOpen(false)
        if (hideKeyboard) {
            hideSoftKeyboard()
            editView?.clearFocus()
        }
    }

    private fun hideSoftKeyboard() {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Needs the edit view's window token; with no edit view nothing is hidden.
        editView?.let { inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0) }
    }

    private fun loadStickers() {
        // Returns once the pager has an adapter; with no url the keyboard opens empty.
        if (pager.adapter != null || url == null) {
            return
        }
        val repository = StickerRepository.getInstance()
        repository.setBaseUrl(url)
        val stickers = repository.fetchStickers()
        // observeForever is bound to no lifecycle, so the binder keeps receiving values even while
        // the screen is stopped.
        stickers.observeForever(StickerTabsBinder(this, stickers))
    }

    private fun findTabLayout(view: View): TabLayout? {
        if (view is TabLayout) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findTabLayout(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }
}
