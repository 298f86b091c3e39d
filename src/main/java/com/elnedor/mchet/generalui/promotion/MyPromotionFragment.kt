/*
 * Shows the user's promotion page: a QR code for the sharing link, reward rules and a share
 * dialog. Data comes from MyPromotionViewModel, which posts a PromoteEntry through
 * promoteEntryEvent; the observer here stores it and rebuilds the QR code and rule rows. initData
 * makes the first request in mode 0, which drives the loading and empty states. Each time the
 * fragment is shown again it refreshes in mode 1. The share button reaches this class through
 * navigateEvent and opens the dialog only after an entry has arrived.
 */
package com.elnedor.mchet.generalui.promotion

import app.base.module.util.ActivityHelper
import app.base.module.util.StringUtils
import app.base.common.qrcode.QrCodeUtils
import app.json.util.DensityUtils
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.afoot.own.foot.FootCompatFragment
import com.bumptech.glide.Glide
import com.jiandan.ji.R
import com.elnedor.mchet.data.entry.fx.PromoteEntry
import com.elnedor.mchet.databinding.FragmentMyPromotionBinding
import com.elnedor.mchet.general.init.MyApplication
import com.elnedor.mchet.widget.dialogs.fxpromotion.PromotionShareDialog

class MyPromotionFragment : FootCompatFragment<FragmentMyPromotionBinding?, MyPromotionViewModel?>(R.layout.fragment_my_promotion, 5) {
    /**
     * Created on the first share click after an entry has loaded, then reused for later clicks.
     */
    var shareDialog: PromotionShareDialog? = null
    private var promoteEntry: PromoteEntry? = null
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            //处理数据
            ActivityHelper.prepare(activity)
            // Mode 1 refreshes the data without changing the loading or empty flags, so the page
            // keeps its content while the request runs.
            viewModel!!.getTuiguangInfo(1)
        }
    }

    override fun initData() {
        super.initData()
        Glide.with(this).load(R.drawable.ic_common_is_loading).into(binding!!.ivLoading)
        viewModel!!.getTuiguangInfo(0)
    }

    override fun initFootViewObservable() {
        super.initFootViewObservable()
        viewModel!!.navigateEvent.observe(this, Observer {
            if (promoteEntry != null) {
                if (shareDialog == null) {
                    // The dialog is built with the entry stored at this moment; later entries only
                    // replace the field.
                    shareDialog = PromotionShareDialog(activity!!, activity!!, promoteEntry)
                }
                shareDialog?.show()
            }
        })
        viewModel!!.promoteEntryEvent.observe(this, Observer { promoteEntry: PromoteEntry ->
            this.promoteEntry = promoteEntry
            // With no link there is no QR code to draw, and the image keeps whatever it showed
            // before.
            if (!StringUtils.isEmpty(promoteEntry.getWx_app_url())) {
                // Draws a 180dp square code and passes the decoded launcher icon to QrCodeUtils.
                val bitmap = QrCodeUtils.createQRCode(promoteEntry.getWx_app_url(),
                        DensityUtils.dp2px(activity, 180f),
                        DensityUtils.dp2px(activity, 180f),
                        BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
                binding!!.ivQrCode.setImageBitmap(bitmap)
            }
            if (promoteEntry.getInvited_conf() != null && promoteEntry.getInvited_conf().isNotEmpty()) {
                // Clears earlier rows first, because each refresh posts a new entry and would
                // otherwise stack duplicate rules.
                binding!!.llExtension.removeAllViews()
                val `view`: View = LayoutInflater.from(activity).inflate(R.layout.item_my_promotion_extension_tv, null)
                val textView: TextView = view.findViewById(R.id.tv_name)
                // The reward is in seconds, and whole days come from integer division by 86400:
                // 259200 gives 3 days, while 100000 truncates to 1.
                textView.setText("每成功推广1人，送" + promoteEntry.getInvited_reward().toInt() / (24 * 3600) + "天免广告，可无限叠加~")
                binding!!.llExtension.addView(view)
                for (j in promoteEntry.getInvited_conf().indices) {
                    val viewItem: View = LayoutInflater.from(activity).inflate(R.layout.item_my_promotion_extension_tv, null)
                    val textViewItem: TextView = viewItem.findViewById(R.id.tv_name)
                    // A VIP reward of 0 means a lifetime ad-free tier; otherwise the seconds
                    // become extra days, the same way as above.
                    if (promoteEntry.getInvited_conf().get(j).getInvited_reward_vip().toInt() == 0) {
                        textViewItem.setText("累计推广" + promoteEntry.getInvited_conf().get(j).getInvited_user() + "人，送终身免广告特权~")
                    } else {
                        textViewItem.setText("累计推广" + promoteEntry.getInvited_conf().get(j).getInvited_user() + "人，额外送" +
                                promoteEntry.getInvited_conf().get(j).getInvited_reward_vip().toInt() / (24 * 3600) + "天免广告~")
                    }
                    binding!!.llExtension.addView(viewItem)
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun provideViewModel(): MyPromotionViewModel {
        return MyPromotionViewModel(MyApplication.getInstance())
    }
}
