/*
 * Hosts a vertically paged short-video player for one title: it loads the title's episode list,
 * moves one shared ExoVideoView into whichever page is selected, and decides per page whether to
 * show a reward or dialog ad before playback. Data flows from initData or the view model's login
 * events into submitVerify, whose detail result fills videoBeanList through setVideoList; the
 * pager's page callbacks then bind a page and send a stay refresh, and the refreshed URL returned
 * through detailEvent2 either goes to onVideoSelected or swaps the playing URL. A stay timer
 * repeats that refresh every refresh interval. When the view model asks for verification, the
 * activity shows either a slide check in a WebView or a phone-code form and feeds the result back
 * into the same detail or collection requests. curPos, detailId, collection, needVerify,
 * needRefresh and reloadCount are shared by all these paths, so each must be set before the
 * request that reads it.
 */
package com.elnedor.mchet.generalui.sflash

import app.ad.display.LoadingPopup
import app.base.module.dialog.DialogFactory
import app.base.module.image.ImageLoader
import app.base.module.toast.ToastUtil
import app.base.module.bus.EventBus
import app.base.module.stack.ActivityStack
import app.base.module.util.ActivityHelper
import app.base.module.util.LogUtil
import app.base.module.util.StringUtils
import app.base.module.network.NetworkUtil
import a.b.m.ads.RewardVideoAdManager
import a.b.m.callback.AdStateListener
import a.b.m.feedad.AdNavigator
import a.b.m.feedad.RewardAdHelper
import app.render.TextureRenderViewFactory
import app.base.module.http.HttpClient
import app.base.module.player.ViewUtil
import app.base.module.store.EntryStore
import app.json.util.AdConfig
import app.json.util.ClingTimer
import app.json.util.JsonParser
import app.json.util.UserUtil
import app.base.module.event.AdCloseEvent
import app.base.module.event.AdStateEvent
import app.base.module.event.ScrollToVideoEvent
import app.base.module.event.SpeedLayoutEvent
import app.base.module.prefs.AdPrefs
import app.base.module.store.ConfigManager
import app.base.module.data.HistoryManager

import android.app.Activity
import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.jiandan.ji.R
import com.moqi.sdk.manager.MQRewardProperty
import com.moqi.sdk.manager.MQRewardVideoLoader
import com.elnedor.mchet.data.database.local.table.VideoLookHistoryEntry
import com.elnedor.mchet.data.entry.adenter.AdInfoDetailEntry
import com.elnedor.mchet.data.entry.adenter.AdInfoEntry
import com.elnedor.mchet.data.entry.glook.GLookDetailVerifyEntry
import com.elnedor.mchet.data.entry.videodetail.VideoDetailBean
import com.elnedor.mchet.data.entry.videodetail.VideoDetailEntity
import com.elnedor.mchet.databinding.ActivityMySFlashBinding
import com.elnedor.mchet.general.init.BaseFootCompatActivity
import com.elnedor.mchet.general.init.MyApplication
import com.elnedor.mchet.generalui.glook.LoadInWebViewClient
import com.elnedor.mchet.generalui.sflash.adapter.SFlashShortListAdapter
import com.elnedor.mchet.generalui.sflash.viewModel.MySFlashViewModel
import com.elnedor.mchet.slook.controller.TikTokController
import com.elnedor.mchet.slook.viewpagerlayoutmanager.ViewPagerLayoutManager
import com.elnedor.mchet.utils.init.ApiCommonUtil
import com.elnedor.mchet.widget.dialogs.sflash.SFlashDetailSetSpeedPop
import com.elnedor.mchet.widget.dialogs.sflash.SpeedPopMenu
import com.elnedor.mchet.widget.exo.ExoVideoView

import java.io.IOException
import java.util.ArrayList

import okhttp3.Response

/**
 * The base class is given the layout and the number 5; the activity registers itself as a click
 * listener only on the speed row, so onClick handles that one id.
 */
class MySFlashActivity : BaseFootCompatActivity<ActivityMySFlashBinding, MySFlashViewModel>(R.layout.activity_my_s_flash, 5), View.OnClickListener {
    private var toastUtil: ToastUtil? = null
    var videoView: ExoVideoView? = null
    /**
     * Set when the view model reports reload count 1. The next type 4 or 5 refresh result then
     * restarts the player with the new URL and clears the flag, and the retry button checks it to
     * choose between a new request and replaying the stored URL.
     */
    private var needRefresh = false
    private var popupMenu: SpeedPopMenu? = null
    var speedPop: SFlashDetailSetSpeedPop? = null
    private var currentHolder: SFlashShortListAdapter.VideoHolder? = null//当前页面view
    var rewardVideoAdManager: RewardVideoAdManager? = null
    /**
     * Counts down remainingTime and sends a stay refresh when it ends; it is cancelled on pause,
     * on each page bind, on destroy and before each restart.
     */
    private var stayTimer: ClingTimer? = null
    /**
     * Holds the time the stay timer was last started; startStayTimer briefly turns it into elapsed
     * milliseconds, then stores a new start time.
     */
    private var lastStayTime: Long = 0
    var resumeTimer: ClingTimer? = null
    private var lookHistory: VideoLookHistoryEntry? = null
    /**
     * Taken from refreshAction's count and sent with collection requests made after a verification
     * passes.
     */
    private var reloadCount = 0
    private var verifyWebView: WebView? = null
    var speedLayout: RelativeLayout? = null
    var rewardLoader: MQRewardVideoLoader? = null
    var loadingPopup: LoadingPopup? = null
    private var timeDialog: Dialog? = null
    var adapter: SFlashShortListAdapter? = null
    var controller: TikTokController? = null
    /**
     * Index into videoBeanList of the page that owns the player; requests, history saves and
     * refreshes all read the entry at this index, so it must stay inside the list.
     */
    private var curPos = 0
    /**
     * Page index saved into history as current and handed to the episode popup; it starts from
     * saved history and then follows each bound page.
     */
    private var historyCurrent = 0
    private var vodId = 0
    private var collection = 0
    private var detailId = 0
    private var detailEntity: VideoDetailEntity? = null
    var layoutManager: ViewPagerLayoutManager? = null
    /**
     * This same list instance is given to the adapter, so clearing or refilling it changes what
     * the adapter holds even before setVideos is called.
     */
    private var videoBeanList: MutableList<VideoDetailBean> = ArrayList()
    private var collectionList: MutableList<VideoDetailBean> = ArrayList()
    /**
     * Start of the current stay window, reset in onStart and on each AdStateEvent; onStop and the
     * ad gap checks measure from it.
     */
    private var lastResumeTime = System.currentTimeMillis()
    /**
     * Stays true until the first page binds, so the device clock check against server_time runs
     * once per activity.
     */
    private var firstLoad = true

