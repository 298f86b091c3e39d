/*
 * Keeps a list of IControlComponent and passes the video's play state, player state and progress
 * to each one, remembering the last two states. attach adds a component once, puts its view over
 * the picture unless it is dissociated, and replays the remembered states so a late component
 * starts in step. detach reverses this, and setVideoView hands the view to every component.
 */
package com.elnedor.mchet.widget.exo.dkPlayer.controller;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.elnedor.mchet.widget.exo.dkPlayer.player.VideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * Sits over the picture of a VideoView and passes the video's state and progress on to its
 * control components.
 */
public class BaseVideoController extends FrameLayout {

    protected VideoView videoView;
    protected final List<IControlComponent> components = new ArrayList<>();
    protected int playState = VideoView.STATE_IDLE;
    protected int playerState = VideoView.PLAYER_NORMAL;

    public BaseVideoController(Context context) {
        super(context);
    }

    public void setVideoView(VideoView videoView) {
        this.videoView = videoView;
        for (IControlComponent component : components) {
            component.attach(videoView);
        }
    }

    public VideoView getVideoView() {
        return videoView;
    }

    /**
     * Adds a component. A dissociated one keeps its view where it is (for example inside a list
     * row) and only gets the updates; otherwise its view is added over the picture.
     */
    public void attach(IControlComponent component, boolean isDissociate) {
        // The contains check keeps a repeated attach from doubling the component's callbacks.
        if (!components.contains(component)) {
            components.add(component);
        }
        if (!isDissociate) {
            // A view can have only one parent, so it is taken from any old parent first; addView
            // would otherwise throw.
            ViewGroup parent = (ViewGroup) component.getView().getParent();
            if (parent != null) {
                parent.removeView(component.getView());
            }
            addView(component.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        component.attach(videoView);
        component.onPlayStateChanged(playState);
        component.onPlayerStateChanged(playerState);
    }

    public void detach(IControlComponent component) {
        components.remove(component);
        // Only a view this controller holds is removed, so a dissociated component's view stays in
        // its own layout.
        if (component.getView().getParent() == this) {
            removeView(component.getView());
        }
        component.attach(null);
    }

    public void onPlayStateChanged(int playState) {
        this.playState = playState;
        // Iterating a copy lets a component attach or detach during the callback without a
        // ConcurrentModificationException.
        for (IControlComponent component : new ArrayList<>(components)) {
            component.onPlayStateChanged(playState);
        }
    }

    public void onPlayerStateChanged(int playerState) {
        this.playerState = playerState;
        for (IControlComponent component : new ArrayList<>(components)) {
            component.onPlayerStateChanged(playerState);
        }
    }

    public void setProgress(long duration, long position, long bufferedPosition) {
        for (IControlComponent component : new ArrayList<>(components)) {
            component.setProgress(duration, position, bufferedPosition);
        }
    }
}
