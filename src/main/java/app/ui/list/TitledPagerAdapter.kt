/*
 * Supplies fragments and tab titles for a profile pager: positions 0 and 1 get the reserved and
 * watched fragments, and any later position gets a past fragment. The page count comes from the
 * titles list and is fixed at construction.
 */
package app.ui.list

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.account.profile.MyPastFragment
import app.account.profile.MyReservedFragment
import app.account.profile.MyWatchedFragment

class TitledPagerAdapter(
    fragmentManager: FragmentManager,
    private val titles: List<CharSequence>?
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Read once, so later changes to the titles' contents do not change the count; null titles
     * give no pages.
     */
    private val count: Int = titles?.size ?: 0

    override fun getPageTitle(position: Int): CharSequence? {
        return titles?.get(position)
    }

    override fun getCount(): Int {
        return count
    }

    // Pages follow the title order: reservations, watched, then past.
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> MyReservedFragment()
            1 -> MyWatchedFragment()
            else -> MyPastFragment()
        }
    }

}
