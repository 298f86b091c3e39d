/*
 * Holds the splash-ad screen's view references and its bindable view model for a generated
 * subclass to fill, exposing the splash container under two field names.
 */
package com.elnedor.mchet.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elnedor.mchet.generalui.lauch.ad.another.SplashLauchAnotherViewModel;

public abstract class ActivitySplashLauchAnotherBinding extends ViewDataBinding {

    @Bindable
    public SplashLauchAnotherViewModel mViewModel;
    @NonNull
    public final ImageView ivTop;
    @NonNull
    public final FrameLayout splashContainer;
    /** The splash container under the name the screen shows the ad in. */
    @NonNull
    public final FrameLayout adContainer;

    public ActivitySplashLauchAnotherBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivTop, FrameLayout splashContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTop = ivTop;
        this.splashContainer = splashContainer;
        // Both fields point at one FrameLayout, so views added through either land in the same
        // container.
        this.adContainer = splashContainer;
    }
}
