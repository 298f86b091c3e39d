/*
 * Shows the completed-download list by feeding event-bus messages into its view model. When the
 * view observables are set up, one subscription passes each DownloadCompleteEvent list to
 * setDownloadList, and another copies the check state from CheckStateEvent into checkedState. Both
 * subscriptions are registered through addDisposable. newInstance puts the resource type into the
 * arguments bundle.
 */
package com.elnedor.mchet.generalui.wu.downz.downcomplete

import app.base.module.bus.EventBus
import app.base.module.util.LogUtil
import lib.core.mvvm.event.CheckStateEvent
import lib.core.mvvm.event.DownloadCompleteEvent

import android.os.Bundle
import android.view.View

import com.afoot.own.foot.FootCompatFragment
import com.jiandan.ji.R
import com.elnedor.mchet.data.database.local.table.VideoDownloadEntity
import com.elnedor.mchet.databinding.FragmentMyIsDownZCompleteBinding
import com.elnedor.mchet.general.init.MyApplication

class MyIsDownZCompleteFragment : FootCompatFragment<FragmentMyIsDownZCompleteBinding,
        MyIsDownZCompleteViewModel>(R.layout.fragment_my_is_down_z_complete, 5) {
    val viewCache: MutableMap<Int, View> = mutableMapOf()

    override fun initFootViewObservable() {
        super.initFootViewObservable()

        addDisposable(EventBus.getInstance().toObservable (DownloadCompleteEvent::class.java)
            .subscribe {
                LogUtil.d("DownloadLog","下载完数据为："+it.list)
                // This cast succeeds only if the event's list is an ArrayList of
                // VideoDownloadEntity.
                viewModel!!.setDownloadList(it.list as ArrayList<VideoDownloadEntity>)
            }
        )
        addDisposable(EventBus.getInstance().toObservable (CheckStateEvent::class.java)
            .subscribe {
                // Only events with state 1 are applied, and checkState must be non-null for them.
                if (it.state==1){

                    viewModel!!.checkedState.set(it.checkState!!.get())

                }
            }
        )
    }
    /**
     * 设置 [ViewModel] 实例
     *
     * @return viewModel
     */
    override fun createViewModel(): MyIsDownZCompleteViewModel {
        return MyIsDownZCompleteViewModel(
            MyApplication.getInstance())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Empties viewCache once the view is destroyed, so no cached View outlives it.
        clearViewCache()
    }

    fun clearViewCache() = viewCache.clear()

    companion object {
        fun newInstance(resourceType: Int): MyIsDownZCompleteFragment {
            val fragment = MyIsDownZCompleteFragment()
            val bundle = Bundle()
            // Code reading the arguments must use the key "resourceType".
            bundle.putInt("resourceType", resourceType)
            fragment.arguments = bundle
            return fragment
        }
    }
}
