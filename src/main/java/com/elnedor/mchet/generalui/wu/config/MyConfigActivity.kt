/*
 * Runs a settings screen that clears downloaded cache, logs the user out, opens login, switches
 * teen mode, and shows diagnostics or flips a local VPN flag after four quick taps. initData
 * inflates four dialog bindings that share the view model and records the cache folders, and
 * initFootViewObservable turns view-model events into dialog actions. A confirmed cache clear
 * shows a progress dialog, starts a one-second poll and runs recursive deleters. The deleters
 * report failure through deleteFailed, which the poll reads to show either the success dialog or
 * the clear dialog in its failure state.
 */
package com.elnedor.mchet.generalui.wu.config

import app.base.module.dialog.DialogFactory
import app.base.module.bus.EventBus
import app.base.module.stack.ActivityStack
import app.base.module.util.ActivityHelper
import app.base.module.network.NetworkUtil
import app.base.module.toast.ToastUtil
import app.base.common.login.LoginDialog
import app.base.module.storage.DownloadDbHelper
import app.json.util.AdConfig
import app.base.common.util.CacheUtil
import app.json.util.ClingTimer
import app.json.util.UserUtil
import app.base.common.bean.LogoutEvent

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import com.afoot.own.widget.CustomProgressDialog
import com.jiandan.ji.R
import com.elnedor.mchet.databinding.ActivityMyConfigBinding
import com.elnedor.mchet.databinding.DialogMySetCacheClearBinding
import com.elnedor.mchet.databinding.DialogMySetCacheDeleteBinding
import com.elnedor.mchet.databinding.DialogMySettingLogoutBinding
import com.elnedor.mchet.databinding.DialogMySettingQsnBinding
import com.elnedor.mchet.general.init.BaseFootCompatActivity
import com.elnedor.mchet.general.init.MyApplication

import java.io.File

