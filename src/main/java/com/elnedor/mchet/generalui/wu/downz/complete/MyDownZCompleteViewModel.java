package com.elnedor.mchet.generalui.wu.downz.complete;

import app.check.Preconditions;

import android.app.Application;

import com.afoot.own.foot.BaseFootViewModel;

public final class MyDownZCompleteViewModel
        extends BaseFootViewModel {
    public MyDownZCompleteViewModel(Application application) {
        // A null application fails here by name, before the base constructor runs.
        Preconditions.checkParameterIsNotNull(application, "application");
        super(application);
    }
}
