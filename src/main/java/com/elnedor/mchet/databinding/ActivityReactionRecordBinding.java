/*
 * Declares the base binding for the reaction-record layout. It keeps the included back-top toolbar
 * binding and the tvEmpty text view handed in by the subclass constructor, plus bindable
 * view-model and adapter fields that ActivityReactionRecordBindingImpl sets. _localFieldCount is
 * passed on unchanged; the subclass uses 5.
 */
package com.elnedor.mchet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elnedor.mchet.generalui.wu.fkreaction.viewmodel.ReactionRecordViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public abstract class ActivityReactionRecordBinding extends ViewDataBinding {
  @NonNull
  public final ActionbarBackTopBinding actionbarBackTop;

  @NonNull
  public final TextView tvEmpty;

  @Bindable
  public ReactionRecordViewModel mViewModel;

  @Bindable
  public BindingRecyclerViewAdapter mAdapter;

  public ActivityReactionRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionbarBackTopBinding actionbarBackTop, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbarBackTop = actionbarBackTop;
    this.tvEmpty = tvEmpty;
  }
}
