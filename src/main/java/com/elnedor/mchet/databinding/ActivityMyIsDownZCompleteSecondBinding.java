/*
 * Abstract data binding base for a layout with an included toolbar layout. It keeps the bindable
 * view model and adapter slots and a final reference to the included ActionbarBackTopBinding. The
 * constructor stores that reference after the base constructor records the local field count.
 */
package com.elnedor.mchet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elnedor.mchet.generalui.wu.downz.downcomplete.second.MyIsDownZCompleteSecondViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public abstract class ActivityMyIsDownZCompleteSecondBinding extends ViewDataBinding {
  @NonNull
  public final ActionbarBackTopBinding actionbarBackTop;

  @Bindable
  public MyIsDownZCompleteSecondViewModel mViewModel;

  @Bindable
  public BindingRecyclerViewAdapter mAdapter;

  public ActivityMyIsDownZCompleteSecondBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ActionbarBackTopBinding actionbarBackTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbarBackTop = actionbarBackTop;
  }
}
