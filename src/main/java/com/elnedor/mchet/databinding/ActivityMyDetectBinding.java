/*
 * Holds the views of the search screen for a generated subclass that binds them to a view model.
 * The subclass maps the layout's views and passes six of them to the constructor, which stores
 * each in a final field. The two bindable variables are plain public fields. The subclass's
 * setters write them, and getViewModel returns mViewModel.
 */
package com.elnedor.mchet.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.elnedor.mchet.generalui.wu.detect.MyDetectViewModel;
import com.elnedor.mchet.widget.ClearableEditTexUtil;
import com.elnedor.mchet.widget.FlowLayout;
import com.google.android.material.tabs.TabLayout;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * Base binding for the search screen: the search box, the history flow, the ad frame
 * (layout_adView), the result area with its tab bar and pager, and the two bindable variables.
 */
public abstract class ActivityMyDetectBinding extends ViewDataBinding {
    @NonNull
    public final ClearableEditTexUtil searchEditText;
    @NonNull
    public final FlowLayout flowLayout;
    @NonNull
    public final FrameLayout layoutAdView;
    @NonNull
    public final LinearLayout titleLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager vpContent;
    /**
     * No getter is declared here, so the field is read and written directly.
     */
    @Bindable
    public BindingRecyclerViewAdapter itemAdapter;
    @Bindable
    public MyDetectViewModel mViewModel;

    /**
     * The parameters arrive in this fixed order, whatever position each view has in the layout.
     * _localFieldCount is handed straight to the superclass.
     */
    public ActivityMyDetectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ClearableEditTexUtil searchEditText
        , FlowLayout flowLayout
        , FrameLayout layoutAdView
        , LinearLayout titleLayout
        , TabLayout tabLayout
        , ViewPager vpContent
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchEditText = searchEditText;
        this.flowLayout = flowLayout;
        this.layoutAdView = layoutAdView;
        this.titleLayout = titleLayout;
        this.tabLayout = tabLayout;
        this.vpContent = vpContent;
    }

    public abstract void setViewModel(@Nullable MyDetectViewModel viewModel);

    /**
     * Returns null until a view model has been stored.
     */
    @Nullable
    public MyDetectViewModel getViewModel() {
        return mViewModel;
    }
}
