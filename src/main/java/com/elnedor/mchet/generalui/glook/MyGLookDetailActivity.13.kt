package com.elnedor.mchet.generalui.glook

import android.app.AppOpsManager
import android.app.Dialog
import android.app.PictureInPictureParams
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.util.Rational
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.base.module.danmaku.DanmakuHelper
import app.base.module.http.HttpClient
import app.base.module.util.LogUtil
import app.base.module.player.VideoPlayerController
import app.base.module.popup.AdHelper
import app.base.module.popup.DialogHelper
import app.ad.display.LoadingPopup
import app.base.module.popup.ProgressPopup
import app.ad.display.VarietyEpisodePopup
import app.base.module.toast.ToastUtil
import app.base.module.util.AppUtil
import app.base.module.util.TipDialog
import app.json.util.AdConfig
import app.base.module.verify.SlideVerifyHelper
import app.base.module.vod.VodHelper
import com.elnedor.mchet.data.entry.glook.GLookShareDataEntry
import com.elnedor.mchet.data.entry.videodetail.VideoDetailBean
import com.elnedor.mchet.data.entry.videodetail.VideoDetailEntity
import com.elnedor.mchet.databinding.ActivityMyGLookDetailBinding
import com.elnedor.mchet.general.init.BaseFootCompatActivity
import com.elnedor.mchet.general.init.MyApplication
import com.elnedor.mchet.generalui.glook.viewmodel.MyGLookDetailViewModel
import com.elnedor.mchet.widget.dialogs.look.GLookCommentDialog
import com.elnedor.mchet.widget.dialogs.look.GLookDetailBarrageDialog
import com.elnedor.mchet.widget.dialogs.look.GLookDetailShareDialog
import com.elnedor.mchet.widget.dialogs.look.GLookDetailTvAndComicDownloadPop
import com.elnedor.mchet.widget.dialogs.look.GLookDetailTvAndComicSetNumPop
import com.elnedor.mchet.widget.dialogs.look.GLookDetailVarietyDownloadPop
import com.elnedor.mchet.widget.dialogs.look.GLookDetailVideoDownloadPop
import com.elnedor.mchet.widget.dialogs.look.GLookMyBarrageHorizalDialog
import java.io.IOException
import kotlinx.android.synthetic.main.activity_my_g_look_detail.*
import okhttp3.Response

/**
 * Video detail screen: decides between the ad and direct playback, removes the current vod link,
 * and enters picture-in-picture.
 */
class MyGLookDetailActivity : BaseFootCompatActivity<ActivityMyGLookDetailBinding, MyGLookDetailViewModel>(), View.OnClickListener {
    var player: VideoPlayerController? = null
    var varietyDownloadPop: GLookDetailVarietyDownloadPop? = null
    var videoDownloadPop: GLookDetailVideoDownloadPop? = null
    var currentIndex = 0
    var shareDialog: GLookDetailShareDialog? = null
    var webView: WebView? = null
    var shareData: GLookShareDataEntry? = null
    var dialogHelper: DialogHelper? = null
    var progressPopup: ProgressPopup? = null
    var screenWidth = 0
    var screenHeight = 0
    var barrageDialog: GLookDetailBarrageDialog? = null
    var tipDialog: TipDialog? = null
    var loadInfoDialog: Dialog? = null
    var clingDialog: Dialog? = null
    var isLoading = false
    var mySelfBarrage: GLookMyBarrageHorizalDialog? = null
    var commentDialog: GLookCommentDialog? = null
    var adHelper: AdHelper? = null
    var vodHelper: VodHelper? = null
    var isOnPaused = false
    var duration: Long = 0
    var loadInfoTip: TextView? = null
    var slideVerifyHelper: SlideVerifyHelper? = null
    var lelinkNameView: TextView? = null
    var pipBuilder: PictureInPictureParams.Builder? = null
    var videoDetail: VideoDetailEntity? = null
    var setNumPop: GLookDetailTvAndComicSetNumPop? = null
    var loadingPopup: LoadingPopup? = null
    var downloadPop: GLookDetailTvAndComicDownloadPop? = null
    var varietyEpisodePopup: VarietyEpisodePopup? = null
    var videoBeanList: List<VideoDetailBean> = ArrayList()
    var startTime = System.currentTimeMillis()
    var danmakuHelper = DanmakuHelper(MyApplication.getContext(), playerListener)
    var handler = Handler()
    val controlAction: String
    val controlTypeKey: String
    val controlTypeFastForward: Int
    val episodeCount: Int
    val pauseControlCode: Int
    val controlTypeAudio: Int
    val barrageColor: Int
    val controlTypeDanmaku: Int

