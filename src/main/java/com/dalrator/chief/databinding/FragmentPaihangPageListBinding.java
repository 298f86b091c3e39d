package com.dalrator.chief.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalrator.chief.baseui.paihang.list.PaiHangPageListViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * Declares the views and bindable variables of this list layout. The Impl subclass finds the views
 * in the inflated tree and writes the variables.
 */
public abstract class FragmentPaihangPageListBinding extends ViewDataBinding {

    @Bindable
    public PaiHangPageListViewModel viewModel;

    @Bindable
    public BindingRecyclerViewAdapter adapter;

    @NonNull
    public final ImageView imgLoading;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView tvEmpty;

    /**
     * The view arguments come from binding slots the subclass resolved. localFieldCount sizes the
     * table of observables the subclass may register.
     */
    public FragmentPaihangPageListBinding(Object dataBindingComponent, View root, int localFieldCount, ImageView imgLoading, SmartRefreshLayout refreshLayout, TextView tvEmpty) {
        super(dataBindingComponent, root, localFieldCount);
        this.imgLoading = imgLoading;
        this.refreshLayout = refreshLayout;
        this.tvEmpty = tvEmpty;
    }
}
