/*
 * Backs a tabbed pager from one ordered list of title and page pairs: position i shows
 * pages[i].second under the title pages[i].first.
 */
package androidapp.jallevo.com.workmodel.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * 标签页：每页一个标题和页面，按列表顺序
 */
class ViewPagerAdapter(
    private val context: Context,
    fragmentManager: FragmentManager,
    private val pages: List<Pair<String, Fragment>>
) : FragmentPagerAdapter(fragmentManager) {

    /**
     * Returns the same fragment instance for a position on every call, because the list is never
     * rebuilt here.
     */
    override fun getItem(position: Int): Fragment = pages[position].second

    override fun getCount() = pages.size

    override fun getPageTitle(position: Int): CharSequence = pages[position].first
}
