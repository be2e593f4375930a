/*
 * Wraps a data-binding root as a view holder, and subclasses fill their row by adapter position in
 * bindItem.
 */
package app.ui.list

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class BindingViewHolder(binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root) {

    open fun bindItem(position: Int) {
    }
}