    /**
     * Handed to the ad helpers; onDestroy removes its pending work and nulls it.
     */
    var handler: Handler? = Handler()
    /**
     * Milliseconds left until the next stay refresh; a refresh setting of 60 seconds gives 60000,
     * and time since the last timer start is subtracted on each restart.
     */
    private var remainingTime: Long = (AdConfig.getRefreshSeconds() * 1000).toLong()
    /**
     * True when a passed verification should reload the whole detail through loadDetailInfo; false
     * when it should only refresh the current page through loadCollectionInfo.
     */
    private var needVerify = true

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rl_speed -> {
                // The speed popup is built once, with the player, the speed label and the view
                // model's speed field, and is then reused for every later tap.
                if (speedPop == null) {
                    speedPop = SFlashDetailSetSpeedPop(this@MySFlashActivity, videoView, binding!!.tvSpeed, viewModel!!.playbackSpeed)
                }
                speedPop!!.show()
                // On dismiss the popup is put back to its list view with the speed layout hidden,
                // so the next show starts from the list.
                speedPop!!.setOnDismissListener { dialog ->
                    if (speedPop!!.speedLayout != null){
                        speedPop!!.speedLayout!!.visibility = View.GONE
                    }
                    if (speedPop!!.speedList != null){
                        speedPop!!.speedList!!.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityHelper.init(this)
    }

    /**
     * Releases the player first, then the dialogs, the verification WebView, both timers, queued
     * handler work and the ad loaders, so the timers and posted tasks stop along with the player.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (videoView != null) {
            videoView!!.release()
            videoView = null
        }
        if (speedPop != null) {
            speedPop = null
        }
        if (adapter != null) {
            adapter = null
        }
        videoBeanList.clear()
        collectionList.clear()
        if (timeDialog != null) {
            timeDialog!!.dismiss()
            timeDialog = null
        }
        if (verifyWebView != null) {
            // The chrome client is cleared so onProgressChanged no longer reaches the binding, and
            // JavaScript is turned off before the WebView is destroyed.
            verifyWebView!!.webChromeClient = null
            verifyWebView!!.settings.javaScriptEnabled = false
            verifyWebView!!.destroy()
            verifyWebView = null
        }
        if (stayTimer != null) {
            stayTimer!!.cancel()
            stayTimer = null
        }
        if (resumeTimer != null) {
            resumeTimer!!.cancel()
            resumeTimer = null
        }
        if (handler != null) {
            // Passing null removes every pending callback and message on this handler, including
            // any posted by code it was handed to.
            handler?.removeCallbacksAndMessages(null)
            handler = null
        }
        if (loadingPopup != null) {
            loadingPopup = null
        }
        if (rewardVideoAdManager != null) {
            rewardVideoAdManager!!.release()
            rewardVideoAdManager = null
        }
        if (rewardLoader != null) {
            rewardLoader!!.onDestroy()
            rewardLoader = null
        }
        if (popupMenu != null) {
            (popupMenu as PopupWindow).dismiss() // 关闭 PopupWindow
            popupMenu = null
        }
    }

    /**
     * History is saved before the player pauses, so the saved position is the one the user left
     * at; both timers are cancelled, and onResume starts the stay timer again.
     */
    override fun onPause() {
        super.onPause()
        saveHistory()
        if (videoView != null) {
            videoView!!.pause()
            if (currentHolder != null&&currentHolder!!.tikTokView!=null){
                currentHolder!!.tikTokView!!.ivPlay?.setImageResource(R.drawable.ic_glook_play_arrow_64dp)
            }
        }
        // Cancelling leaves remainingTime and lastStayTime as they are, so the time since the last
        // start, including the pause, is charged on the next startStayTimer.
        if (stayTimer != null) {
            stayTimer!!.cancel()
            stayTimer = null
        }

        if (resumeTimer != null) {
            resumeTimer!!.cancel()
            resumeTimer = null
        }
    }

    /**
     * The stay timer restarts only once detail has loaded and no stay timer is running; any
     * earlier resume delay is cancelled first, so repeated resumes leave a single pending start.
     */
    override fun onResume() {
        super.onResume()
        if (detailEntity != null) {
            if (stayTimer == null) {
                if (resumeTimer != null) {
                    resumeTimer!!.cancel()
                    resumeTimer = null
                }
                if (resumeTimer == null) {
                    resumeTimer = ClingTimer()
                    // The delayed start charges the time since lastStayTime. For example, a timer
                    // started 10000 ms before pausing and resumed 20000 ms later is charged 31500
                    // ms with this 1500 delay, leaving 28500 of a 60000 window.
                    resumeTimer?.schedule(1500L) {
                        resumeTimer?.cancel()
                        resumeTimer = null
                        startStayTimer()
                    }
                }
            }
        }
        // Playback resumes and the page's play icon switches to the pause image to match.
        if (videoView != null) {
            videoView!!.resume()
            if (currentHolder != null&&currentHolder!!.tikTokView!=null){
                currentHolder!!.tikTokView!!.ivPlay?.setImageResource(R.drawable.ic_glook_pause_64dp)
            }
        }
    }

    /**
     * Each return to the foreground opens a new stay window for the onStop report and the ad gap
     * checks.
     */
    override fun onStart() {
        super.onStart()
        lastResumeTime = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        // 如果当前停留时间超过10秒执行上报
        if (System.currentTimeMillis() - lastResumeTime >= 10000) {
            // For example, a stop 15000 ms after onStart passes the check and saves 15000 plus the
            // stay offset; with the player at 83500 ms of a 120000 ms video it then reports 83, 15
            // and 120 in seconds.
            AdConfig.saveStayTime(System.currentTimeMillis() - lastResumeTime + AdConfig.getStayOffset())
            // 检查播放器是否已初始化且进行了有效播放
            if (videoView != null) {
                // The report is only sent when the player has a positive position; each value is
                // truncated to whole seconds by integer division.
                val currentPosition = videoView!!.currentPosition
                if (currentPosition > 0) {  // 确保视频已经开始播放
                    val currentPositionSec = (videoView!!.currentPosition / 1000).toInt()
                    val initTimeSec = ((System.currentTimeMillis() - lastResumeTime) / 1000).toInt()
                    val durationSec = (videoView!!.duration / 1000).toInt()
                    viewModel!!.reportStayTime(vodId, collection, currentPositionSec, initTimeSec, durationSec)
                }
            }
        }
    }


    /**
     * Runs the startup order: clear the session if there is no token, read the title id, build the
     * player and controller, read saved history, wire the pager, then ask for detail through
     * fetchUdpUrl or directly through submitVerify.
     */
    override fun initData() {
        super.initData()

        if (StringUtils.isEmpty(AdConfig.getToken())) {
            ApiCommonUtil.logout("")
        }
        // A missing id extra gives 0, which is then used for the history lookup and every request.
        vodId = intent.getIntExtra("id", 0)

        ImageLoader.load(this, R.drawable.ic_common_is_loading, binding!!.ivLoading, true)

        // 初始化倍速所需布局
        speedLayout = findViewById(R.id.rl_speed)
        speedLayout?.setOnClickListener(this)
        findViewById<View>(R.id.tv_episode_list).setOnClickListener { viewModel!!.collectionCheckEvent.call() }

        // One player and one controller serve the whole activity; page binds move this same view
        // between page containers instead of creating new ones.
        videoView = ExoVideoView(this)
        videoView!!.setRenderViewFactory(TextureRenderViewFactory.create())
        controller = TikTokController(this)
        videoView?.setVideoController(controller)
        toastUtil = ToastUtil.create(this@MySFlashActivity)

        // Only the first history record for this title is kept; it decides the starting page in
        // setVideoList and the resume position in bindHistoryVideo.
        val recordList: MutableList<VideoLookHistoryEntry> = HistoryManager.getInstance().queryItemHistory(vodId)
        if (recordList.size > 0) {
            val historyEntry: VideoLookHistoryEntry = recordList[0]
            lookHistory = historyEntry
        }

        // 设置初始化Adapter
        initAdapter()

        // With ad type 2, the ad list is requested when no AdInfoEntry is stored, and a refresh
        // follows in every case.
        if (AdConfig.getAdType() == 2) {
            if (EntryStore.get(this@MySFlashActivity, AdInfoEntry::class.java) == null) {
                ApiCommonUtil.showAd()
            }
            ApiCommonUtil.refresh(false, false)
        }

        // Without a login token, the view model's fetchUdpUrl runs instead; with one, detail is
        // requested at once through submitVerify with empty verification fields.
        if (StringUtils.isEmpty(AdConfig.getLoginToken())) {
            viewModel!!.fetchUdpUrl()
        } else {
            if (MyApplication.lastTime < 7000) {
                MyApplication.instance.showLoading()
            }
            submitVerify("", "", "", "", "")
        }

        // Position 20 ads are shown once on entry unless ads are hidden; the user is refreshed
        // whenever that list is non-empty.
        if (MyApplication.config.ad_position_20?.isNotEmpty() == true) {
            UserUtil.refreshUser()
            if (!AdConfig.isAdHidden()) {
                AdNavigator.showAds(this, MyApplication.config.ad_position_20!!, false)
            }
        }
    }

    //重置验证重试相关按钮
    fun resetVerifyState() {
        // Used for verification type 2: the get-code button is enabled and turned blue, both view
        // model fields are cleared, and the code watcher and the two click handlers are installed.
        binding!!.tvVerifyGetcode.isEnabled = true
        binding!!.tvVerifyGetcode.setTextColor(resources.getColor(R.color.common_text_blue)) // 设置文本颜色为蓝色
        viewModel!!.verifyPhone.set("")
        viewModel!!.verifyCode.set("")
        // Typing in the code field enables submit only while the view model's phone field is
        // non-empty, and swaps the button background to match.
        binding!!.verifyCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable) {
                if (viewModel!!.verifyPhone.get()!!.isNotEmpty()) {
                    binding!!.tvVerifySubmit.isEnabled = true
                    binding!!.tvVerifySubmit.background =
                        resources.getDrawable(R.drawable.shape_engo_login_submit_click)
                } else {
                    binding!!.tvVerifySubmit.isEnabled = false
                    binding!!.tvVerifySubmit.background =
                        resources.getDrawable(R.drawable.shape_engo_login_submit_no_click)
                }
            }
        })
        // Get-code checks the trimmed phone for emptiness and format, then disables and greys
        // itself before the view model sends a code; the button itself is passed to
        // sendVerifyCode.
        binding!!.tvVerifyGetcode.setOnClickListener { v: View? ->
            if (StringUtils.isEmpty(binding!!.phoneNumber.text.toString().trim())) {
                ToastUtil.showMessage("手机号不能为空")
                return@setOnClickListener
            }
            if (!UserUtil.isValidPhone(binding!!.phoneNumber.text.toString().trim())) {
                ToastUtil.showMessage("手机号格式不对")
                return@setOnClickListener
            }
            binding!!.tvVerifyGetcode.isEnabled = false
            binding!!.tvVerifyGetcode.setTextColor(resources.getColor(R.color.color_999999))
            viewModel!!.sendVerifyCode(
                this,
                binding!!.phoneNumber.text.toString().trim(),
                binding!!.tvVerifyGetcode
            )
        }
        // Submit repeats the phone checks, requires a code, and then acts only while the get-code
        // button is disabled, which happens once a code was requested for a valid number.
        binding!!.tvVerifySubmit.setOnClickListener { view: View? ->
            if (StringUtils.isEmpty(binding!!.phoneNumber.text.toString().trim())) {
                ToastUtil.showMessage("手机号不能为空")
                return@setOnClickListener
            }
            if (!UserUtil.isValidPhone(binding!!.phoneNumber.text.toString().trim())) {
                ToastUtil.showMessage("手机号格式不对")
                return@setOnClickListener
            }
            if (StringUtils.isEmpty(binding!!.verifyCode.text.toString().trim())) {
                ToastUtil.showMessage("验证码不能为空")
                return@setOnClickListener
            }
            if (!binding!!.tvVerifyGetcode.isEnabled) {
                // needVerify picks the route: true reloads the whole detail with the phone and
                // code, false refreshes only the current page with them.
                if (needVerify) {
                    if (MyApplication.lastTime < 7000) {
                        MyApplication.instance.showLoading()
                    }
                    viewModel!!.loadDetailInfo(
                        vodId, "", "", "",
                        binding!!.phoneNumber.text.toString().trim(),
                        binding!!.verifyCode.text.toString().trim(),
                        needVerify
                    )
                } else {
                    // reloadCount goes in the slot that submitStayTime fills with its errorType,
                    // and false goes in the refresh slot.
                    viewModel!!.loadCollectionInfo(
                        videoBeanList[curPos].vod_token,
                        videoBeanList[curPos].cur_time,
                        "", "",
                        "",
                        binding!!.phoneNumber.text.toString().trim(),
                        binding!!.verifyCode.text.toString().trim(),
                        vodId, videoBeanList[curPos].id, reloadCount, false
                    )
                }
            }
        }
    }

    /**
     * Plays at once when the watch flag is set and new_user_has_ad is not 1, when the entry's
     * interval_time has not passed since the last ad, or when ad type is not 1; since && binds
     * tighter than ||, the first two tests form one condition. Otherwise a RewardVideoAdManager
     * for sdk_ad_id is stored and passed, with the speed row, handler and holder, to
     * RewardAdHelper.showHolderAd.
     */
    fun showDialogAd(isWatch: Boolean, detailBean: AdInfoDetailEntry, activity: Activity?, vid: Int, collectionId: Int, handler: Handler?, holder: SFlashShortListAdapter.VideoHolder, dialogPosition: Int) {
        if (isWatch && detailBean.new_user_has_ad != 1 || UserUtil.isWithinInterval(AdConfig.getInterval(), detailBean.interval_time) || AdConfig.getAdType() != 1) {
            playVideo(holder, curPos)
        } else {
            loadingPopup = LoadingPopup(activity!!)
            rewardVideoAdManager = RewardVideoAdManager(this, detailBean.sdk_ad_id)
            RewardAdHelper.showHolderAd(rewardVideoAdManager, detailBean, activity, binding!!.rlSpeed, vid, collectionId, handler, holder, loadingPopup, dialogPosition)
        }
    }

    /**
     * Makes the same choice as showDialogAd but without the interval test; the reward loader
     * carries the user id and is stored in rewardLoader, which onDestroy destroys.
     */
    fun showRewardAd(isWatch: Boolean, detailBean: AdInfoDetailEntry, activity: Activity?, vid: Int, collectionId: Int, handler: Handler?, holder: SFlashShortListAdapter.VideoHolder, dialogPosition: Int) {
        if (isWatch && detailBean.new_user_has_ad != 1 || AdConfig.getAdType() != 1) {
            playVideo(holder, curPos)
        } else {
            val rewardProperty = MQRewardProperty()
            rewardProperty.setUserID(UserUtil.getUserId(MyApplication.instance.context))
            rewardLoader = MQRewardVideoLoader(this, detailBean.sdk_ad_id, rewardProperty)
            loadingPopup = LoadingPopup(activity!!)
            RewardAdHelper.showLoaderAdInLayout(rewardLoader, detailBean, activity, binding!!.rlSpeed, vid, collectionId, handler, holder, loadingPopup, dialogPosition)
        }
    }

    /**
     * Charges the time since the last start to remainingTime. With more than 5000 ms left, the
     * timer runs for the remainder; otherwise the refresh is sent at once. Either way, sending
     * resets remainingTime to the full interval and calls submitStayTime with errorType 4.
     * Example: 60000 left and 58000 elapsed leaves 2000, so the refresh goes out now instead of
     * after a 2000 ms timer.
     */
    fun startStayTimer() {
        if (stayTimer != null) {
            stayTimer!!.cancel()
            stayTimer = null
        }
        stayTimer = ClingTimer()
        // The detailEvent2 handler sets lastStayTime to now just before calling, so there the
        // elapsed value is near 0 and close to the full interval is used.
        lastStayTime = System.currentTimeMillis() - lastStayTime
        remainingTime -= lastStayTime
        LogUtil.d("sflash", "剩余时间：$remainingTime--$lastStayTime")
        if (remainingTime > 5000L) {
            lastStayTime = System.currentTimeMillis()
            stayTimer?.start(remainingTime) {
                if (stayTimer != null) {
                    stayTimer?.cancel()
                    stayTimer = null
                }
                remainingTime = (AdConfig.getRefreshSeconds() * 1000).toLong()
                submitStayTime(vodId, detailId, 4)
            }
        } else {
            if (stayTimer != null) {
                stayTimer!!.cancel()
                stayTimer = null
            }
            remainingTime = (AdConfig.getRefreshSeconds() * 1000).toLong()
            submitStayTime(vodId, detailId, 4)
        }
    }

    /**
     * Sends a GET to the current page's built URL with type=10 appended, then refreshes through
     * UserUtil; nothing is sent when the list is empty.
     */
    fun deleteVideo() {
        if (videoBeanList.size > 0) {
            val url: String = "${videoBeanList[curPos].vod_url}&type=10";
            LogUtil.d("sflash", "删除链接为：$url");
            HttpClient.get(url, object : HttpClient.HttpCallback {
                override fun onSuccess(response: Response) {
                    LogUtil.d("sflash", "删除成功")
                    UserUtil.refreshAfterDelete(this@MySFlashActivity);
                }

                // A network failure takes the same refresh path as a success.
                override fun onFailure(e: IOException) {
                    UserUtil.refreshAfterDelete(this@MySFlashActivity);
                }
            })
        }
    }

    /**
     * Sends the current page's vod_token and cur_time with no verification data, the given ids,
     * errorType and needRefresh. errorType is 2 when a page binds, 4 when the stay timer ends, 5
     * on reload count 2, and the failed type when retry is pressed. The list must be non-empty and
     * curPos in range.
     */
    fun submitStayTime(vodId: Int, detailId: Int, errorType: Int) {
        viewModel!!.loadCollectionInfo(
            videoBeanList[curPos].vod_token,
            videoBeanList[curPos].cur_time,
            "", "",
            "",
            "",
            "",
            vodId,
            detailId,
            errorType,
            needRefresh
        )
    }

    /**
     * Picks the starting index in the position 10 ad list from the count stored under 23: one past
     * it, wrapping to 0 at or past the last entry. With three entries, a stored 1 starts at 2 and
     * a stored 2 starts at 0. With no entries the video plays directly, and isFive becomes the
     * watch flag of the ad methods.
     */
    fun checkAd(isFive: Boolean, activity: Activity?, vid: Int, collectionId: Int, handler: Handler?, holder: SFlashShortListAdapter.VideoHolder) {
        if (MyApplication.config.ad_position_10?.isNotEmpty() == true) {
            val adList = MyApplication.config.ad_position_10!!
            val lastIndex = AdPrefs.getInstance().getCount(23)
            if (lastIndex >= adList.size - 1) {
                if (isFive) {
                    tryAd(isFive, adList, activity, vid, collectionId, handler, holder, 0)
                } else {
                    tryAd(isFive, adList, activity, vid, collectionId, handler, holder, 0)
                }
            } else if (isFive) {
                tryAd(isFive, adList, activity, vid, collectionId, handler, holder, lastIndex + 1)
            } else {
                tryAd(isFive, adList, activity, vid, collectionId, handler, holder, lastIndex + 1)
            }
        } else {
            playVideo(holder, curPos)
        }
    }

    /**
     * Binds the adapter to videoBeanList itself and installs the one page listener that drives
     * page binding; initData calls it before any detail request, so setVideoList finds adapter
     * set.
     */
    fun initAdapter() {
        adapter = SFlashShortListAdapter(this, videoBeanList)
        layoutManager = ViewPagerLayoutManager(this, RecyclerView.VERTICAL, false)
        binding!!.pageList.setLayoutManager(layoutManager)
        binding!!.pageList.setAdapter(adapter)

        // 设置视频切换监听
        layoutManager!!.setOnPageChangeListener(object : AdStateListener {
            // The pager's first layout binds the starting page with its history position, unless
            // that page is flagged isView.
            override fun onInitComplete() {
                LogUtil.d("sflash", "onInitComplete")
                if (videoBeanList[curPos].isView) {
                    return
                }
                bindHistoryVideo(curPos)
            }

            // When the reported position is the page holding the player, the player is released
            // and taken out of that page.
            override fun onStateChanged(resumeStay: Boolean, glookAdPosition: Int) {
                if (curPos == glookAdPosition && videoView != null) {
                    videoView!!.release()
                    ViewUtil.removeFromParent(videoView)
                }
            }

            // Repeated reports of the current page are ignored, so a page is bound once; a new
            // position updates curPos first, because the bind's stay refresh reads the entry at
            // curPos.
            override fun onAdLoaded(position: Int, isBottom: Boolean) {
                if (curPos == position) {
                    return
                }
                curPos = position
                if (!videoBeanList[position].isView) {
                    bindCurrentVideo(position)
                }
            }
        })
    }

    /**
     * The first call sets up wb_verify with no cache, JavaScript on and the bridge, then loads
     * url; later calls only reload the page already loaded and do not use url.
     */
    fun showVerifyWebView(url: String?) {
        if (verifyWebView != null) {
            verifyWebView!!.reload()
        } else {
            verifyWebView = findViewById(R.id.wb_verify)
            verifyWebView!!.getSettings().useWideViewPort = true
            verifyWebView!!.getSettings().loadWithOverviewMode = true
            verifyWebView!!.getSettings().cacheMode = WebSettings.LOAD_NO_CACHE
            verifyWebView!!.setWebViewClient(LoadInWebViewClient())
            verifyWebView!!.getSettings().javaScriptEnabled = true
            // The verification page calls getSlideVerifyData through this bridge under the name
            // SlideVerifyJsInterface.
            verifyWebView!!.addJavascriptInterface(
                SlideVerifyJsInterface(),
                "SlideVerifyJsInterface"
            )
            verifyWebView!!.loadUrl(url!!)
            // The progress bar follows page loading and is hidden once progress reaches 100.
            verifyWebView!!.setWebChromeClient(object : WebChromeClient() {//显示进度
                override fun onProgressChanged(view: WebView, progress: Int) {
                    if (progress == 100) {
                        binding!!.progressBar.visibility = View.GONE
                    } else {
                        binding!!.progressBar.progress = progress
                    }
                    super.onProgressChanged(view, progress)
                }
            })
        }
    }

    /**
     * Bridge object exposed to the verification page; WebView runs its annotated method on a
     * background thread, not the main thread.
     */
    inner class SlideVerifyJsInterface {
        @JavascriptInterface
        fun getSlideVerifyData(phoneNumberJSON: String) {
            // A result that parses as GLookDetailVerifyEntry clears the retry and loading flags
            // and sends session_id, sig and nc_token on the route chosen by needVerify; any other
            // result reloads the check page.
            if (JsonParser.isValid(phoneNumberJSON, GLookDetailVerifyEntry::class.java)) {
                val glookDetailVerifyEntry: GLookDetailVerifyEntry = JsonParser.fromJson(phoneNumberJSON, GLookDetailVerifyEntry::class.java)
                viewModel!!.retryVisible.set(false)
                viewModel!!.loadingFlag.set(false)
                if (isNeedVerify()) {
                    viewModel!!.loadingFlag2.set(true)
                    if (MyApplication.lastTime < 7000) {
                        MyApplication.instance.showLoading()
                    }
                    viewModel!!.loadDetailInfo(
                        vodId,
                        glookDetailVerifyEntry.session_id,
                        glookDetailVerifyEntry.sig,
                        glookDetailVerifyEntry.nc_token, "", "", isNeedVerify()
                    )
                } else {
                    viewModel!!.loadCollectionInfo(
                        videoBeanList[curPos].vod_token,
                        videoBeanList[curPos].cur_time,
                        glookDetailVerifyEntry.session_id,
                        glookDetailVerifyEntry.sig,
                        glookDetailVerifyEntry.nc_token,
                        "", "", vodId, videoBeanList[curPos].id, getReloadCount(), false
                    )
                }
            } else {
                // WebView methods must be called on the main thread, so the reload is posted
                // there.
                runOnUiThread {
                    if (verifyWebView != null) {
                        verifyWebView!!.reload()
                    }
                }
            }
        }
    }

    /**
     * Rebuilds videoBeanList from the title's collection. Each entry is marked as neither viewed
     * nor drawn, keeps its raw address in orginal_url (later saved to history) and gets the built
     * address in vod_url. A null or empty collection leaves the list cleared and the adapter
     * untouched.
     */
    private fun setVideoList(detail: VideoDetailEntity) {
        videoBeanList.clear()
        if (detail.vod_collection != null) {
            if (detail.vod_collection.size > 0) {
                // collectionList now refers to the detail's own list, and videoBeanList holds the
                // same bean objects, so later URL updates made through videoBeanList change these
                // beans too.
                collectionList = detail.vod_collection
                for (index in collectionList.indices) {
                    collectionList[index].isView = false
                    collectionList[index].isLoadDraw = false
                    collectionList[index].orginal_url = collectionList[index].vod_url
                    collectionList[index].vod_url =
                        UserUtil.buildUrl(collectionList[index].vod_url)
                    videoBeanList.add(collectionList[index])
                }
                // The start page comes from history: the first entry whose collection matches the
                // saved one; with no match, curPos keeps its earlier value. The adapter then gets
                // the list and the pager scrolls there.
                runOnUiThread {
                    if (lookHistory != null) {
                        historyCurrent = lookHistory!!.current
                        for (index in videoBeanList.indices) {
                            if (lookHistory!!.collection == videoBeanList[index].collection) {
                                curPos = index
                                break
                            }
                        }
                    }
                    adapter!!.setVideos(videoBeanList)
                    binding!!.pageList.scrollToPosition(curPos)
                }
            }
        }
    }


    /**
     * Loads the page's URL into the shared player, starts it at the view model's speed, and
     * rewires the page's controls; each call replaces the click listeners and the player listener
     * with ones for this holder.
     */
    fun playVideo(holder: SFlashShortListAdapter.VideoHolder, position: Int) {
        videoView!!.setUrl(videoBeanList[position].vod_url)
        videoView!!.start()
        videoView!!.setSpeed(viewModel!!.playbackSpeed.get()!!)
        holder.tikTokView.retryButton.setOnClickListener { view ->
            holder.tikTokView.controlLayout.visibility = View.VISIBLE
            holder.tikTokView.errorLayout.visibility = View.GONE
            binding!!.rlSpeed.visibility = View.VISIBLE
            // With needRefresh set and a connection, retry asks the view model for a new request;
            // otherwise it replays the current page's stored URL, setting it again only when it is
            // non-empty.
            if (needRefresh) {
                if (NetworkUtil.isConnected(this)) {
                    viewModel!!.retryRequest()
                } else {
                    if (!StringUtils.isEmpty(videoBeanList[curPos].vod_url)) {
                        videoView!!.setUrl(videoBeanList[curPos].vod_url)
                    }
                    videoView!!.startPlay(false)
                }
            } else {
                if (!StringUtils.isEmpty(videoBeanList[curPos].vod_url)) {
                    videoView!!.setUrl(videoBeanList[curPos].vod_url)
                }
                videoView!!.startPlay(false)
            }
        }
        holder.tikTokView.deleteButton.setOnClickListener { view -> deleteVideo() }
        // Seeking needs more than 2000 ms of duration. Forward jumps 10000 ms but stops 1000 ms
        // before the end: at 55000 of 60000, 65000 would pass the end, so it seeks to 59000.
        holder.tikTokView.forwardButton.setOnClickListener(View.OnClickListener { arg0 ->
            if (videoView != null) {
                if (videoView!!.videoDuration > 2000) {
                    if (videoView!!.videoDuration > videoView!!.curPosition + 10000) {
                        videoView!!.seekTo(videoView!!.curPosition + 10000)
                    } else {
                        videoView!!.seekTo((videoView!!.videoDuration - 1000))
                    }
                }
            }
        })
        // Backward jumps 10000 ms and clamps at 0: at 7000 it seeks to 0.
        holder.tikTokView.backwardButton.setOnClickListener(View.OnClickListener { arg0 ->
            if (videoView != null) {
                if (videoView!!.videoDuration > 2000) {
                    if (videoView!!.curPosition > 10000) {
                        videoView!!.seekTo(videoView!!.curPosition - 10000)
                    } else {
                        videoView!!.seekTo(0L)
                    }
                }
            }
        })
        // Toggles playback and swaps the icon, showing the play image while paused and the pause
        // image while playing.
        holder.tikTokView.ivPlay.setOnClickListener(View.OnClickListener { arg0 ->
            if (videoView != null) {
                if (videoView!!.isPlaying) {
                    videoView!!.pause()
                    holder.tikTokView.ivPlay.setImageResource(R.drawable.ic_glook_play_arrow_64dp)
                } else {
                    videoView!!.resume()
                    holder.tikTokView.ivPlay.setImageResource(R.drawable.ic_glook_pause_64dp)
                }
            }
        })
        // VideoPlayCallback gets this holder and the activity, replacing any listener set for an
        // earlier page.
        videoView!!.setListener(VideoPlayCallback(holder, this))
    }

    /**
     * Writes one history row for the title and current page, and returns without writing when
     * there is no player, no played position, no detail or no pages. The row stores the raw
     * address from orginal_url, historyCurrent as current, and the player position and duration,
     * both 0 when the duration is not positive.
     */
    fun saveHistory() {
        if (videoView == null) return
        if ((videoView!!.currentPosition <= 0) || (detailEntity == null) || (videoBeanList.size == 0)) {
            return
        }
        val bean = VideoLookHistoryEntry()
        bean.id = (detailEntity!!.id)
        bean.name = (detailEntity!!.vod_name + " " + videoBeanList[curPos].title)
        bean.coverUrl = (detailEntity!!.vod_pic)
        bean.videoDesc = (videoBeanList[curPos].orginal_url)
        bean.videoType = (detailEntity!!.type_pid)
        bean.collection = (videoBeanList[curPos].collection)
        bean.updateTime = (System.currentTimeMillis())
        bean.current = (historyCurrent)
        if (videoView!!.duration <= 0) {
            bean.contentPosition = (0L)
            bean.duration = (0L)
        } else {
            bean.contentPosition = (videoView!!.currentPosition)
            bean.duration = (videoView!!.duration)
        }
        bean.video_is_selected = (detailEntity!!.is_selected)
        HistoryManager.getInstance().insertHistory(bean)
    }

    /**
     * Called for pages with is_ad set: ad mode 1 passes false as the flag and any other mode
     * passes true, with no gap test before checkAd.
     */
    fun loadAdFlow() {
        if (AdConfig.getAdMode() == 1) {
            checkAd(false, this, vodId, collection, handler, currentHolder!!)
        } else {
            checkAd(true, this, vodId, collection, handler, currentHolder!!)
        }
    }

    /**
     * Goes to the ad list when play mode is 0, or when the time since lastResumeTime plus the
     * offset reaches twice the ad gap; otherwise it plays. If getAdGap() returns 30000, a stay of
     * 50000 ms with offset 10000 reaches 60000 and goes to the ads.
     */
    fun checkAdThenPlay() {
        if (AdConfig.getPlayMode() == 0 || (System.currentTimeMillis() - lastResumeTime + AdConfig.getStayOffset()) >= AdConfig.getAdGap() * 2) {
            checkAd(false, this, vodId, collection, handler, currentHolder!!)
        } else {
            playVideo(currentHolder!!, curPos)
        }
    }

    /**
     * Same test as checkAdThenPlay, but passes true as the watch flag.
     */
    fun checkAdThenPlayReward() {
        if (AdConfig.getPlayMode() == 0 || (System.currentTimeMillis() - lastResumeTime + AdConfig.getStayOffset()) >= AdConfig.getAdGap() * 2) {
            checkAd(true, this, vodId, collection, handler, currentHolder!!)
        } else {
            playVideo(currentHolder!!, curPos)
        }
    }

    /**
     * 用户选中当前页处理
     */
    fun onVideoSelected(holder: SFlashShortListAdapter.VideoHolder, position: Int) {
        // Login still needed, or a stay count at its limit, plays directly. Otherwise the page key
        // is vodId and collection joined as text (12 and 3 give 123), and ConfigManager's answer
        // for that key decides whether the ad switch or the page's is_ad flag picks the path.
        UserUtil.refreshUser()
        if (AdConfig.isLoginNeeded() || AdConfig.getStayCount() >= AdConfig.getStayLimit()) {
            playVideo(holder, position)
        } else {
            // For a visible key, ad switch 0 plays directly and any other value goes by ad mode;
            // for other keys, ad pages use loadAdFlow and normal pages go by ad mode.
            if (ConfigManager.getInstance().checkPageVisible("" + vodId + collection)) {
                if (AdConfig.getAdSwitch() == 0) {
                    playVideo(holder, position)
                } else {
                    when (AdConfig.getAdMode()) {
                        1 -> {
                            checkAdThenPlay()
                        }
                        else -> checkAdThenPlayReward()
                    }
                }
            } else {
                if (videoBeanList[position].is_ad == 1) {//当滑入广告的时候
                    loadAdFlow()
                } else {
                    when (AdConfig.getAdMode()) {
                        1 -> {
                            checkAdThenPlay()
                        }
                        else -> checkAdThenPlayReward()
                    }
                }
            }
        }
    }

    /**
     * Removes finished activities from the stack while this activity sets up.
     */
    override fun initParam() {
        super.initParam()
        ActivityStack.instance!!.removeFinished()
    }

    /**
     * Source 4 entries use the reward loader and count 29; source 5 entries use the dialog ad and
     * count 102. The entry is read by index from the config list, which is the list checkAd passes
     * in. Example: A (source 4, num 2) and B (source 5, num 0), count 29 at 2, start 0: A is
     * capped, B has no cap, so B at index 1 shows a dialog ad.
     */
    fun tryAd(isFive: Boolean, list: List<AdInfoDetailEntry>, activity: Activity?, vid: Int, collectionId: Int, handler: Handler?, holder: SFlashShortListAdapter.VideoHolder, position: Int) {
        val entry = MyApplication.config.ad_position_10!![position]
        if (entry.ad_source_id == 4) {
            // num > 0 caps how often this entry may be shown; once its counter reaches num, the
            // next entry is tried, wrapping from the end to 0, and once every entry is capped the
            // video plays. num of 0 or less means no cap.
            if (entry.num > 0) {
                if (entry.num > AdPrefs.getInstance().getCount(29)) {
                    showRewardAd(isFive, entry, activity, vid, collectionId, handler, holder, position)
                } else if (list.all { isAdCapReached(it) }) {
                    playVideo(holder, curPos)
                } else {
                    val next = position + 1
                    tryAd(isFive, list, activity, vid, collectionId, handler, holder, if (next == list.size) 0 else next)
                }
            } else {
                showRewardAd(isFive, entry, activity, vid, collectionId, handler, holder, position)
            }
        } else if (entry.ad_source_id == 5) {
            if (entry.num > 0) {
                if (entry.num > AdPrefs.getInstance().getCount(102)) {
                    showDialogAd(isFive, entry, activity, vid, collectionId, handler, holder, position)
                } else if (list.all { isAdCapReached(it) }) {
                    playVideo(holder, curPos)
                } else {
                    val next = position + 1
                    tryAd(isFive, list, activity, vid, collectionId, handler, holder, if (next == list.size) 0 else next)
                }
            } else {
                showDialogAd(isFive, entry, activity, vid, collectionId, handler, holder, position)
            }
        }
    }

    /**
     * Uses the same per-source test as tryAd: num 3 with a count of 3 is capped, num 0 never is,
     * and any other source counts as not capped.
     */
    private fun isAdCapReached(entry: AdInfoDetailEntry): Boolean =
        entry.num > 0 && ((entry.ad_source_id == 4 && entry.num <= AdPrefs.getInstance().getCount(29)) ||
                (entry.ad_source_id == 5 && entry.num <= AdPrefs.getInstance().getCount(102)))

    /**
     * The view model is built with the application context rather than the activity.
     */
    override fun provideViewModel(): MySFlashViewModel {
        return MySFlashViewModel(MyApplication.instance.context)
    }

    /**
     * 订阅
     */
    override fun initFootViewObservable() {
        // Subscribes to the view model events and bus events that drive loading, verification,
        // playback and ad state; each bus subscription is passed to addDisposable.
        super.initFootViewObservable()
        // A permission check always resends the detail request through submitVerify with empty
        // verification fields.
        viewModel!!.detailCheckEvent.observe(this) {        //检测播放权限
            if (MyApplication.lastTime < 7000) {
                MyApplication.instance.showLoading()
            }
            submitVerify("", "", "", "", "")
        }
        // Repeats initData's route: a refresh for ad type 2, then fetchUdpUrl without a login
        // token, or submitVerify with one.
        viewModel!!.loginRequiredEvent.observe(this) {                   //检测登录状态/获取播放地址
            if (AdConfig.getAdType() == 2) {
                ApiCommonUtil.refresh(false, false)
            }
            if (StringUtils.isEmpty(AdConfig.getLoginToken())) {
                viewModel!!.fetchUdpUrl()
            } else {
                if (MyApplication.lastTime < 7000) {
                    MyApplication.instance.showLoading()
                }
                submitVerify("", "", "", "", "")
            }
        }

        // Each detail result replaces the page list; detailEntity is set first because binding,
        // history and the popup read it.
        viewModel!!.detailEvent.observe(this) {
            detailEntity = it
            setVideoList(detailEntity!!)
        }

        // The episode popup lists only entries not flagged isView, and each one is tagged with its
        // index in videoBeanList as adPosition.
        viewModel!!.collectionCheckEvent.observe(this) {                 //切换选集
            val viewList = ArrayList<VideoDetailBean>()
            for (index in videoBeanList.indices) {
                if (!videoBeanList[index].isView) {
                    videoBeanList[index].adPosition = (index)
                    viewList.add(videoBeanList[index])
                }
            }
            popupMenu = SpeedPopMenu(this, viewList, historyCurrent, detailEntity)
            popupMenu!!.showAsDropDown(binding!!.titleBar)
        }

        // Ignored until detail has loaded; otherwise it moves curPos, the page id and
        // historyCurrent to the chosen page, then scrolls there.
        EventBus.instance.toObservable(ScrollToVideoEvent::class.java).subscribe { event: ScrollToVideoEvent ->
            if (detailEntity != null) {
                curPos = event.position
                // the page's id moves with curPos: a stay refresh sent before the page binds asks for this page
                detailId = videoBeanList[event.position].id
                historyCurrent = event.current
                binding!!.pageList.scrollToPosition(event.position)
            }
        }.also { addDisposable(it) }

        // Verification for a detail request: needVerify is set true and reloadCount 0, then type 1
        // shows the slide check page and type 2 the phone-code form.
        viewModel!!.loginCheckAction.observe(this) {                     //开启验证
            setNeedVerify(true)
            setReloadCount(0)
            if (it.type == 1) {
                showVerifyWebView(it.url)
            } else if (it.type == 2) {
                resetVerifyState()
            }
        }

        // Verification for a page refresh: needVerify is set false and reloadCount comes from the
        // event, so a passed check goes through loadCollectionInfo.
        viewModel!!.refreshAction.observe(this) {                        // 开启验证码
            setNeedVerify(false)
            setReloadCount(it.count)
            if (it.type == 1) {
                showVerifyWebView(it.url)
            } else if (it.type == 2) {
                resetVerifyState()
            }
        }

        // Handles each refresh result. A null bean shows the page's error layout and hides the
        // speed row; its retry button resends the stay refresh with the failed type, and its
        // restart button runs deleteVideo.
        viewModel!!.detailEvent2.observe(this) {                         // 播放视频
            if (it.bean == null && (currentHolder != null)) {
                currentHolder!!.tikTokView.errorLayout.visibility = (View.VISIBLE)
                currentHolder!!.tikTokView.controlLayout.visibility = (View.GONE)
                binding!!.rlSpeed.visibility = View.GONE
                val exoPlayerRetry = findViewById<AppCompatTextView>(R.id.exo_player_error_btn_id)
                exoPlayerRetry.setOnClickListener(View.OnClickListener { v ->
                    currentHolder!!.tikTokView.errorLayout.visibility = View.GONE
                    currentHolder!!.tikTokView.controlLayout.visibility = View.VISIBLE
                    binding!!.rlSpeed.visibility = View.VISIBLE
                    submitStayTime(vodId, detailId, it.type)
                })
                val restartButton = findViewById<AppCompatTextView>(R.id.exo_player_restart_id)
                restartButton.setOnClickListener(View.OnClickListener { v -> deleteVideo() })
            } else {
                // Types 4 and 5 are background refreshes. The current page gets the built URL plus
                // ck unless it is flagged isView, the player switches to that URL only when
                // needRefresh was set, and the stay timer restarts with a full interval.
                if ((it.type == 4) || (it.type == 5)) {
                    if (!videoBeanList[curPos].isView) {
                        videoBeanList[curPos].vod_url =
                            (UserUtil.buildUrl(it.bean.vod_url) + it.bean.ck)
                        videoBeanList[curPos].ck =
                            (it.bean.ck)
                        videoBeanList[curPos].orginal_url =
                            (it.bean.vod_url)
                    }
                    if (videoView != null && isNeedRefresh()) {
                        setNeedRefresh(false)
                        videoView!!.setUrl(
                            UserUtil.buildUrl(it.bean.vod_url) + it.bean.ck
                        )
                        videoView!!.startPlay(false)
                    }
                    if (stayTimer != null) {
                        stayTimer!!.cancel()
                        stayTimer = null
                    }
                    remainingTime = (AdConfig.getRefreshSeconds() * 1000).toLong()
                    // lastStayTime is set to now just before startStayTimer, so the elapsed time
                    // it subtracts is near 0.
                    lastStayTime = System.currentTimeMillis()
                    startStayTimer()
                } else {
                    videoBeanList[curPos].vod_url =
                        (UserUtil.buildUrl(it.bean.vod_url) + it.bean.ck)
                    videoBeanList[curPos].ck =
                        (it.bean.ck)
                    videoBeanList[curPos].orginal_url =
                        (it.bean.vod_url)
                    onVideoSelected(currentHolder!!, curPos)
                    if (stayTimer != null) {
                        stayTimer!!.cancel()
                        stayTimer = null
                    }
                    remainingTime = (AdConfig.getRefreshSeconds() * 1000).toLong()
                    lastStayTime = System.currentTimeMillis()
                    startStayTimer()
                }
            }
        }

        // Reload count 1 marks the next refresh as one that restarts the player and restores the
        // page controls; count 2 sends a refresh with errorType 5.
        viewModel!!.reloadCountEvent.observe(this) {
            if ((it != null) && (it == 1)) {
                setNeedRefresh(true)
                if (currentHolder != null) {
                    currentHolder!!.tikTokView.controlLayout.visibility = View.VISIBLE
                    currentHolder!!.tikTokView.errorLayout.visibility = View.GONE
                    binding!!.rlSpeed.visibility = View.VISIBLE
                }
            } else if ((it != null) && (it == 2)) {
                submitStayTime(vodId, detailId, 5)
            }
        }

        // Acts only when the page's ad layout is showing: the controls, info and speed row come
        // back and the current page starts playing.
        EventBus.instance.toObservable(AdCloseEvent::class.java).subscribe {
            if (currentHolder!!.tikTokView.adLayout.visibility == View.VISIBLE) {
                binding!!.rlSpeed.visibility = View.VISIBLE
                currentHolder!!.tikTokView.adLayout.visibility = View.GONE
                currentHolder!!.tikTokView.controlLayout.visibility = View.VISIBLE
                currentHolder!!.tikTokView.infoLayout.visibility = View.VISIBLE
                if (videoView != null) {
                    if (currentHolder != null) {
                        playVideo(currentHolder!!, curPos)
                    }
                }
            }
        }.also { addDisposable(it) }

        // Each ad state event restarts the stay window used by the ad gap test, and records the
        // page key with ConfigManager.
        EventBus.instance.toObservable(AdStateEvent::class.java).subscribe {
            lastResumeTime = System.currentTimeMillis()
            ConfigManager.getInstance().onEvent("" + vodId + collection)
        }.also { addDisposable(it) }

        // State 1 hides the speed row; state 2 shows it and reapplies the chosen speed to the
        // player.
        EventBus.instance.toObservable(SpeedLayoutEvent::class.java).subscribe {
            if (it.state == 1) {
                binding!!.rlSpeed.visibility = View.GONE
            } else if (it.state == 2) {
                binding!!.rlSpeed.visibility = View.VISIBLE
                if (videoView != null) {
                    videoView!!.setSpeed(viewModel!!.playbackSpeed.get()!!.toFloat())
                }
            }
        }.also { addDisposable(it) }
    }

    /**
     * Only when this activity is on top of the stack: the loading is dismissed, and the player is
     * released if a page has been bound.
     */
    override fun onFootViewChanged() {
        super.onFootViewChanged()
        val currentActivity = ActivityStack.instance!!.currentActivity()
        if (currentActivity == this) {
            dismissLoading()
            if (currentHolder != null) {
                if (videoView != null) {
                    videoView!!.release()
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    fun getCurrentLayoutManager(): ViewPagerLayoutManager? {
        return layoutManager
    }

    fun isNeedRefresh(): Boolean {
        return needRefresh
    }

    fun getReloadCount(): Int {
        return reloadCount
    }

    fun isNeedVerify(): Boolean {
        return needVerify
    }

    fun setReloadCount(reloadCount: Int) {
        this.reloadCount = reloadCount
    }

    fun setNeedVerify(needVerify: Boolean) {
        this.needVerify = needVerify
    }

    fun setNeedRefresh(needRefresh: Boolean) {
        this.needRefresh = needRefresh
    }

    /**
     * Binds the page the pager now shows. The holder comes from the first child's tag, and the
     * shared player is released, detached and added to the holder's container; collection and
     * detailId switch to the page for later reports. A refresh with errorType 2 follows, except on
     * the first bind when the device clock is more than 30 seconds off server_time: device 1000 s
     * against server 960 s gives 40, and the dialog sends it instead.
     */
    private fun bindCurrentVideo(position: Int) {
        currentHolder = binding!!.pageList.getChildAt(0).tag as SFlashShortListAdapter.VideoHolder
        videoView!!.release()
        videoView!!.setCacheEnabled(false)
        ViewUtil.removeFromParent(videoView)
        this.collection = videoBeanList[position].collection
        this.detailId = videoBeanList[position].id
        controller!!.attach(currentHolder!!.tikTokView, true)
        // Index 0 puts the player under the page's other children, so the controls attached just
        // before are drawn over it.
        currentHolder!!.container.addView(videoView, 0)
        if (stayTimer != null) {
            stayTimer!!.cancel()
            stayTimer = null
        }
        historyCurrent = position
        if (firstLoad) {
            firstLoad = false
            if (Math.abs((System.currentTimeMillis() / 1000) - detailEntity!!.server_time) > 30) {
                showTimeChangeDialog()
            } else {
                submitStayTime(vodId, detailId, 2)
            }
        } else {
            submitStayTime(vodId, detailId, 2)
        }
    }

    /**
     * Same as bindCurrentVideo, except that a positive saved contentPosition is set on the player;
     * only onInitComplete calls it, for the starting page.
     */
    private fun bindHistoryVideo(position: Int) {
        currentHolder = binding!!.pageList.getChildAt(0).tag as SFlashShortListAdapter.VideoHolder
        videoView!!.release()
        videoView!!.setCacheEnabled(false)
        ViewUtil.removeFromParent(videoView)
        collection = videoBeanList[position].collection
        detailId = videoBeanList[position].id
        controller!!.attach(currentHolder!!.tikTokView, true)
        currentHolder!!.container.addView(videoView, 0)
        if (lookHistory != null) {
            if (lookHistory!!.contentPosition > 0) {
                videoView!!.setCurPosition(lookHistory!!.contentPosition)
            }
        }
        if (stayTimer != null) {
            stayTimer!!.cancel()
            stayTimer = null
        }
        historyCurrent = position
        if (firstLoad) {
            firstLoad = false
            if (Math.abs((System.currentTimeMillis() / 1000) - detailEntity!!.server_time) > 30) {
                showTimeChangeDialog()
            } else {
                submitStayTime(vodId, detailId, 2)
            }
        } else {
            submitStayTime(vodId, detailId, 2)
        }
    }

    /**
     * Shows a dialog that back and outside touches cannot dismiss; both buttons close it and send
     * the errorType 2 refresh that the first bind held back.
     */
    fun showTimeChangeDialog() {
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_glook_time_change, null)
        val timeSure = view.findViewById<TextView>(R.id.tv_time_sure)
        val timeCancel = view.findViewById<TextView>(R.id.tv_time_cancel)
        timeDialog = DialogFactory.create(this, view, false)
        timeDialog!!.setCanceledOnTouchOutside(false)
        timeDialog!!.setCancelable(false)
        timeDialog!!.show()
        timeSure.setOnClickListener { v: View? ->
            timeDialog!!.dismiss()
            submitStayTime(vodId, detailId, 2)
        }
        timeCancel.setOnClickListener { v: View? ->
            timeDialog!!.dismiss()
            submitStayTime(vodId, detailId, 2)
        }
    }

    /**
     * Every detail request goes through here with the current vodId and needVerify; empty strings
     * carry no verification data.
     */
    fun submitVerify(sessionId: String, sig: String, ncToken: String, phone: String, verifyCode: String) {
        viewModel!!.loadDetailInfo(vodId, sessionId, sig, ncToken, phone, verifyCode, needVerify)
    }
}
