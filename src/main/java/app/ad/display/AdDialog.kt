package app.ad.display

import a.b.m.ads.RewardVideoAdManager
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import com.jiandan.ji.R
import com.moqi.sdk.manager.MQRewardVideoLoader

/**
 * Full-screen popup over the download flow while a reward ad (from [loader] or [manager]) is
 * fetched: a loading view and a dialog box with a spinner. Once shown, it hands both views to the
 * [Listener] set on it, which decides which one to show.
 */
class AdDialog(
    private val mContext: Context,
    loader: MQRewardVideoLoader?,
    manager: RewardVideoAdManager?
) : PopupWindow(
    LayoutInflater.from(mContext).inflate(R.layout.util_pop_ad_dialog, null),
    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
) {

    interface Listener {
        fun onDialogShow(isShow: Boolean, rl_loading_ad: RelativeLayout, lldialog: LinearLayout, mContext: Context)
    }

    private val rlLoadingAd: RelativeLayout = contentView.findViewById(R.id.rl_loading_ad)
    private val llDialog: LinearLayout = contentView.findViewById(R.id.ll_dialog)
    private val animation: AnimationDrawable? =
        contentView.findViewById<ImageView>(R.id.util_ad_loading_image).drawable as? AnimationDrawable

    fun getAnimation(): AnimationDrawable? = animation

    /** Sets the listener; on a shown popup it is told at once (posted after the current call). */
    fun setListener(listener: Listener) {
        contentView.post {
            if (isShowing) listener.onDialogShow(true, rlLoadingAd, llDialog, mContext)
        }
    }
}
