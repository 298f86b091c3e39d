package com.elnedor.mchet.generalui.wu.favorite.fragment

import android.os.Bundle
import com.afoot.own.foot.FootCompatFragment
import com.elnedor.mchet.databinding.FragmentMyFavoriteBinding
import com.jiandan.ji.R

/**
 * The favourites of one video type (type_pid): a list with select mode, select all and delete.
 */
class MyFavoriteFragment : FootCompatFragment<FragmentMyFavoriteBinding, MyFavoriteViewModel>(
    R.layout.fragment_my_favorite, 5
) {

    companion object {
        fun newInstance(typePid: Int): MyFavoriteFragment {
            val fragment = MyFavoriteFragment()
            fragment.arguments = Bundle().apply { putInt("typePid", typePid) }
            return fragment
        }
    }

    // Asked for before the view exists (the tab toggle of a page not yet shown) it is applied later.
    private var pendingSelectMode = false

    override fun createViewModel(): MyFavoriteViewModel {
        return MyFavoriteViewModel(requireActivity().application)
    }

    override fun initData() {
        super.initData()
        val vm = viewModel!!
        vm.typePid = arguments?.getInt("typePid") ?: 0
        vm.selectMode.set(pendingSelectMode)
        vm.loadFavorites(vm.typePid)
    }

    /**
     * Turns select mode on or off; leaving it unticks every row and empties the selection.
     */
    fun changeSelectMode(on: Boolean) {
        pendingSelectMode = on
        val vm = viewModel ?: return
        vm.selectMode.set(on)
        if (!on) {
            for (item in vm.items) {
                item?.checked?.set(false)
            }
            vm.selectedItems.clear()
            vm.selectAllText.set("全选")
        }
    }
}
