/*
 * Adapts a mutable message list to a RecyclerView whose positions are shifted by one for the
 * header row, so each change is notified at its list index plus one. addMessage, appendMessage and
 * deleteMessage edit items and then notify the matching position. ChatItemHolder reads items only
 * at bind time, so the list and the notify calls must stay in step. The attached RecyclerView is
 * kept only while it stays attached.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.VideoChatBaseBinding
import app.ui.binding.VideoChatFooterBinding
import app.ui.binding.VideoChatHeaderBinding
import app.ui.setting.model.ChatViewModel
import coil.api.load
import com.sendbird.android.AdminMessage
import com.sendbird.android.BaseMessage
import com.sendbird.android.UserMessage

/**
 * Chat messages, newest first, between a header row and a footer row. A user message whose data
 * holds a url is a sticker and shows that image instead of its text.
 */
class ChatAdapter(
    private val viewModel: ChatViewModel,
    private val listener: ChatAdapterListener?
) : RecyclerView.Adapter<BindingViewHolder>() {

    val headerViewType = 1
    val footerViewType = 2
    val itemViewType = 3

    /**
     * Index 0 is the newest message and shows at adapter position 1, just under the header.
     */
    val items: MutableList<BaseMessage> = ArrayList()

    /**
     * Cleared on detach only if the detaching view is the one stored, so a newer attach is not
     * wiped out.
     */
    var recyclerView: RecyclerView? = null

    override fun getItemCount(): Int {
        // Header and footer are always counted, so 0 messages still gives 2 rows.
        return items.size + 2
    }

    /**
     * [headerViewType] + [itemViewType] * size + [footerViewType]
     */
    override fun getItemViewType(position: Int): Int {
        // The footer test comes first. With 3 messages, position 4 is the footer, 0 the header,
        // and 1 to 3 map to items 0 to 2; with none, position 1 is the footer.
        return if (position == items.size + 1) footerViewType else if (position == 0) headerViewType else itemViewType
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.bindItem(position)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        if (this.recyclerView === recyclerView) {
            this.recyclerView = null
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            footerViewType -> BindingViewHolder(VideoChatFooterBinding.inflate(inflater, parent, false))
            headerViewType -> BindingViewHolder(VideoChatHeaderBinding.inflate(inflater, parent, false))
            else -> ChatItemHolder(VideoChatBaseBinding.inflate(inflater, parent, false))
        }
    }

    // a new message goes on top
    fun addMessage(message: BaseMessage) {
        items.add(0, message)
        // Position 1, not 0, because the header occupies position 0.
        notifyItemInserted(1)
    }

    /**
     * An updated message replaces the one with its id; one not in the list goes at the end.
     */
    fun appendMessage(message: BaseMessage) {
        val index = items.indexOfFirst { it.messageId == message.messageId }
        if (index >= 0) {
            items[index] = message
            // List index to adapter position, e.g. index 2 is row 3.
            notifyItemChanged(index + 1)
        } else {
            items.add(message)
            // After the add, the message sits at index size - 1, which is adapter position size,
            // just above the footer.
            notifyItemInserted(items.size)
        }
    }

    fun deleteMessage(messageId: Long) {
        val index = items.indexOfFirst { it.messageId == messageId }
        if (index >= 0) {
            items.removeAt(index)
            // Same plus-one shift as the other edits; an unknown id changes nothing.
            notifyItemRemoved(index + 1)
        }
    }

    inner class ChatItemHolder(
        private val binding: VideoChatBaseBinding
    ) : BindingViewHolder(binding) {

        /**
         * Adapter position 0 is the header, so message rows map to items[position - 1].
         */
        override fun bindItem(position: Int) {
            val message = items[position - 1]
            // Every view's visibility is set in each branch because holders are reused between
            // user and admin messages.
            binding.avatarImage.visibility = if (message is AdminMessage) View.VISIBLE else View.GONE
            when (message) {
                is UserMessage -> {
                    binding.titleText.text = message.sender?.nickname ?: ""
                    val stickerUrl = message.data
                    // A null or blank data string falls back to showing the message text.
                    if (!stickerUrl.isNullOrBlank()) {
                        binding.messageText.visibility = View.GONE
                        binding.stickerImage.visibility = View.VISIBLE
                        binding.stickerImage.load(stickerUrl) {
                            crossfade(true)
                        }
                    } else {
                        binding.stickerImage.visibility = View.GONE
                        binding.messageText.visibility = View.VISIBLE
                        binding.messageText.text = message.message
                    }
                }
                is AdminMessage -> {
                    binding.titleText.text = ""
                    binding.stickerImage.visibility = View.GONE
                    binding.messageText.visibility = View.VISIBLE
                    binding.messageText.text = message.message
                }
            }
        }
    }

    interface ChatAdapterListener
}
