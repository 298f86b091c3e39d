/*
 * Abstract data binding base for one layout. It holds the bindable adapter and view model slots,
 * plus final references to the loading image, the refresh layout and the empty text view. A
 * subclass supplies those views through the constructor.
 */
package com.elnedor.mchet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityMyGLookSourceBinding extends ViewDataBinding {

    @Bindable
    public me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter mAdapter;
    @Bindable
    public com.elnedor.mchet.generalui.glook.ly.MyGLookSourceViewModel mViewModel;
    @NonNull
    public final ImageView imgLoading;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView tvEmpty;

    /**
     * Subclasses pass the three views already found in the inflated layout. _localFieldCount sizes
     * how many observables the base class can track.
     */
    public ActivityMyGLookSourceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView img
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
        , android.widget.TextView tvEmpty
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgLoading = img;
        this.refreshLayout = refreshLayout;
        this.tvEmpty = tvEmpty;
    }

}
