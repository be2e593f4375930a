/*
 * Builds ViewPager pages from a list of AlarmItemModel, inflating one AlarmViewPagerBinding per
 * page and filling it with the model's title and description. The page's root view also serves as
 * the key object that ViewPager tracks.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.ui.binding.AlarmViewPagerBinding
import com.alraro.android.elvilia.model.AlarmItemModel

class AlarmPagerAdapter(
    private var models: List<AlarmItemModel>?,
    onClick: AlarmAdapter.AlarmCallback?
) :
    PagerAdapter() {

    override fun isViewFromObject(pager: View, obj: Any): Boolean {
        // The identity check works because instantiateItem returns the same root view it added.
        return pager === obj
    }

    override fun instantiateItem(pager: ViewGroup, position: Int): Any {
        val binding =
            AlarmViewPagerBinding.inflate(LayoutInflater.from(pager.context), pager, false)
        val model = models?.get(position)
        if (model != null) {
            // itemTitleText holds item_title_text and itemContentsText holds item_contents_text.
            binding.itemTitleText.text = model.title
            binding.itemContentsText.text = model.description
        }
        pager.addView(binding.root)
        return binding.root
    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes every page get destroyed and rebuilt on notifyDataSetChanged.
        return POSITION_NONE
    }

    override fun destroyItem(pager: ViewGroup, position: Int, view: Any) {
        pager.removeView(view as View)
    }

    override fun getCount(): Int {
        // A null list yields no pages.
        return models?.size ?: 0
    }

}
