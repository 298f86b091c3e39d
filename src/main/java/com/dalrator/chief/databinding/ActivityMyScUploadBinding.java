package com.dalrator.chief.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalrator.chief.baseui.my.mysc.MySCUploadViewModel;

public abstract class ActivityMyScUploadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView   headImageView;

  @Bindable
  public MySCUploadViewModel   mViewModel;

  /**
   * _localFieldCount is the number of observed fields a subclass registers.
   * ActivityMyScUploadBindingImpl passes 2, for name and avatar.
   */
  public ActivityMyScUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headImageView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headImageView = headImageView;
  }
}