    /**
     * Precondition: currentIndex must be a valid index when the list is non-empty. An empty list
     * sends no request.
     */
    fun deleteVodLink() {
        if (!videoBeanList.isEmpty()) {
            // Appending with "&" assumes vod_url already has a query string.
            val url = videoBeanList[currentIndex].vod_url + "&type=10"
            LogUtil.d("lihua", "\u5220\u9664\u94fe\u63a5\u4e3a\uff1a" + url)
            HttpClient.get(url, object : HttpClient.Callback {
                override fun onSuccess(response: Response) {
                    LogUtil.d("lihua", "\u5220\u9664\u6210\u529f")
                    // Called on both success and failure, so the request is always marked done
                    // either way.
                    AppUtil.onRequestDone(this@MyGLookDetailActivity)
                }

                override fun onFailure(e: IOException) {
                    AppUtil.onRequestDone(this@MyGLookDetailActivity)
                }
            })
        }
    }

    // Shows the ad first unless the stored state allows playing directly
    fun checkAdThenPlay() {
        if (AdConfig.getVipState() == 0) {
            showPositionFourAd(false, false, this, binding!!.exoPlayContextId, screenWidth, screenHeight, tv_barrage, handler, player)
        } else if (AdConfig.getUsedCount() >= AdConfig.getMaxCount()) {
            showPositionFourAd(false, false, this, binding!!.exoPlayContextId, screenWidth, screenHeight, tv_barrage, handler, player)
        } else {
            playVideoUrl()
        }
    }

    // Same check as checkAdThenPlay, passing true as the second ad flag
    fun checkAdThenPlayWithFlag() {
        if (AdConfig.getVipState() == 0) {
            showPositionFourAd(false, true, this, binding!!.exoPlayContextId, screenWidth, screenHeight, tv_barrage, handler, player)
        } else if (AdConfig.getUsedCount() >= AdConfig.getMaxCount()) {
            showPositionFourAd(false, true, this, binding!!.exoPlayContextId, screenWidth, screenHeight, tv_barrage, handler, player)
        } else {
            playVideoUrl()
        }
    }

    fun enterPipMode() {
        // PictureInPictureParams and enterPictureInPictureMode(params) need API 26 or higher.
        if (Build.VERSION.SDK_INT >= 26) {
            if (!packageManager.hasSystemFeature("android.software.picture_in_picture")) {
                ToastUtil.show("\u8bbe\u5907\u4e0d\u652f\u6301\u753b\u4e2d\u753b")
                return
            }
            val appOpsManager = getSystemService("appops") as AppOpsManager
            // 0 is AppOpsManager.MODE_ALLOWED. checkOpNoThrow returns a mode rather than throwing
            // when the op is denied.
            if (appOpsManager.checkOpNoThrow("android:picture_in_picture", applicationInfo.uid, packageName) == 0) {
                LogUtil.d("lihua", "\u6743\u9650\u5f00\u542f")
                // State is set and rl_all hidden before entering, so the PiP window shows only the
                // player.
                viewModel!!.pipState.set(1)
                rl_all.visibility = View.GONE
                // Built once and reused, so the aspect ratio and source rect come from the
                // player's size at the first entry. The player must already have a non-zero width
                // and height here.
                if (pipBuilder == null) {
                    val rect = Rect(0, 0, 0, 0)
                    // Fills rect with the player's on-screen bounds, which the system uses as the
                    // starting area for the PiP transition.
                    binding!!.exoPlayContextId.getGlobalVisibleRect(rect)
                    pipBuilder = PictureInPictureParams.Builder()
                        .setAspectRatio(Rational(binding!!.exoPlayContextId.width, binding!!.exoPlayContextId.height))
                        .setSourceRectHint(rect)
                }
                enterPictureInPictureMode(pipBuilder!!.build())
            } else {
                // Permission not granted: open the system PiP settings for this app
                try {
                    val uri = Uri.parse("package:" + packageName)
                    startActivity(Intent("android.settings.PICTURE_IN_PICTURE_SETTINGS", uri))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            // Below API 26 only the toast is shown, and pipState and the layout stay unchanged.
            ToastUtil.show("\u8bbe\u5907\u4e0d\u652f\u6301\u753b\u4e2d\u753b")
        }
    }
}
