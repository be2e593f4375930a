/*
 * Shows a permission list in a RecyclerView as rows from items, followed by one footer row that
 * has no model. getItemViewType picks the row kind from the position and each model's type.
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder passes the position to
 * the holder's bindItem, which reads items at that same index. Every holder created here must be a
 * BindingViewHolder, because onBindViewHolder casts to it.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PermissionFooterBinding
import app.ui.binding.PermissionHeaderBinding
import app.ui.binding.PermissionItemBinding
import app.viewmodel.splash.PermissionViewModel
import com.alraro.android.elvilia.enums.PermissionItemType
import com.alraro.android.elvilia.model.PermissionModel

class PermissionAdapter(viewModelData: PermissionViewModel, listener: PermissionListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val headerViewType = 1
    val footerViewType = 2
    val itemViewType = 3

    /**
     * Positions 0 until items.size index this list directly. The footer has no entry here, so only
     * the header and item holders read from it.
     */
    val items: ArrayList<PermissionModel> = ArrayList()

    override fun getItemCount(): Int {
        // One more than the model count, for the trailing footer. With 3 models the list shows 4
        // rows, and position 3 is the footer.
        return items.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BindingViewHolder).bindItem(position)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    }

    /**
     * parent.context must implement LifecycleOwner, or the cast in each branch throws
     * ClassCastException. Any view type that is not footer or header becomes a regular item row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        footerViewType -> {
            val binding = PermissionFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            binding.setLifecycleOwner(parent.context as LifecycleOwner)
            PermissionFooterHolder(binding)
        }
        headerViewType -> {
            val binding = PermissionHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            binding.setLifecycleOwner(parent.context as LifecycleOwner)
            PermissionHeaderHolder(binding)
        }
        else -> {
            val binding = PermissionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            binding.setLifecycleOwner(parent.context as LifecycleOwner)
            PermissionItemHolder(binding)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The footer check must come first, because items[position] would throw
        // IndexOutOfBoundsException at position items.size.
        return if (position == items.size) {
            footerViewType
        } else {
            if (items[position].type == PermissionItemType.HEADER) {
                headerViewType
            } else {
                itemViewType
            }
        }
    }

    inner class PermissionItemHolder(val binding: PermissionItemBinding) : BindingViewHolder(binding), View.OnClickListener {

        lateinit var itemModel: PermissionModel

        override fun bindItem(position: Int) {
            itemModel = items[position]
            // A missing icon becomes resource id 0, which clears the image instead of keeping the
            // one from a recycled row.
            val mainIcon: Int = itemModel.mainIcon ?: 0
            binding.apply {
                permissionImage.setImageResource(mainIcon)
                titleText.text = itemModel.mainText
                contentText.text = itemModel.contentText
            }
        }

        override fun onClick(view: View) {
        }
    }

    inner class PermissionFooterHolder(binding: PermissionFooterBinding) : BindingViewHolder(binding), View.OnClickListener {

        override fun bindItem(position: Int) {
        }

        override fun onClick(view: View) {
        }
    }

    inner class PermissionHeaderHolder(val binding: PermissionHeaderBinding) : BindingViewHolder(binding), View.OnClickListener {

        lateinit var itemModel: PermissionModel

        override fun bindItem(position: Int) {
            itemModel = items[position]
            binding.apply {
                titleText.text = itemModel.mainText
                contentText.text = itemModel.contentText
                // A null isBottomDiv counts as false, so the frame is hidden unless the model sets
                // it to true.
                rootFrame.visibility = if (itemModel.isBottomDiv == true) View.VISIBLE else View.GONE
            }
        }

        override fun onClick(view: View) {
        }
    }

    interface PermissionListener
}
