/*
 * Holds one observable showAd flag, starting true, for a layout binding to read; callers change it
 * through the field or getShowAd.
 */
package com.elnedor.mchet.generalui.lauch.ad;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.afoot.own.foot.BaseFootViewModel;

public final class SplashLauchTDViewModel extends BaseFootViewModel  {

    public ObservableField<Boolean> showAd = new ObservableField<>(true);

    public SplashLauchTDViewModel(Application application) {
        super(application);
    }

    public final ObservableField<Boolean> getShowAd() {
        return this.showAd;
    }

}
