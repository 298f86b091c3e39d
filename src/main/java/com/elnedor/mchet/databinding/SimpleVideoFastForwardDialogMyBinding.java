/*
 * Base binding for the fast-forward overlay. It keeps the icon and speed-label views as final
 * fields, set once in the constructor, plus a public untyped viewModel slot that a subclass fills
 * through its own setter before it requests a rebind.
 */
package com.elnedor.mchet.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the simple_video_fast_forward_dialog_my player part; it exposes the fast-forward icon
 * and speed label (exo_video_fast_img_my, exo_video_fast_tv_my).
 */
public abstract class SimpleVideoFastForwardDialogMyBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView exoVideoFastImgMy;
    @NonNull
    public final android.widget.TextView exoVideoFastTvMy;
    @Bindable
    public Object mViewModel;

    /**
     * The views arrive already looked up, because the subclass takes them from its mapped bindings
     * array.
     */
    public SimpleVideoFastForwardDialogMyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView exoVideoFastImgMy
        , android.widget.TextView exoVideoFastTvMy
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.exoVideoFastImgMy = exoVideoFastImgMy;
        this.exoVideoFastTvMy = exoVideoFastTvMy;
    }
}
