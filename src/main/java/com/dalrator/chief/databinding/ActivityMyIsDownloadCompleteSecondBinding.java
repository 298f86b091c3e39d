package com.dalrator.chief.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalrator.chief.baseui.download.downloadcomplete.second.MyIsDownloadCompleteSecondViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * Base binding for the second download-complete screen. It holds only the included toolbar binding
 * and the two bindable variables.
 */
public abstract class ActivityMyIsDownloadCompleteSecondBinding extends ViewDataBinding {
  @NonNull
  public final ActionbarBackTopBinding actionbarBackTop;

  @Bindable
  public MyIsDownloadCompleteSecondViewModel mViewModel;

  @Bindable
  public BindingRecyclerViewAdapter mAdapter;

  /**
   * The included toolbar binding is resolved before this runs and is stored once as a final field.
   */
  public ActivityMyIsDownloadCompleteSecondBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ActionbarBackTopBinding actionbarBackTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbarBackTop = actionbarBackTop;
  }
}
