package com.elnedor.mchet.slook.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import com.elnedor.mchet.widget.exo.dkPlayer.controller.IControlComponent;
import com.elnedor.mchet.widget.exo.dkPlayer.player.VideoView;
import com.jiandan.ji.R;

/**
 * The controls drawn over one short-drama page (tiktok_View in its row): play/pause, ±10 s,
 * title, the error layer with retry and delete, and the ad layer. The screen wires the buttons;
 * the view itself shows the loading circle while the video is being opened.
 */
public class ShortTikTokView extends FrameLayout implements IControlComponent {

    public final ImageView ivPlay;
    public final ImageView forwardButton;
    public final ImageView backwardButton;
    public final AppCompatTextView retryButton;
    public final AppCompatTextView deleteButton;
    public final View controlLayout;
    public final View errorLayout;
    public final View adLayout;
    public final View infoLayout;
    /** The same three views under the names RewardAdHelper uses: ad layout, info (title) layout, control bar. */
    public final View adContainer;
    public final View titleView;
    public final View bottomBar;
    private final View loadingView;

    public ShortTikTokView(Context context) {
        this(context, null);
    }

    public ShortTikTokView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.player_short_tiktok, this, true);
        ivPlay = findViewById(R.id.iv_tiktok_play);
        forwardButton = findViewById(R.id.iv_tiktok_forward);
        backwardButton = findViewById(R.id.iv_tiktok_backward);
        retryButton = findViewById(R.id.exo_player_error_btn_id);
        deleteButton = findViewById(R.id.exo_player_restart_id);
        controlLayout = findViewById(R.id.ll_tiktok_control);
        errorLayout = findViewById(R.id.ll_tiktok_error);
        adLayout = findViewById(R.id.fl_tiktok_ad);
        infoLayout = findViewById(R.id.ll_tiktok_info);
        adContainer = adLayout;
        titleView = infoLayout;
        bottomBar = controlLayout;
        loadingView = findViewById(R.id.pb_tiktok_loading);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void attach(VideoView videoView) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        boolean loading = playState == VideoView.STATE_PREPARING || playState == VideoView.STATE_BUFFERING;
        loadingView.setVisibility(loading ? VISIBLE : GONE);
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(long duration, long position, long bufferedPosition) {
    }
}
