/*
 * Declares the abstract data binding for the select content page. It holds fourteen view
 * references that a subclass passes to the constructor and eight more final fields that alias some
 * of them. The constructor stores each view under its layout-derived name and again under its
 * alias, so code using either name reaches the same object. No setter for the three bindable
 * variables appears here.
 */
package com.elnedor.mchet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elnedor.mchet.generalui.select.activity.SelectContentPageAdapter;
import com.elnedor.mchet.generalui.select.activity.SelectContentPageViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * Holds the select content page's views with ids and its three layout variables. Subclasses map
 * the views and set the variables. The screen and the Impl reach several views under a second name
 * (for example recyclerView is the channel filter list, linearLayout the expanded bar).
 */
public abstract class ActivitySelectContentPageBinding extends ViewDataBinding {
    // variables
    @Bindable
    public BindingRecyclerViewAdapter mItemAdapter;
    /**
     * Assigning these public variable fields directly calls neither notifyPropertyChanged nor
     * requestRebind, so only code that does so itself will schedule a rebind.
     */
    @Bindable
    public SelectContentPageAdapter mPageAdapter;
    @Bindable
    public SelectContentPageViewModel mViewModel;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView recyclerViewSecond;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final ImageView imageViewHeader;
    @NonNull
    public final ImageView imageViewIcon;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final RecyclerView recyclerViewList;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView textViewFilter;
    @NonNull
    public final TextView textViewAction;
    // the same views under the names the Impl and SelectContentPageActivity use
    @NonNull
    public final RecyclerView channelFilterRecycler;
    /**
     * This alias and the ones around it hold the identical reference as their layout-named
     * counterparts, not copies. There is no second view to keep in sync, and because both names
     * are final neither can be repointed.
     */
    @NonNull
    public final RecyclerView sortFilterRecycler;
    @NonNull
    public final RecyclerView typeRecycler;
    @NonNull
    public final ImageView ivLoading;
    @NonNull
    public final ImageView ivContentLoading;
    @NonNull
    public final LinearLayout expandedBar;
    @NonNull
    public final RelativeLayout collapsedBar;
    @NonNull
    public final TextView tvTitle;

    /**
     * Parameter order, not field order, decides where each view lands: appBarLayout, recyclerView,
     * recyclerViewSecond, collapsingToolbar, two ImageViews, linearLayout, refreshLayout,
     * relativeLayout, recyclerViewList, toolbar, then three TextViews. Same-typed neighbours, such
     * as the three RecyclerViews, still compile if swapped, but then the filter and type lists
     * trade places.
     */
    public ActivitySelectContentPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout
        , RecyclerView recyclerView
        , RecyclerView recyclerViewSecond
        , CollapsingToolbarLayout collapsingToolbar
        , ImageView imageViewHeader
        , ImageView imageViewIcon
        , LinearLayout linearLayout
        , SmartRefreshLayout refreshLayout
        , RelativeLayout relativeLayout
        , RecyclerView recyclerViewList
        , Toolbar toolbar
        , TextView titleView
        , TextView textViewFilter
        , TextView textViewAction
    ) {
        // The super call must come first; _localFieldCount tells ViewDataBinding how many
        // observable listener slots to reserve.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.recyclerView = recyclerView;
        this.recyclerViewSecond = recyclerViewSecond;
        this.collapsingToolbar = collapsingToolbar;
        this.imageViewHeader = imageViewHeader;
        this.imageViewIcon = imageViewIcon;
        this.linearLayout = linearLayout;
        this.refreshLayout = refreshLayout;
        this.relativeLayout = relativeLayout;
        this.recyclerViewList = recyclerViewList;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.textViewFilter = textViewFilter;
        this.textViewAction = textViewAction;
        // The aliases are assigned from the same parameters, so after construction
        // channelFilterRecycler == recyclerView and tvTitle == titleView both hold.
        this.channelFilterRecycler = recyclerView;
        this.sortFilterRecycler = recyclerViewSecond;
        this.typeRecycler = recyclerViewList;
        this.ivLoading = imageViewHeader;
        this.ivContentLoading = imageViewIcon;
        this.expandedBar = linearLayout;
        this.collapsedBar = relativeLayout;
        this.tvTitle = titleView;
    }
}
