/*
 * Holds direct references to the favourites screen's views, set once through the constructor that
 * a subclass calls, plus the bindable view model; the subclass implements setViewModel and decides
 * how a new model is bound.
 */
package com.elnedor.mchet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.elnedor.mchet.generalui.wu.favorite.MyFavoriteViewModel;
import com.google.android.material.tabs.TabLayout;

/**
 * Base binding for the favourites screen: the included toolbar, the four per-tab edit texts, the
 * tab bar and pager found by id, and the bindable view model.
 */
public abstract class ActivityMyFavoriteBinding extends ViewDataBinding {
    @NonNull
    public final ActionbarBackTopBinding actionbarBackTop;
    @NonNull
    public final TextView tvFirst;
    @NonNull
    public final TextView tvSecond;
    @NonNull
    public final TextView tvThird;
    @NonNull
    public final TextView tvFourth;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager vpContent;
    /**
     * Read by getViewModel and written by the subclass's setViewModel.
     */
    @Bindable
    public MyFavoriteViewModel mViewModel;

    /**
     * Each view argument is stored as given and is final; _localFieldCount goes to ViewDataBinding
     * as the number of observable slots the subclass will use.
     */
    public ActivityMyFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ActionbarBackTopBinding actionbarBackTop
        , TextView tvFirst
        , TextView tvSecond
        , TextView tvThird
        , TextView tvFourth
        , TabLayout tabLayout
        , ViewPager vpContent
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionbarBackTop = actionbarBackTop;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
        this.tvFourth = tvFourth;
        this.tabLayout = tabLayout;
        this.vpContent = vpContent;
    }

    public abstract void setViewModel(@Nullable MyFavoriteViewModel viewModel);

    @Nullable
    public MyFavoriteViewModel getViewModel() {
        return mViewModel;
    }
}
