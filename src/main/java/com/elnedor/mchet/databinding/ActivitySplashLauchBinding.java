/*
 * Holds the launch screen's image, web view and root view plus a bindable view model for a
 * generated subclass to fill.
 */
package com.elnedor.mchet.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elnedor.mchet.generalui.lauch.SplashLauchViewModel;

public abstract class ActivitySplashLauchBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final WebView webView;
    /** The root view; the screen anchors its privacy popup on it. */
    @NonNull
    public final View anchorView;
    @Bindable
    public SplashLauchViewModel mViewModel;

    public ActivitySplashLauchBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.webView = webView;
        // anchorView is the same object as the root passed to super, not a separate view taken
        // from the bindings.
        this.anchorView = _root;
    }
}
