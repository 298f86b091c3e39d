/*
 * Declares the abstract binding for the arrange list fragment: two bindable variables, a view
 * model and a list adapter, plus three views that a subclass pulls from its mapped bindings and
 * hands to the constructor.
 */
package com.elnedor.mchet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elnedor.mchet.generalui.arrange.list.ArrangeListViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public abstract class FragmentArrangeListBinding extends ViewDataBinding {

    @Bindable
    public ArrangeListViewModel viewModel;

    @Bindable
    public BindingRecyclerViewAdapter adapter;

    @NonNull
    public final ImageView loadingImage;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView tvEmpty;

    /**
     * The three views are stored without checks; the subclass supplies them from mapped slots 8, 6
     * and 7.
     */
    public FragmentArrangeListBinding(Object dataBindingComponent, View root, int localFieldCount, ImageView loadingImage, SmartRefreshLayout refreshLayout, TextView tvEmpty) {
        super(dataBindingComponent, root, localFieldCount);
        this.loadingImage = loadingImage;
        this.refreshLayout = refreshLayout;
        this.tvEmpty = tvEmpty;
    }
}
