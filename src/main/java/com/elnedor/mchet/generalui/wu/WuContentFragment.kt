package com.elnedor.mchet.generalui.wu

import app.base.common.bean.LogoutEvent
import app.base.common.event.LoginSuccessEvent
import app.base.module.bus.EventBus
import app.base.module.util.ActivityHelper
import app.base.module.util.StringUtils
import app.json.util.AdConfig
import com.afoot.own.foot.FootCompatFragment
import com.bumptech.glide.Glide
import com.jiandan.ji.R
import com.elnedor.mchet.databinding.FragmentWuContentBinding
import com.elnedor.mchet.general.init.MyApplication

/**
 * The "mine" tab: avatar, name, "ID:" with copy, promoted count, ad-free date and the entries
 * (all bound from WuContentViewModel). It runs the device init once and follows login/logout.
 */
class WuContentFragment : FootCompatFragment<FragmentWuContentBinding, WuContentViewModel>(R.layout.fragment_wu_content, 5) {

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            ActivityHelper.prepare(activity)
            showLoginState()
            viewModel!!.loadWDUserInfo()
        }
    }

    override fun initData() {
        super.initData()
        showLoginState()
        // The init stores the user id/token and sys_conf, then loads the user info.
        viewModel!!.getMyInitUserDevice(MyApplication.inviteCode ?: "")
    }

    override fun initFootViewObservable() {
        super.initFootViewObservable()
        addDisposable(EventBus.getInstance().toObservable(LoginSuccessEvent::class.java).subscribe {
            showLoginState()
            viewModel!!.loadWDUserInfo()
        })
        addDisposable(EventBus.getInstance().toObservable(LogoutEvent::class.java).subscribe {
            showLoginState()
        })
    }

    override fun provideViewModel(): WuContentViewModel {
        return WuContentViewModel(MyApplication.getInstance())
    }

    /**
     * Reads the one login state (AdConfig.getLoginState) into the view model and the avatar, and
     * whether the ad-free entry shows.
     */
    private fun showLoginState() {
        val vm = viewModel ?: return
        // The ad-free entry shows while the app shows ads (sys_conf hide_ad off).
        vm.isAdEnabled.set(!AdConfig.isAdHidden())
        if (AdConfig.getLoginState() > 0) {
            vm.isLoggedIn.set(true)
            vm.userName.set(AdConfig.getUserName())
            vm.userId.set("ID:" + AdConfig.getUserId().toString())
            if (!StringUtils.isEmpty(AdConfig.getHeadUrl())) {
                Glide.with(this).load(AdConfig.getHeadUrl()).into(binding!!.rightAvatar)
            }
        } else {
            vm.isLoggedIn.set(false)
            vm.userName.set("")
            vm.userId.set("")
        }
    }
}
