/*
 * Declares the detect-result layout's views and its two bindable variables as an abstract base. A
 * subclass locates the views, passes them to the constructor to be held in final fields, and
 * supplies the rebind logic that reads viewModel.
 */
package com.elnedor.mchet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elnedor.mchet.generalui.wu.detect.content.MyDetectResultViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public abstract class FragmentMyDetectResultBinding extends ViewDataBinding {

    /**
     * Public and writable; setting it through the subclass setter marks the binding dirty, while
     * assigning the field directly schedules no rebind.
     */
    @Bindable
    public MyDetectResultViewModel viewModel;

    @Bindable
    public BindingRecyclerViewAdapter adapter;

    @NonNull
    public final ImageView imgLoading;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvFirst;

    @NonNull
    public final TextView tvSecond;

    @NonNull
    public final TextView tvEmpty;

    /**
     * localFieldCount is the number of observable slots the base class tracks for this binding.
     */
    public FragmentMyDetectResultBinding(Object dataBindingComponent, View root, int localFieldCount, ImageView imgLoading, SmartRefreshLayout refreshLayout, RecyclerView recyclerView, TextView tvFirst, TextView tvSecond, TextView tvEmpty) {
        super(dataBindingComponent, root, localFieldCount);
        this.imgLoading = imgLoading;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvEmpty = tvEmpty;
    }
}
