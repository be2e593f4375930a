/*
 * Base holder whose bind receives the adapter position for every row type.
 */
package app.sticker.ui.pager

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class StickerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(position: Int)
}
