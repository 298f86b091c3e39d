/*
 * Declares the named view fields and the bindable view model that the detail screen's code works
 * with; the subclass resolves the views and passes them to the constructor once. Several fields
 * are second names for one view: the constructor stores the same reference under each name. For
 * example, playerView, videoView, playInfo and adRewardView all hold exoPlayContextId, so a call
 * made through any of them acts on that one player. The view model lives in mViewModel, is set
 * through the abstract setViewModel that the subclass implements, and is read back by
 * getViewModel.
 */
package com.elnedor.mchet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_my_g_look_detail.xml: the views the screen code reaches by name and the bindable view model.
 */
public abstract class ActivityMyGLookDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    /**
     * Holds the same RelativeLayout as rootLayout, as does anchorView; the constructor assigns the
     * one rootLayout argument to all three fields.
     */
    @NonNull
    public final android.widget.RelativeLayout rootView;
    @NonNull
    public final android.widget.RelativeLayout anchorView;
    @NonNull
    public final android.widget.EditText phoneEdit;
    /**
     * Holds the same EditText as phoneEdit, so text read or set through either name is the same.
     */
    @NonNull
    public final android.widget.EditText phoneInput;
    @NonNull
    public final android.widget.EditText codeEditText;
    /**
     * Holds the same EditText as codeEditText.
     */
    @NonNull
    public final android.widget.EditText codeInput;
    @NonNull
    public final com.vision.base.widget.VideoPlayerView exoPlayContextId;
    /**
     * playerView, videoView, playInfo and adRewardView are all the exoPlayContextId player view,
     * not four players.
     */
    @NonNull
    public final com.vision.base.widget.VideoPlayerView playerView;
    @NonNull
    public final com.vision.base.widget.VideoPlayerView videoView;
    @NonNull
    public final com.vision.base.widget.VideoPlayerView playInfo;
    @NonNull
    public final com.vision.base.widget.VideoPlayerView adRewardView;
    @NonNull
    public final android.widget.ImageView loadingImage;
    @NonNull
    public final android.widget.ProgressBar vodLoading;
    @NonNull
    public final android.widget.TextView vodLoadingTv;
    @NonNull
    public final android.widget.SeekBar vodSeekbar;
    @NonNull
    public final android.widget.ProgressBar webProgress;
    @NonNull
    public final android.widget.TextView tvVerifyGetcode;
    /**
     * Holds the same TextView as tvVerifyGetcode.
     */
    @NonNull
    public final android.widget.TextView codeButton;
    @NonNull
    public final android.widget.TextView submitButton;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final com.elnedor.mchet.widget.scrollview.ObserveScrollView scrollView;
    /**
     * Holds the same scroll view as scrollView.
     */
    @NonNull
    public final com.elnedor.mchet.widget.scrollview.ObserveScrollView rightVideoDetailSv;
    @NonNull
    public final android.widget.LinearLayout descContainer;
    @NonNull
    public final android.widget.ImageView headImage;
    /**
     * Holds the same ImageView as headImage.
     */
    @NonNull
    public final android.widget.ImageView userHeadIv;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView tvComicRecycler;
    /**
     * tvAndComicRecyclerview and tvComicRecycler are one list, so setting an adapter through
     * either name replaces the other's.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView tvAndComicRecyclerview;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView varietyRecycler;
    /**
     * Holds the same RecyclerView as varietyRecycler.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView varietyRecyclerview;
    @NonNull
    public final android.widget.FrameLayout adContainer;
    @NonNull
    public final android.widget.TextView sortOneTv;
    @NonNull
    public final android.widget.TextView sortTwoTv;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView commentRecycler;
    /**
     * listRecyclerview and listView both hold commentRecycler.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listRecyclerview;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;
    @NonNull
    public final android.widget.LinearLayout bottomBar;
    @NonNull
    public final android.widget.TextView playButton;
    /**
     * Stays null until setViewModel runs, and setViewModel also accepts null; the subclass reads
     * this field in each binding pass and in its text listeners.
     */
    @Bindable
    public com.elnedor.mchet.generalui.glook.viewmodel.MyGLookDetailViewModel mViewModel;

    /**
     * Takes 23 distinct views, in the order of the subclass's slot array; _localFieldCount is the
     * number of observable slots the subclass watches, and the subclass passes 6.
     */
    public ActivityMyGLookDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout rootLayout
        , android.widget.EditText phoneEdit
        , android.widget.EditText codeEditText
        , com.vision.base.widget.VideoPlayerView exoPlayContextId
        , android.widget.ImageView loadingImage
        , android.widget.ProgressBar vodLoading
        , android.widget.TextView vodLoadingTv
        , android.widget.SeekBar vodSeekbar
        , android.widget.ProgressBar webProgress
        , android.widget.TextView tvVerifyGetcode
        , android.widget.TextView submitButton
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
        , com.elnedor.mchet.widget.scrollview.ObserveScrollView scrollView
        , android.widget.LinearLayout descContainer
        , android.widget.ImageView headImage
        , androidx.recyclerview.widget.RecyclerView tvComicRecycler
        , androidx.recyclerview.widget.RecyclerView varietyRecycler
        , android.widget.FrameLayout adContainer
        , android.widget.TextView sortOneTv
        , android.widget.TextView sortTwoTv
        , androidx.recyclerview.widget.RecyclerView commentRecycler
        , android.widget.LinearLayout bottomBar
        , android.widget.TextView playButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each argument is stored once under its own name and again under every alias, so no alias
        // is ever left null.
        this.rootLayout = rootLayout;
        this.rootView = rootLayout;
        this.anchorView = rootLayout;
        this.phoneEdit = phoneEdit;
        this.phoneInput = phoneEdit;
        this.codeEditText = codeEditText;
        this.codeInput = codeEditText;
        this.exoPlayContextId = exoPlayContextId;
        this.playerView = exoPlayContextId;
        this.videoView = exoPlayContextId;
        this.playInfo = exoPlayContextId;
        this.adRewardView = exoPlayContextId;
        this.loadingImage = loadingImage;
        this.vodLoading = vodLoading;
        this.vodLoadingTv = vodLoadingTv;
        this.vodSeekbar = vodSeekbar;
        this.webProgress = webProgress;
        this.tvVerifyGetcode = tvVerifyGetcode;
        this.codeButton = tvVerifyGetcode;
        this.submitButton = submitButton;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
        this.rightVideoDetailSv = scrollView;
        this.descContainer = descContainer;
        this.headImage = headImage;
        this.userHeadIv = headImage;
        this.tvComicRecycler = tvComicRecycler;
        this.tvAndComicRecyclerview = tvComicRecycler;
        this.varietyRecycler = varietyRecycler;
        this.varietyRecyclerview = varietyRecycler;
        this.adContainer = adContainer;
        this.sortOneTv = sortOneTv;
        this.sortTwoTv = sortTwoTv;
        this.commentRecycler = commentRecycler;
        this.listRecyclerview = commentRecycler;
        this.listView = commentRecycler;
        this.bottomBar = bottomBar;
        this.playButton = playButton;
    }

    /**
     * The subclass stores the model, sets its view-model dirty bit and requests a rebind, so the
     * views change on the next binding pass, not during this call.
     */
    public abstract void setViewModel(@Nullable com.elnedor.mchet.generalui.glook.viewmodel.MyGLookDetailViewModel viewModel);

    @Nullable
    public com.elnedor.mchet.generalui.glook.viewmodel.MyGLookDetailViewModel getViewModel() {
        // Returns null before any view model is set, or after null is set.
        return mViewModel;
    }
}
