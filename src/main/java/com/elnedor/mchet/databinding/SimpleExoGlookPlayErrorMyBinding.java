/*
 * Keeps five AppCompatTextViews of the player error layout as final fields, set once in the
 * constructor from the Impl's mapped slots 1 to 5. It also holds a bindable view model typed as
 * Object that the Impl stores but its executeBindings does not read.
 */
package com.elnedor.mchet.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the simple_exo_glook_play_error_my player part; it exposes the error hint and the
 * retry/feedback buttons the player screens look up.
 */
public abstract class SimpleExoGlookPlayErrorMyBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView exoPlayerErrorHintId;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView exoPlayerErrorBtnId;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView exoPlayerRestartId;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView exoPlayerVerifyError;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView exoPlayerVerifyRestartId;
    @Bindable
    public Object mViewModel;

    /**
     * The parameter order must match the Impl's bindings[1] to bindings[5]. All five share one
     * type, so a swap compiles and runs but puts each field on the wrong view.
     */
    public SimpleExoGlookPlayErrorMyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView exoPlayerErrorHintId
        , androidx.appcompat.widget.AppCompatTextView exoPlayerErrorBtnId
        , androidx.appcompat.widget.AppCompatTextView exoPlayerRestartId
        , androidx.appcompat.widget.AppCompatTextView exoPlayerVerifyError
        , androidx.appcompat.widget.AppCompatTextView exoPlayerVerifyRestartId
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.exoPlayerErrorHintId = exoPlayerErrorHintId;
        this.exoPlayerErrorBtnId = exoPlayerErrorBtnId;
        this.exoPlayerRestartId = exoPlayerRestartId;
        this.exoPlayerVerifyError = exoPlayerVerifyError;
        this.exoPlayerVerifyRestartId = exoPlayerVerifyRestartId;
    }
}
