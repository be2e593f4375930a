package app.ui.list

import androidx.fragment.app.FragmentManager

class TitledPagerAdapter(
    fragmentManager: FragmentManager,
    private val titles: List<CharSequence>?
) : p.o.a.n_2(fragmentManager, 1) {

    /**
     * The size is captured once at construction, so later changes to titles do not change the page
     * count.
     */
    private val count: Int = titles?.size ?: 0

    override fun getPageTitle(position: Int): CharSequence? {
        return titles?.get(position)
    }

    override fun getCount(): Int {
        return count
    }

}
