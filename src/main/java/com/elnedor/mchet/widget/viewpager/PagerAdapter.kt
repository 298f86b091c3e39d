/*
 * Serves a list of fragments as ViewPager pages, with titles from a parallel list. Each setter
 * replaces its list whole and then asks the pager to refresh. Only the current page is resumed.
 */
package com.elnedor.mchet.widget.viewpager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pages of fragments with their tab titles, for a ViewPager inside the given fragment.
 */
class PagerAdapter(fm: FragmentManager, private val owner: Fragment) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private var fragments: List<Fragment> = ArrayList()
    private var titles: List<String> = ArrayList()

    fun setFragments(fragments: List<Fragment>) {
        this.fragments = fragments
        notifyDataSetChanged()
    }

    fun setTitles(titles: List<String>) {
        this.titles = titles
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment = fragments[position]

    /**
     * The page count follows the fragment list alone. A position with no title gets null instead
     * of an error.
     */
    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence? = titles.getOrNull(position)
}
