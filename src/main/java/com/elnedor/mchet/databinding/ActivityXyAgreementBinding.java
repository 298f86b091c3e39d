package com.elnedor.mchet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_xy_agreement.xml: the views the screen code reaches by name.
 */
public abstract class ActivityXyAgreementBinding extends ViewDataBinding {

    public ActivityXyAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
