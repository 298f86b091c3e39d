/*
 * Stores each view passed to the constructor and, where an alias exists, stores the same argument
 * in a second field. A pair such as typeList and recyclerViewThird is therefore one object, and a
 * change made through either name shows through the other. The fields are final and set only here,
 * while the bindable variables are plain public fields with no setter in this class, so assigning
 * them directly marks nothing dirty.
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

import com.elnedor.mchet.generalui.select.SelectChannelAdapter;
import com.elnedor.mchet.generalui.select.SelectPageViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * Declares the views and the three bindable variables of this layout. The subclass that fills
 * these fields decides which variables a rebind reads and in what order. The Impl and
 * SelectPageFragment reach several views under a second name (for example channelList and areaList
 * are the channel list, linearLayout the expanded bar).
 */
public abstract class FragmentSelectPageBinding extends ViewDataBinding {

    @Bindable
    public SelectPageViewModel mViewModel;

    @Bindable
    public BindingRecyclerViewAdapter bindingAdapter;

    @Bindable
    public SelectChannelAdapter channelAdapter;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final RecyclerView recyclerViewFirst;

    @NonNull
    public final RecyclerView recyclerViewSecond;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final ImageView imageViewFirst;

    @NonNull
    public final ImageView imageViewSecond;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final RecyclerView recyclerViewThird;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView textViewFirst;

    @NonNull
    public final TextView textViewSecond;

    @NonNull
    public final TextView textViewThird;

    @NonNull
    public final View viewExtra;

    // the same views under the names the Impl and SelectPageFragment use
    @NonNull
    public final RecyclerView areaList;
    @NonNull
    public final RecyclerView channelList;
    @NonNull
    public final RecyclerView sortTabList;
    @NonNull
    public final RecyclerView typeList;
    @NonNull
    public final ImageView loadingImage;
    @NonNull
    public final ImageView listLoadingImage;
    @NonNull
    public final LinearLayout expandedBar;
    @NonNull
    public final RelativeLayout collapsedBar;
    @NonNull
    public final TextView titleText;

    /**
     * The order of these parameters is the contract with callers; the types do not catch a swap
     * among the three RecyclerView or the three TextView arguments.
     */
    public FragmentSelectPageBinding(Object dataBindingComponent, View root, int localFieldCount, AppBarLayout appBarLayout, RecyclerView recyclerViewFirst, RecyclerView recyclerViewSecond, CollapsingToolbarLayout collapsingToolbar, ImageView imageViewFirst, ImageView imageViewSecond, LinearLayout linearLayout, SmartRefreshLayout refreshLayout, RelativeLayout relativeLayout, RecyclerView recyclerViewThird, Toolbar toolbar, TextView textViewFirst, TextView textViewSecond, TextView textViewThird, View viewExtra) {
        super(dataBindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.recyclerViewFirst = recyclerViewFirst;
        this.recyclerViewSecond = recyclerViewSecond;
        this.collapsingToolbar = collapsingToolbar;
        this.imageViewFirst = imageViewFirst;
        this.imageViewSecond = imageViewSecond;
        this.linearLayout = linearLayout;
        this.refreshLayout = refreshLayout;
        this.relativeLayout = relativeLayout;
        this.recyclerViewThird = recyclerViewThird;
        this.toolbar = toolbar;
        this.textViewFirst = textViewFirst;
        this.textViewSecond = textViewSecond;
        this.textViewThird = textViewThird;
        this.viewExtra = viewExtra;
        // areaList and channelList are both recyclerViewFirst, so an adapter set through one
        // replaces the adapter seen through the other.
        this.areaList = recyclerViewFirst;
        this.channelList = recyclerViewFirst;
        // Each alias is assigned after its original and from the same argument: sortTabList is
        // recyclerViewSecond and typeList is recyclerViewThird.
        this.sortTabList = recyclerViewSecond;
        this.typeList = recyclerViewThird;
        // The two loading images follow the order imageViewFirst then imageViewSecond; swapping
        // these lines would move each name to the other image.
        this.loadingImage = imageViewFirst;
        this.listLoadingImage = imageViewSecond;
        // expandedBar is the LinearLayout and collapsedBar the RelativeLayout; titleText is
        // textViewFirst, while textViewSecond, textViewThird and viewExtra have no alias.
        this.expandedBar = linearLayout;
        this.collapsedBar = relativeLayout;
        this.titleText = textViewFirst;
    }
}
