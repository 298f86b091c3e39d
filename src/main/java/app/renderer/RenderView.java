package app.renderer;

import android.view.View;

import androidx.annotation.NonNull;

import com.elnedor.mchet.widget.exo.dkPlayer.player.PlayerEngine;

/**
 * The surface a video is drawn on.
 */
public interface RenderView {

    /** Scale types: 0 keeps the whole picture inside the view, 5 fills the view and crops. */
    int SCALE_DEFAULT = 0;
    int SCALE_CENTER_CROP = 5;

    void setScaleType(int scaleType);

    void setVideoSize(int videoWidth, int videoHeight);

    View getView();

    void release();

    void setVideoRotation(int degree);

    void attachPlayer(@NonNull PlayerEngine player);
}