class MyConfigActivity : BaseFootCompatActivity<ActivityMyConfigBinding, MyConfigViewModel>(R.layout.activity_my_config,
    5
) {
    /**
     * Each dialog binding is inflated once in initData and reused; its root becomes the content of
     * a dialog that is created lazily on first show.
     */
    private var cacheClearDialogBinding: DialogMySetCacheClearBinding? = null
    private var qsnDialogBinding: DialogMySettingQsnBinding? = null
    private var logoutDialogBinding: DialogMySettingLogoutBinding? = null
    private var cacheDeleteDialogBinding: DialogMySetCacheDeleteBinding? = null
    /**
     * Non-null only while a cache clear is being polled; both exit paths of the poll cancel it and
     * set it back to null.
     */
    private var countDownTimer: ClingTimer? = null
    private var logoutDialog: Dialog? = null
    private var cacheDeleteDialog: Dialog? = null
    /**
     * Set by either deleter when a delete returns false or an exception is caught, reset at the
     * start of startCountdown, and read on every poll tick.
     */
    private var deleteFailed = false
    /**
     * Created anew each time a cache clear is confirmed and dismissed by whichever branch ends the
     * poll.
     */
    private var progressDialog2:Dialog? = null
    private var qsnDialog: Dialog? = null
    /**
     * Whole seconds from the stored milliseconds, using integer division: 125999 ms gives 125. It
     * stays 0 when the stored value is zero or negative.
     */
    private var watchDuration: Long = 0
    /**
     * cache36Dir is the 36 folder inside hcDir; a clear counts as finished only when neither
     * exists.
     */
    private var cache36Dir: File? = null
    private var hcDir: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityHelper.register(this)
        ActivityHelper.setup(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (cacheClearDialog != null) {
            cacheClearDialog = null
        }
        if (logoutDialog != null) {
            logoutDialog = null
        }
        if (cacheDeleteDialog != null) {
            cacheDeleteDialog = null
        }
        if (progressDialog2 != null) {
            progressDialog2 = null
        }
        if (qsnDialog != null) {
            qsnDialog = null
        }
        // Cancelling the timer stops the poll callback from reaching this activity's dialogs and
        // view model after destruction.
        if (countDownTimer != null) {
            countDownTimer?.cancel()
            countDownTimer = null
        }
    }

    override fun initData() {
        super.initData()
        // These are only File handles under the app's external files directory; nothing is created
        // here.
        cache36Dir = File(getExternalFilesDir("")?.absolutePath + "/_hc/36")
        hcDir = File(getExternalFilesDir("")?.absolutePath + "/_hc")
        // Read once here and shown by showChannelInfo.
        channel = UserUtil.getAppMetaData(MyApplication.getInstance())
        if (AdConfig.getWatchTimeMillis() > 0) watchDuration =
            AdConfig.getWatchTimeMillis() / 1000
        // Inflated with no parent and attachToRoot false so the root can be handed to
        // DialogFactory; assigning viewModel binds the layout to the same view model whose events
        // are observed in initFootViewObservable.
        cacheClearDialogBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(this), R.layout.dialog_my_set_cache_clear, null, false
            )
        cacheClearDialogBinding?.viewModel = viewModel
        logoutDialogBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(this), R.layout.dialog_my_setting_logout, null, false
            )
        logoutDialogBinding?.viewModel = viewModel
        cacheDeleteDialogBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(this), R.layout.dialog_my_set_cache_delete,
                null, false
            )
        cacheDeleteDialogBinding?.viewModel = viewModel
        qsnDialogBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(this), R.layout.dialog_my_setting_qsn,
                null, false
            )
        qsnDialogBinding?.viewModel = viewModel
        // If size lookup throws, the error is printed and the summary keeps its previous value.
        try {
            viewModel!!.summaryText.set(CacheUtil.getCacheSizeText(this))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The toggle's tag string is the only state the click handler reads, so it must be set
        // here to match the stored teen-mode flag.
        var mTeenMode = AdConfig.isTeenMode()
        if (mTeenMode) {
            binding!!.qsnToggle.tag = "check"
            binding!!.qsnToggle.setImageResource(R.drawable.ic_wu_qsn_open)
        } else {
            binding!!.qsnToggle.tag = "unCheck"
            binding!!.qsnToggle.setImageResource(R.drawable.ic_wu_qsn_close)
        }
        binding!!.qsnToggle.setOnClickListener {
            if (binding!!.qsnToggle.tag == "check") {
                binding!!.qsnToggle.tag = "unCheck"
                binding!!.qsnToggle.setImageResource(R.drawable.ic_wu_qsn_close)
                AdConfig.setTeenMode(false)
                // The new setting is stored before the dialog opens; the message text is replaced
                // on every click because the same binding is reused.
                qsnDialogBinding!!.root.findViewById<TextView>(R.id.tv_qsn_message).text =
                    "青少年模式已关闭，重启才能生效"
                showQsnDialog(true)
            } else {
                binding!!.qsnToggle.tag = "check"
                binding!!.qsnToggle.setImageResource(R.drawable.ic_wu_qsn_open)
                AdConfig.setTeenMode(true)
                qsnDialogBinding!!.root.findViewById<TextView>(R.id.tv_qsn_message).text =
                    "青少年模式已开启，重启才能生效"
                showQsnDialog(true)
            }
        }
        // Taps on the action bar title count toward the four-tap gesture in toggleLocalVpn.
        findViewById<TextView>(R.id.tv_actionbar_title_middle).setOnClickListener {
            toggleLocalVpn()
        }
    }

    // Polls every second until both cache directories are gone, then reports the result
    fun startCountdown() {
        // Cleared before the timer starts so a failure left over from an earlier clear cannot end
        // this run.
        deleteFailed = false
        countDownTimer = ClingTimer()
        // leftTime is unused. A tick with no failure and either folder still present does nothing,
        // so polling continues until the folders are gone or a failure is recorded.
        countDownTimer!!.start(1000) { leftTime ->
            if (!deleteFailed) {
                if (!cache36Dir!!.exists() && !hcDir!!.exists()) {
                    countDownTimer!!.cancel()
                    countDownTimer = null
                    if (progressDialog2 != null) {
                        if (progressDialog2!!.isShowing) {
                            progressDialog2!!.dismiss()
                        }
                    }
                    // Once both folders are gone, the download records and the remaining cache are
                    // cleared. The summary is then refreshed with the raw size value rather than
                    // the formatted text used in initData.
                    DownloadDbHelper.getInstance().clear()
                    CacheUtil.clearCache(this@MyConfigActivity)
                    try {
                        viewModel!!.summaryText.set(CacheUtil.getCacheSize(this@MyConfigActivity).toString() + "")
                    } catch (e: Exception) {
                    }
                    showCacheDeleteDialog(true)
                }
            } else {
                // A delete error stops polling, closes the progress dialog and reopens the clear
                // dialog with the confirm button hidden and the failure title shown.
                countDownTimer!!.cancel()
                countDownTimer = null
                if (progressDialog2 != null && progressDialog2!!.isShowing) progressDialog2!!.dismiss()
                showCacheClearDialog(true, true, false)
            }
        }
    }

    /**
     * Four taps inside 3000 ms trigger a gesture. clickTimes holds the last four tap times and is
     * shared by showChannelInfo and toggleLocalVpn, so taps on the title and on item four feed one
     * history.
     */
    private val clickCountLimit = 4
    private val clickWindowMillis = 3000L
    private var clickTimes = LongArray(clickCountLimit)
    private val handler = Handler()
    private var channel = ""

    // Shows channel and play statistics after four taps within the click window
    private fun showChannelInfo() {
        // Drops the oldest time and appends now. The gesture fires when the oldest of the four is
        // within the window: taps at 1000, 1800, 2500 and 3600 ms fire because 1000 >= 3600 -
        // 3000.
        System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.size - 1)
        clickTimes[clickTimes.size - 1] = SystemClock.uptimeMillis()
        if (clickTimes[0] >= SystemClock.uptimeMillis() - clickWindowMillis) {
            // A fresh zeroed array means a fifth tap cannot fire again until four new taps are
            // recorded.
            clickTimes = LongArray(clickCountLimit)
            // The text lists channel, download count, watch seconds, total play count and play
            // count; trimIndent removes the common leading whitespace of the assembled lines.
            ToastUtil.show(
                (" " + ("渠道号为：" + channel +
                        "\n                            下载次数：" + AdConfig.getDownloadCount() +
                        "\n                            观看时长：" + watchDuration +
                        "\n                           播放总次数：" + AdConfig.getTotalPlayCount() +
                        "\n                          ").trimIndent() +
                        "\n                             播放次数：" + AdConfig.getPlayCount() +
                        "\n                               ").trimIndent()
            )
        }
    }

    // Toggles the local VPN setting after four taps within the click window
    private fun toggleLocalVpn() {
        System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.size - 1)
        clickTimes[clickTimes.size - 1] = SystemClock.uptimeMillis()
        if (clickTimes[0] >= SystemClock.uptimeMillis() - clickWindowMillis) {
            clickTimes = LongArray(clickCountLimit)
            // Flips the stored flag and toasts the new state.
            if (AdConfig.isLocalVpn()) {
                AdConfig.setLocalVpn(false)
                ToastUtil.show("防抓包已关闭")
            } else {
                AdConfig.setLocalVpn(true)
                ToastUtil.show("防抓包已开启")
            }
        }
    }

    private var cacheClearDialog: Dialog? = null

    /**
     * Depth-first: every child is deleted with isDelete true before the path itself. A directory
     * is removed only if it is empty after its children are processed. A null listing throws
     * inside the try and is recorded as a failure.
     */
    fun deleteFiles(filePath: String?, isDelete: Boolean) {
        if (!TextUtils.isEmpty(filePath)) {
            try {
                val file = File(filePath)
                if (file.isDirectory) {
                    for (fileF in file.listFiles()) {
                        deleteFiles(fileF.absolutePath, true)
                    }
                }
                if (isDelete) {
                    if (!file.isDirectory) { if (!file.delete()) deleteFailed = true } else {
                        val childFiles = file.listFiles()
                        if (childFiles.isEmpty() && !file.delete()) deleteFailed = true
                    }
                }
                // Runs at every recursion level. Once the 36 folder is gone but _hc remains, the
                // whole _hc tree is swept, so deleting the 36 folder continues into its parent.
                if (!cache36Dir!!.exists() && hcDir!!.exists()) {
                    deleteDirFiles("${getExternalFilesDir("")!!.absolutePath}/_hc", true)
                }
            } catch (e: Exception) {
                deleteFailed = true
                e.printStackTrace()
            }
        }
    }

    /**
     * Same recursive delete as deleteFiles, without the follow-up sweep of _hc; used when the 36
     * folder is already absent.
     */
    fun deleteDirFiles(filePath: String?, isDelete: Boolean) {
        if (!TextUtils.isEmpty(filePath)) {
            try {
                val file = File(filePath)
                if (file.isDirectory) {
                    for (fileF in file.listFiles()) {
                        deleteDirFiles(fileF.absolutePath, true)
                    }
                }
                if (isDelete) {
                    if (!file.isDirectory) { if (!file.delete()) deleteFailed = true } else {
                        val childFiles = file.listFiles()
                        if (childFiles.isEmpty() && !file.delete()) deleteFailed = true
                    }
                }
            } catch (e: Exception) {
                deleteFailed = true
                e.printStackTrace()
            }
        }
    }

    /**
     * hint shows or hides hintView, and showOption picks the confirm form or the failure form.
     * Because the dialog is reused, every call sets both states: itemOneEvent passes (true, true,
     * true) and a failed clear passes (true, true, false).
     */
    fun showCacheClearDialog(show: Boolean, hint: Boolean, showOption: Boolean) {
        if (show) {
            if (cacheClearDialog == null) {
                cacheClearDialog = DialogFactory
                    .create(this, cacheClearDialogBinding!!.root, true)
            }
            if (hint) cacheClearDialogBinding!!.hintView.visibility = View.VISIBLE else cacheClearDialogBinding!!.hintView.visibility =
                View.GONE
            if (showOption) {
                cacheClearDialogBinding!!.titleText.text = "确定要清除缓存？"
                cacheClearDialogBinding!!.confirmButton.visibility = View.VISIBLE
            } else {
                cacheClearDialogBinding!!.titleText.text = "缓存清理失败请重新清理"
                cacheClearDialogBinding!!.confirmButton.visibility = View.GONE
            }
            if (cacheClearDialog != null) {
                cacheClearDialog!!.show()
            }
        } else {
            if (cacheClearDialog != null) {
                if (cacheClearDialog != null) {
                    cacheClearDialog!!.dismiss()
                }
            }
        }
    }

    override fun initFootViewObservable() {
        super.initFootViewObservable()
        // Opens the clear dialog in its confirm form.
        viewModel!!.itemOneEvent.observe(this, Observer {
            showCacheClearDialog(true, true, true)
        })
        // A true value confirms the clear and false only closes the dialog. If neither folder
        // exists, no deleter runs and the first poll tick reports success.
        viewModel!!.toggleAEvent.observe(this, Observer { isConfirm ->
            if (isConfirm) {
                try {
                    progressDialog2 = CustomProgressDialog.getInstance(this, "缓存清除中,请勿关闭应用", false, null)
                    if (progressDialog2!=null){
                        progressDialog2!!.show()
                    }
                    // The deletion runs in the posted callback, so the 100 ms delay hands control
                    // back to the looper first and the progress dialog can appear before the work
                    // starts.
                    Handler().postDelayed({
                        // Must come before the deleters, because startCountdown resets
                        // deleteFailed and would erase failures recorded by a deletion that ran
                        // first.
                        startCountdown()
                        if (cache36Dir!!.exists()) {
                            deleteFiles("${getExternalFilesDir("")?.absolutePath}/_hc/36", true)
                        } else if (hcDir!!.exists()) {
                            deleteDirFiles("${getExternalFilesDir("")!!.absolutePath}/_hc", true)
                        }
                    }, 100)
                } catch (e: Exception) {
                }
            }
            // The clear dialog is dismissed whether the user confirmed or cancelled.
            if (null != cacheClearDialog) cacheClearDialog!!.dismiss()
        })
        viewModel!!.actionEvent.observe(this, Observer { UserUtil.openLoginPage(this) })
        viewModel!!.itemTwoEvent.observe(this, Observer { showLogoutDialog(true) })
        // Logout needs an available network. It zeroes or empties the stored user id, level, name
        // and token, then posts LogoutEvent; without a network only a toast appears and the dialog
        // stays open.
        viewModel!!.toggleBEvent.observe(this, Observer { isConfirm ->
            if (isConfirm) {
                if (NetworkUtil.isAvailable(this)) {
                    ToastUtil.show("已退出当前账号")
                    viewModel!!.switchState.set(false)
                    AdConfig.setUserId(0)
                    AdConfig.setUserLevel(0)
                    AdConfig.setUserName("")
                    AdConfig.setUserToken("")
                    EventBus.getDefault().post(LogoutEvent())
                    if (null != logoutDialog) logoutDialog!!.dismiss()
                } else ToastUtil.show("网络不可用，请检查网络")
            } else {
                if (null != logoutDialog) logoutDialog!!.dismiss()
            }
        })

        // Opens the login dialog only for a user who is not logged in; otherwise the event does
        // nothing.
        viewModel!!.itemThreeEvent.observe(this, Observer {
            if (!UserUtil.isLoggedIn()) LoginDialog().show(this, this, true)
        })
        // Confirm opens the login page and leaves the teen-mode dialog as it is; cancel closes it.
        viewModel!!.toggleCEvent.observe(this, Observer { isConfirm ->
            if (isConfirm) {
                UserUtil.openLoginPage(this)
            } else {
                if (null != qsnDialog) qsnDialog!!.dismiss()
            }
        })
        // Item four counts toward the four-tap gesture in showChannelInfo.
        viewModel!!.itemFourEvent.observe(this, Observer { showChannelInfo() })
    }

    /**
     * Creates the dialog on first use and reuses it afterwards; this class only calls it with
     * true.
     */
    private fun showQsnDialog(show: Boolean) {
        if (show) {
            if (qsnDialog == null) {
                qsnDialog = DialogFactory
                    .create(this, qsnDialogBinding!!.root, true)
            }
            qsnDialog!!.show()
        } else {
            if (qsnDialog != null) {
                if (qsnDialog != null) {
                    qsnDialog!!.dismiss()
                }
            }
        }
    }

    /**
     * Same lazy create-and-reuse pattern as the other dialogs.
     */
    fun showLogoutDialog(show: Boolean) {
        if (show) {
            if (logoutDialog == null) {
                logoutDialog = DialogFactory
                    .create(this, logoutDialogBinding!!.root, true)
            }
            logoutDialog!!.show()
        } else {
            if (logoutDialog != null) {
                if (logoutDialog != null) {
                    logoutDialog!!.dismiss()
                }
            }
        }
    }

    /**
     * Unlike the other dialogs, this one passes false as DialogFactory's third argument.
     */
    private fun showCacheDeleteDialog(show: Boolean) {
        if (show) {
            if (cacheDeleteDialog == null) {
                cacheDeleteDialog = DialogFactory
                    .create(this, cacheDeleteDialogBinding!!.root, false)
            }
            if (cacheDeleteDialog != null) cacheDeleteDialog!!.show()
        } else {
            if (cacheDeleteDialog != null) {
                if (cacheDeleteDialog != null) {
                    cacheDeleteDialog!!.dismiss()
                }
            }
        }
    }

    /**
     * Only the activity on top of ActivityStack shows the network-change dialog.
     */
    override fun onFootViewChanged() {
        super.onFootViewChanged()
        if (ActivityStack.getInstance()!!.top() == this) {
            showNetChangeDialog()
        }
    }

    /**
     * Confirming the network dialog finishes every activity on the stack.
     */
    public override fun onNetSure() {
        super.onNetSure()
        ActivityStack.getInstance()!!.finishAll()
    }

    /**
     * Builds the view model with the application instance.
     */
    override fun provideViewModel(): MyConfigViewModel {
        return MyConfigViewModel(MyApplication.getInstance())
    }

}
