package vn.elvivik.ui.top

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import vn.elvivik.base.LBBaseFragment

/**
 * Pages of the main screens' ViewPager2: one tab fragment per position, in the order given.
 */
class ViewPagerAdapter(activity: FragmentActivity, private val fragments: List<LBBaseFragment>) :
    FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = fragments.size

    /**
     * Position n shows fragments[n], so the order of the list is the order of the tabs.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}
