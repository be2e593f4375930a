package app.ui.list

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView Item ViewHolder
 *
 *
 * Item 기반 ViewHolder 구현
 *
 *
 */
abstract class BindingViewHolder(binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * RecyclerView Item Binding 설정
     *
     * @param position item 의 위치
     */
    abstract fun bindItem(position: Int)
}
