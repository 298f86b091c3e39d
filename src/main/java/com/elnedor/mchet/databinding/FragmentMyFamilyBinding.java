/*
 * Declares a typed handle on a layout: thirteen views, each stored once at construction, and a
 * MyFamilyViewModel variable. A concrete subclass finds the views in the inflated tree, passes
 * them up through the constructor and implements setViewModel. Callers then reach each view
 * directly by field and read the model back with getViewModel.
 */
package com.elnedor.mchet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for fragment_my_family.xml: the views the screen code reaches by name and the bindable view model.
 */
public abstract class FragmentMyFamilyBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout topSearchLayout;
    @NonNull
    public final android.widget.TextView retryButton;
    @NonNull
    public final android.view.View topGradientView;
    @NonNull
    public final android.widget.TextView searchIcon;
    @NonNull
    public final android.widget.TextView searchText;
    @NonNull
    public final android.widget.LinearLayout hotSearchLayout;
    @NonNull
    public final com.elnedor.mchet.widget.HotSearchScrollView hotSearchScroll;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.TextView errorText;
    @NonNull
    public final android.widget.ImageView loadingView;
    @NonNull
    public final android.widget.TextView tipText;
    /**
     * The subclass's setViewModel writes this field and also marks the bindings dirty. Assigning
     * the field directly skips that step, so the views keep showing the old model until some other
     * change triggers a rebind.
     */
    @Bindable
    public com.elnedor.mchet.generalui.family.family.viewmodel.MyFamilyViewModel mViewModel;

    /**
     * The binding component, root view and count of observable slots go to ViewDataBinding first,
     * and then each view is stored. Several parameters share a type, so a caller must pass the
     * views in exactly this order or fields end up holding the wrong views.
     */
    public FragmentMyFamilyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout topSearchLayout
        , android.widget.TextView retryButton
        , android.view.View topGradientView
        , android.widget.TextView searchIcon
        , android.widget.TextView searchText
        , android.widget.LinearLayout hotSearchLayout
        , com.elnedor.mchet.widget.HotSearchScrollView hotSearchScroll
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.viewpager.widget.ViewPager viewPager
        , android.widget.LinearLayout contentLayout
        , android.widget.TextView errorText
        , android.widget.ImageView loadingView
        , android.widget.TextView tipText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topSearchLayout = topSearchLayout;
        this.retryButton = retryButton;
        this.topGradientView = topGradientView;
        this.searchIcon = searchIcon;
        this.searchText = searchText;
        this.hotSearchLayout = hotSearchLayout;
        this.hotSearchScroll = hotSearchScroll;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.contentLayout = contentLayout;
        this.errorText = errorText;
        this.loadingView = loadingView;
        this.tipText = tipText;
    }

    /**
     * Implementations store the model, flag it dirty and schedule a rebind. Null is accepted.
     */
    public abstract void setViewModel(@Nullable com.elnedor.mchet.generalui.family.family.viewmodel.MyFamilyViewModel viewModel);

    @Nullable
    public com.elnedor.mchet.generalui.family.family.viewmodel.MyFamilyViewModel getViewModel() {
        // Returns whatever setViewModel last stored, or null before any call.
        return mViewModel;
    }
}
