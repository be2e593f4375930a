/*
 * Holds the state behind a chat view: the main item, a flag that says whether the input box has
 * text, and a ChatAdapter whose list the message methods change directly. setMessages swaps the
 * adapter's whole list. addMessage, appendMessage and deleteMessage hand single changes to the
 * adapter. Clicks on the container and the admin close button reach the hosting fragment through
 * the contract. sendHeart reads mainItem, so it does nothing until setMainItem has stored an item.
 */
package app.ui.setting.model

import android.app.Application
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.LiveData
import app.account.AccountStore
import app.chat.ChatFragmentListener
import app.chat.VideoBottomChatFragment
import app.data.repository.ApiRepository
import app.ui.list.ChatAdapter
import app.viewmodel.AppViewModel
import com.alraro.android.elvilia.R
import com.alraro.android.elvilia.model.MainItemModel
import androidx.lifecycle.MutableLiveData
import com.sendbird.android.BaseMessage

/**
 * Drives the chat list and its admin overlay. The click handlers require the contract to be a
 * ChatFragmentListener.
 */
class ChatViewModel (application: Application, private val contract: ChatContract)
    : AppViewModel(application) {

    interface ChatContract

    private val context = getApplication<Application>().applicationContext

    // MainItem
    private var _mainItem = MutableLiveData<MainItemModel>()
    val mainItem: LiveData<MainItemModel>
        get() = _mainItem

    // Messages
    private var _messages = MutableLiveData<List<BaseMessage>>()
    val messages: LiveData<List<BaseMessage>>
        get() = _messages

    /**
     * Set by inputTextWatcher on every edit; it has no value until the first edit happens.
     */
    val hasInput = MutableLiveData<Boolean>()

    // Starts hidden
    private val _visibility = MutableLiveData<Int>(View.GONE)

    /**
     * Gets this view model and an empty listener object.
     */
    val adapter: ChatAdapter = ChatAdapter(this, object: ChatAdapter.ChatAdapterListener {})

    /**
     * Clears the adapter's list, refills it in place, then redraws every row; an empty list leaves
     * the chat empty.
     */
    fun setMessages(data: List<BaseMessage>) {
        adapter.items.clear()
        adapter.items.addAll(data)
        adapter.notifyDataSetChanged()
    }

    /**
     * A null item is ignored, so the previous main item stays.
     */
    fun setMainItem(item: MainItemModel?) {
        item?.let {
            // MainItem
            _mainItem.value = item
        }
    }

    /**
     * Only chat_fragment_container reacts: the chat is reset first, then the overlay is activated
     * if overlayChat is non-null.
     */
    fun onContainerClick(view: View) {
        when (view.id) {
            R.id.chat_fragment_container -> {
                val fragment = (contract as ChatFragmentListener).outer.fragment
                fragment.resetChat()
                fragment.overlayChat?.setActive(true)
            }
        }
    }

    /**
     * Any id other than chat_admin_close is ignored.
     */
    fun onCloseClick(v: View) {
        when (v.id) {
            R.id.chat_admin_close -> {
                val fragment = (contract as ChatFragmentListener).outer.fragment
                fragment.hideAdminContainer()
            }
        }
    }

    fun addMessage(baseMessage: BaseMessage) {
        adapter.addMessage(baseMessage)
    }

    fun appendMessage(baseMessage: BaseMessage) {
        adapter.appendMessage(baseMessage)
    }

    fun deleteMessage(messageId: Long) {
        adapter.deleteMessage(messageId)
    }

    /**
     * Redraws all rows before scrolling so the index refers to the current items; if the adapter
     * has no recyclerView, only the redraw happens.
     */
    fun scrollToPosition(index: Int) {
        adapter.notifyDataSetChanged()
        adapter.recyclerView?.scrollToPosition(index)
    }

    /**
     * Sends nothing unless a main item with a non-null uuid is set; the call's result is not used.
     */
    fun sendHeart() {
        mainItem.value?.let { item ->
            item.uuid?.let { concertId ->
                ApiRepository.getInstance().heartConcert(AccountStore.getToken(context), concertId)
            }
        }
    }

    val inputTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int,
                                       after: Int) {
        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        }

        // Example: deleting the last character gives an empty Editable, so hasInput becomes false.
        override fun afterTextChanged(s: Editable) {
            hasInput.value = s.isNotEmpty()
        }
    }
}
