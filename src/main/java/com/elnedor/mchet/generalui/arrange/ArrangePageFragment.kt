/*
 * Shows the ranking tab: a loading animation, then a pager with one tab per ranking list. The view
 * model's loadCachedList feeds listEvent, and each emission rebuilds the pager adapter from that
 * list. Each entry's id becomes an ArrangeListFragment and its name becomes the tab title, and
 * then the tab strip is reconnected.
 */
package com.elnedor.mchet.generalui.arrange

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import com.afoot.own.foot.FootCompatFragment
import com.bumptech.glide.Glide
import com.elnedor.mchet.data.entry.parrange.ArrangeListEntry
import com.elnedor.mchet.databinding.FragmentArrangePageBinding
import com.elnedor.mchet.generalui.arrange.list.ArrangeListFragment
import com.jiandan.ji.R

/**
 * The ranking tab of the main screen: one page per ranking list, each an ArrangeListFragment of
 * that list's id.
 */
class ArrangePageFragment : FootCompatFragment<FragmentArrangePageBinding, ArrangeViewModel>(
    R.layout.fragment_arrange_page, 5
) {

    override fun createViewModel(): ArrangeViewModel {
        return ArrangeViewModel(requireActivity().application)
    }

    override fun initView() {
        super.initView()
        Glide.with(requireActivity()).load(R.drawable.ic_common_is_loading).into(binding!!.imgLoading)
    }

    override fun initData() {
        super.initData()
        viewModel!!.loadCachedList()
    }

    override fun initObservers() {
        super.initObservers()
        viewModel!!.listEvent.observe(viewLifecycleOwner, Observer { list -> showTabs(list) })
    }

    /**
     * Pages and titles are filled in step, so index i of each belongs to the same entry; an empty
     * list gives an adapter with no pages.
     */
    private fun showTabs(list: List<ArrangeListEntry>) {
        val pages = ArrayList<Fragment>()
        val titles = ArrayList<String?>()
        for (entry in list) {
            pages.add(ArrangeListFragment.newInstance(entry.id))
            titles.add(entry.name)
        }
        // The lists load when shown (ArrangeListFragment waits for setUserVisibleHint).
        binding!!.vpContent.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT) {
            override fun getCount(): Int = pages.size
            override fun getItem(position: Int): Fragment = pages[position]
            override fun getPageTitle(position: Int): CharSequence? = titles[position]
        }
        // Keeps one page on each side alive, so a neighbouring tab is not rebuilt when swiped back
        // to.
        binding!!.vpContent.offscreenPageLimit = 1
        // This call must come after the adapter is set, because setupWithViewPager builds the tabs
        // from the adapter's page titles.
        binding!!.tabLayout.setupWithViewPager(binding!!.vpContent)
    }
}
