/*
 * Maps SettingModel rows to holders chosen by each row's type ordinal, with a footer after the
 * last row. getItemViewType returns -1 for the footer and the ordinal otherwise.
 * onCreateViewHolder inflates the matching binding and gives it the context as lifecycle owner;
 * any ordinal other than SWITCH, TEXT or BUTTON gets a divider. Button and switch holders keep the
 * row they last bound and pass it to onItemClick, which forwards it to the view model's contract.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.account.AccountStore
import app.ui.binding.DividerBinding
import app.ui.binding.ItemSettingFooterBinding
import app.ui.binding.SettingButtonBinding
import app.ui.binding.SettingSwitchBinding
import app.ui.binding.SettingTextBinding
import app.viewmodel.setting.SettingViewModel
import com.alraro.android.elvilia.activity.SettingActivityContract
import com.alraro.android.elvilia.enums.SettingItemType
import com.alraro.android.elvilia.model.SettingModel

/**
 * Settings rows by type, followed by one footer row. Button and switch clicks go to the view
 * model's contract with the row's type and data uri.
 */
class SettingListAdapter(private val viewModelData: SettingViewModel, val listener: ViewModelBinderListener?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * -1 cannot clash with an enum ordinal, since ordinals start at 0.
     */
    private val footerViewType = -1

    val items: MutableList<SettingModel> = ArrayList()

    override fun getItemCount(): Int {
        // One extra row for the footer, so an empty list shows only the footer.
        return items.size + 1
    }

    /**
     * Every holder built in onCreateViewHolder extends BindingViewHolder, so this cast matches
     * what is created here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BindingViewHolder).bindItem(position)
    }

    // The last position is the footer; other rows use their type's ordinal.
    override fun getItemViewType(position: Int): Int {
        return if (position == items.size) footerViewType else items[position].type.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            footerViewType -> {
                val binding = ItemSettingFooterBinding.inflate(inflater, parent, false)
                // Each branch casts the parent's context to LifecycleOwner, which throws
                // ClassCastException if that context isn't one.
                binding.lifecycleOwner = parent.context as LifecycleOwner
                SettingFooterHolder(binding)
            }
            SettingItemType.SWITCH.ordinal -> {
                val binding = SettingSwitchBinding.inflate(inflater, parent, false)
                binding.lifecycleOwner = parent.context as LifecycleOwner
                SettingSwitchHolder(binding)
            }
            SettingItemType.TEXT.ordinal -> {
                val binding = SettingTextBinding.inflate(inflater, parent, false)
                binding.lifecycleOwner = parent.context as LifecycleOwner
                SettingTextHolder(binding)
            }
            SettingItemType.BUTTON.ordinal -> {
                val binding = SettingButtonBinding.inflate(inflater, parent, false)
                binding.lifecycleOwner = parent.context as LifecycleOwner
                SettingButtonHolder(binding)
            }
            else -> {
                // Any ordinal not matched above is drawn as a divider row.
                val binding = DividerBinding.inflate(inflater, parent, false)
                binding.lifecycleOwner = parent.context as LifecycleOwner
                SettingDividerHolder(binding)
            }
        }
    }

    /**
     * The contract must be a SettingActivityContract, or this cast throws.
     */
    private fun onItemClick(view: View, item: SettingModel) {
        (viewModelData.contract as SettingActivityContract).onItemClick(view, item.type, item.data)
    }

    inner class SettingButtonHolder(val binding: SettingButtonBinding) : BindingViewHolder(binding), View.OnClickListener {
        /**
         * The click listener is attached only in bindItem, after this is set, so onClick sees the
         * row currently shown.
         */
        lateinit var itemInfo: SettingModel

        override fun bindItem(position: Int) {
            itemInfo = items[position]
            binding.labelText.text = itemInfo.mainText
            // The enter icon is hidden with GONE, so it takes no space when isEnterVisible is
            // false.
            binding.iconImage.visibility = if (itemInfo.isEnterVisible) View.VISIBLE else View.GONE
            // isBottomDiv is nullable; null counts as false and hides the divider.
            binding.visibilityLayout.visibility = if (itemInfo.isBottomDiv == true) View.VISIBLE else View.GONE
            binding.root.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            onItemClick(v, itemInfo)
        }
    }

    inner class SettingSwitchHolder(val binding: SettingSwitchBinding) : BindingViewHolder(binding), View.OnClickListener {
        lateinit var itemInfo: SettingModel

        override fun bindItem(position: Int) {
            // Rebound on each bind, so a recycled holder reports its new row on click.
            itemInfo = items[position]
            binding.settingText.text = itemInfo.mainText
            // The switch shows the stored push flag; a click asks for the toggle and the answer
            // sets the switch again.
            binding.settingSwitch.isChecked = AccountStore.isPushEnabled(binding.root.context)
            binding.settingDivider.visibility = if (itemInfo.isBottomDiv == true) View.VISIBLE else View.GONE
            // The listener sits on the switch itself, not on the row, so only taps on the switch
            // reach onItemClick.
            binding.settingSwitch.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            onItemClick(v, itemInfo)
        }
    }

    inner class SettingTextHolder(val binding: SettingTextBinding) : BindingViewHolder(binding) {

        override fun bindItem(position: Int) {
            val itemInfo = items[position]
            // settingValue is the item_setting_text title and settingLabel the content text.
            binding.settingValue.text = itemInfo.mainText
            binding.settingLabel.text = itemInfo.contentText
            // Same rules as the button row: GONE when the flag is false, divider only when
            // isBottomDiv is exactly true.
            binding.settingIcon.visibility = if (itemInfo.isEnterVisible) View.VISIBLE else View.GONE
            binding.settingDivider.visibility = if (itemInfo.isBottomDiv == true) View.VISIBLE else View.GONE
        }
    }

    inner class SettingDividerHolder(binding: DividerBinding) : BindingViewHolder(binding) {

        /**
         * Divider rows carry no per-item data, so nothing is bound.
         */
        override fun bindItem(position: Int) {
        }
    }

    inner class SettingFooterHolder(binding: ItemSettingFooterBinding) : BindingViewHolder(binding) {

        /**
         * The footer shows no item data and binds nothing.
         */
        override fun bindItem(position: Int) {
        }
    }

    interface ViewModelBinderListener
}
