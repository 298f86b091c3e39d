package com.elnedor.mchet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elnedor.mchet.generalui.wu.syvarix.MySyvaRixViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * Base binding for the watch-history screen. It holds the included toolbar binding, the list
 * view and the two bindable variables that the concrete subclass fills in.
 */
public abstract class ActivityMySyvaRixBinding extends ViewDataBinding {
  @NonNull
  public final ActionbarBackTopBinding actionbarBackTop;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public MySyvaRixViewModel mViewModel;

  @Bindable
  public BindingRecyclerViewAdapter mAdapter;

  /**
   * The recycler view is captured by binding tag and passed in here, so the field is final.
   */
  public ActivityMySyvaRixBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionbarBackTopBinding actionbarBackTop, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbarBackTop = actionbarBackTop;
    this.recyclerView = recyclerView;
  }
}
