/*
 * Runs the promotion page that shows the user's invite QR code and reward rules. initData asks the
 * view model to fetch promotion info, and the result comes back through promoteEntryEvent. Its
 * observer stores the entry, draws the QR code and rebuilds the reward rows. refreshEvent then
 * opens a share dialog built from the stored entry, so sharing does nothing until a fetch has
 * succeeded. On a network change, onFootViewChanged shows a dialog only when this page is on top,
 * and confirming that dialog finishes every activity on the stack.
 */
package com.elnedor.mchet.generalui.promotion.activity

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView

import androidx.lifecycle.Observer

import app.base.module.stack.ActivityStack
import app.base.module.util.ActivityHelper
import app.base.module.util.StringUtils
import app.base.common.qrcode.QrCodeUtils
import app.json.util.DensityUtils

import com.jiandan.ji.R
import com.elnedor.mchet.data.entry.fx.PromoteEntry
import com.elnedor.mchet.databinding.ActivityMyPromotionPageBinding
import com.elnedor.mchet.general.init.BaseFootCompatActivity
import com.elnedor.mchet.general.init.MyApplication
import com.elnedor.mchet.widget.dialogs.fxpromotion.PromotionShareDialog

class MyPromotionPageActivity :BaseFootCompatActivity<ActivityMyPromotionPageBinding,MyPromotionPageViewModel>(R.layout.activity_my_promotion_page, 5) {


    /**
     * Built on the first refresh event and reused for later shows, then cleared in onDestroy.
     */
    private var shareDialog:PromotionShareDialog?=null
    /**
     * Stays null until the fetch delivers an entry, and the share dialog is never shown while it
     * is null.
     */
    private var promoteEntry:PromoteEntry?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityHelper.initWindow(this)
        ActivityHelper.initImmersive(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        if(shareDialog!=null){
            shareDialog=null
        }
    }

    override fun initData() {
        super.initData()
        // The result does not return here but arrives through promoteEntryEvent, which is observed
        // in initFootViewObservable.
        viewModel!!.getFenXiangInfo()
    }


    override fun onNetSure() {
        super.onNetSure()
        ActivityStack.getInstance()?.finishAll()
    }


    override fun initFootViewObservable() {
        super.initFootViewObservable()
        viewModel!!.refreshEvent.observe(this, Observer {
            // A share request made before the fetch completes is ignored.
            if(promoteEntry!=null){
                if(shareDialog==null){
                    // The dialog keeps the entry it was built with, because a later entry is not
                    // passed to a dialog that already exists.
                    shareDialog= PromotionShareDialog(this,this,promoteEntry)
                }
                shareDialog?.show()
            }
        })

        viewModel!!.promoteEntryEvent.observe(this, Observer {
            promoteEntry=it
            if (!StringUtils.isEmpty(it.wx_app_url)) {
                val logo = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
                // Draws a 180dp square code with the launcher icon as its logo; when the URL is
                // empty the old image stays in place.
                val qrcode = QrCodeUtils.createQRCode(
                        it.wx_app_url, DensityUtils.dip2px(this, 180f), DensityUtils.dip2px(this, 180f), logo)
                binding!!.ivQrCode.setImageBitmap(qrcode)
            }

            if(!it.invited_conf.isNullOrEmpty()){
                // Clearing first stops a repeated entry from adding a second set of rows.
                binding!!.llyContent.removeAllViews()
                val view=LayoutInflater.from(this).inflate(R.layout.item_my_promotion_extension_tv,null)
                val tvName:TextView=view.findViewById(R.id.tv_name)
                // rewards are given in seconds; 86400 seconds make one day
                tvName.setText("每成功推广1人，送${it.invited_reward.toInt()/86400}天免广告，可无限叠加~")
                binding!!.llyContent.addView(view)
                // Adds one row per tier below the header row, in list order.
                for (i in it.invited_conf.indices){
                    val view2=LayoutInflater.from(this).inflate(R.layout.item_my_promotion_extension_tv,null)
                    val tvName2:TextView=view2.findViewById(R.id.tv_name)
                    // A vip reward of 0 marks the lifetime tier, and any other value is shown in
                    // whole days, so 172800 shows 2 and 100000 is cut down to 1.
                    if(it.invited_conf[i].invited_reward_vip.toInt()==0){
                        tvName2.setText("累计推广${it.invited_conf[i].invited_user}人，送终身免广告特权~")
                    }else{
                        tvName2.setText("累计推广${it.invited_conf[i].invited_user}人，额外送${it.invited_conf[i].invited_reward_vip.toInt()/86400}天免广告~")
                    }
                    binding!!.llyContent.addView(view2)
                }
            }
        })
    }


    override fun onFootViewChanged() {
        super.onFootViewChanged()
        // Only the top activity shows the dialog, which keeps pages lower in the stack from each
        // opening one.
        if(ActivityStack.getInstance()?.topActivity == this){
            showNetChangeDialog()
        }
    }

    override fun provideViewModel(): MyPromotionPageViewModel {
        return MyPromotionPageViewModel(MyApplication.getInstance())
    }
}
