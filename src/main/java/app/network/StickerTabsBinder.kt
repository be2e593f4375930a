package app.network

import android.view.ViewGroup
import android.widget.ImageView
import app.ui.keyboard.DensityUtils
import app.sticker.ui.pager.StickerPagerAdapter
import com.alraro.android.sticker.model.StickerModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import coil.api.load

class StickerTabsBinder(
    val panel: ChatOverlay,
    private val stickers: MutableLiveData<StickerModel>,
) : Observer<StickerModel?> {

    /**
     * When result is null, no adapter or tab icons are set, but stickers.removeObserver(this) below still runs.
     */
    override fun onChanged(result: StickerModel?) {
        result?.let { stickerModel ->
            panel.pager.adapter = StickerPagerAdapter(
                context = panel.context,
                packs = stickerModel.result,
                listener = KeywordSelectHandler(this)
            )
            // Tab i shows the icon of pack i. The tabs come from the pager's adapter, one per pack,
            // so an empty pack list has no tabs; a pack without an icon passes a null URL.
            for (i in 0 until panel.tabLayout.tabCount) {
                panel.tabLayout.getTabAt(i)?.apply {
                    setCustomView(LayoutRes.slsk_custom_tab)

                    customView?.findViewById<ImageView>(IdRes.ic_tab)?.let {
                        val tabImageUrl = stickerModel.result?.get(i)?.packIconUrl

                        // load the pack icon into the tab with cross-fade
                        it.load(tabImageUrl) {
                            crossfade(true)
                        }
                    }
                }
            }
            // The tab views are read from the first child of tabLayout. With a single tab, only
            // the 20dp left margin is applied and there is no right margin.
            val viewGroup = panel.tabLayout.getChildAt(0) as ViewGroup
            val tabsCount = viewGroup.childCount
            for (i in 0 until tabsCount) {
                val tab = viewGroup.getChildAt(i)
                tab.setPadding(0, 0, 0, 0)
                val params = tab.layoutParams as ViewGroup.MarginLayoutParams
                if (i == 0) {
                    DensityUtils.dpToPx(panel.context, 20f).also { params.setMargins(it, 0, 0, 0) }
                } else if (i == viewGroup.childCount - 1) {
                    DensityUtils.dpToPx(panel.context, 10f).also { params.setMargins(0, 0, it, 0) }
                } else {
                    DensityUtils.dpToPx(panel.context, 20f).also { params.setMargins(it, 0, 0, 0) }
                }
                tab.layoutParams = params
                tab.requestLayout()
            }
        }
        stickers.removeObserver(this)
    }
}
