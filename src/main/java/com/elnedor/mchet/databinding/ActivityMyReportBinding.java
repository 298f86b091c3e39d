package com.elnedor.mchet.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elnedor.mchet.generalui.wu.scresport.MyReportViewModel;

public abstract class ActivityMyReportBinding extends ViewDataBinding {
  @NonNull
  public final ImageView   headImageView;

  @Bindable
  public MyReportViewModel   mViewModel;

  /**
   * _localFieldCount is the number of observed fields a subclass registers.
   * ActivityMyReportBindingImpl passes 2, for body and header text.
   */
  public ActivityMyReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headImageView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headImageView = headImageView;
  }
}
