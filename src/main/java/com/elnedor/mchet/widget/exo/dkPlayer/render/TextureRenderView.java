package com.elnedor.mchet.widget.exo.dkPlayer.render;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import androidx.annotation.NonNull;

import com.elnedor.mchet.widget.exo.dkPlayer.player.PlayerEngine;

import app.renderer.RenderView;

/**
 * Draws the video on a TextureView. The engine gets the surface once the texture is available;
 * the view measures itself to the video's aspect ratio by the scale type.
 */
public class TextureRenderView extends TextureView implements RenderView, TextureView.SurfaceTextureListener {

    private PlayerEngine player;
    private SurfaceTexture surfaceTexture;
    private Surface surface;
    private int videoWidth;
    private int videoHeight;
    private int scaleType = SCALE_DEFAULT;
    private int videoRotation;

    public TextureRenderView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    @Override
    public void attachPlayer(@NonNull PlayerEngine player) {
        this.player = player;
        if (surface != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
        if (videoWidth > 0 && videoHeight > 0) {
            this.videoWidth = videoWidth;
            this.videoHeight = videoHeight;
            requestLayout();
        }
    }

    @Override
    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
        requestLayout();
    }

    @Override
    public void setVideoRotation(int degree) {
        videoRotation = degree;
        setRotation(degree);
        requestLayout();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void release() {
        if (surface != null) {
            surface.release();
            surface = null;
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
        player = null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (videoRotation == 90 || videoRotation == 270) {
            int t = widthMeasureSpec;
            widthMeasureSpec = heightMeasureSpec;
            heightMeasureSpec = t;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (videoWidth > 0 && videoHeight > 0 && width > 0 && height > 0) {
            // Compares the aspect ratios by cross products: fit shrinks the side that overflows,
            // crop grows the side that falls short.
            boolean videoWider = (long) videoWidth * height > (long) width * videoHeight;
            if (scaleType == SCALE_CENTER_CROP) {
                if (videoWider) {
                    width = (int) ((long) height * videoWidth / videoHeight);
                } else {
                    height = (int) ((long) width * videoHeight / videoWidth);
                }
            } else {
                if (videoWider) {
                    height = (int) ((long) width * videoHeight / videoWidth);
                } else {
                    width = (int) ((long) height * videoWidth / videoHeight);
                }
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture texture, int width, int height) {
        if (surfaceTexture != null) {
            // Keeps the first texture so the picture survives the view being detached and
            // attached again (the list screens move the player between pages).
            setSurfaceTexture(surfaceTexture);
            return;
        }
        surfaceTexture = texture;
        surface = new Surface(texture);
        if (player != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture texture) {
        // The texture is kept for reuse and released in release().
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture texture, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture texture) {
    }
}
