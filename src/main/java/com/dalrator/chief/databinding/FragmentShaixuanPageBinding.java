package com.dalrator.chief.databinding;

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

import com.dalrator.chief.baseui.shaixuan.ShaiXuanChannelAdapter;
import com.dalrator.chief.baseui.shaixuan.ShaiXuanPageViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * Declares the views and the three bindable variables of this layout. The subclass that fills
 * these fields decides which variables a rebind reads and in what order.
 */
public abstract class FragmentShaixuanPageBinding extends ViewDataBinding {

    @Bindable
    public ShaiXuanPageViewModel viewModel;

    @Bindable
    public BindingRecyclerViewAdapter adapter;

    /**
     * A third variable kept beside adapter, so the two can be set independently.
     */
    @Bindable
    public ShaiXuanChannelAdapter channelAdapter;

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

    /**
     * Typed as a plain View, so only the base View API is available without a cast.
     */
    @NonNull
    public final View viewExtra;

    /**
     * Every view is stored once into a final NonNull field, with no setter afterwards. A caller
     * must therefore have resolved every view before calling, and localFieldCount sizes the
     * subclass's table of registered observables.
     */
    public FragmentShaixuanPageBinding(Object dataBindingComponent, View root, int localFieldCount, AppBarLayout appBarLayout, RecyclerView recyclerViewFirst, RecyclerView recyclerViewSecond, CollapsingToolbarLayout collapsingToolbar, ImageView imageViewFirst, ImageView imageViewSecond, LinearLayout linearLayout, SmartRefreshLayout refreshLayout, RelativeLayout relativeLayout, RecyclerView recyclerViewThird, Toolbar toolbar, TextView textViewFirst, TextView textViewSecond, TextView textViewThird, View viewExtra) {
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
    }
}
