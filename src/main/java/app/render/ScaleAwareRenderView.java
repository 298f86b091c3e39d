/*
 * Wraps another RenderView and forwards view, release, rotation and player calls to it, but
 * ignores outside scale-type requests. Instead it picks the scale type itself from the video's
 * shape each time a size arrives.
 */
package app.render;

import app.renderer.RenderView;

import android.view.View;

import androidx.annotation.NonNull;

import com.elnedor.mchet.widget.exo.dkPlayer.player.PlayerEngine;

public class ScaleAwareRenderView implements RenderView {
    public RenderView target;
    public ScaleAwareRenderView(@NonNull RenderView target) {
        this.target = target;
    }



    /**
     * This is a no-op so that no caller can override the scale type that setVideoSize chose.
     */
    @Override
    public void setScaleType(int scaleType){
        //这里总是固定缩放模式, 以覆盖父类设置
    }

    /**
     * Portrait videos use scale type 5, all others scale type 0.
     */
    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
        // Non-positive sizes are dropped, so neither size nor scale type reaches the target. For
        // example, 1080x1920 gives 5, while 1920x1080 or a square 1080x1080 gives 0.
        if (videoWidth > 0 && videoHeight > 0) {
            target.setVideoSize(videoWidth, videoHeight);
            if (videoHeight > videoWidth){
                target.setScaleType(5);
            } else {
                target.setScaleType(0);
            }
        }
    }

    @Override
    public View getView() {
        return target.getView();
    }

    @Override
    public void release() {
        target.release();
    }

    @Override
    public void setVideoRotation(int degree) {
        target.setVideoRotation(degree);
    }

    @Override
    public void attachPlayer(@NonNull PlayerEngine player) {
        target.attachPlayer(player);
    }
}
