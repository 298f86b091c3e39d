package com.elnedor.mchet.generalui.wu.downz.complete;

import app.check.Preconditions;

import android.app.Application;

import com.afoot.own.foot.BaseFootViewModel;

public final class MyDownZCompleteViewModel
        extends BaseFootViewModel {
    public MyDownZCompleteViewModel(Application application) {
        super(application);
        // A null application fails here by name, right after the base constructor.
        Preconditions.checkParameterIsNotNull(application, "application");
    }
}
