/*
 * Same shape as the other splash model: one observable showAd flag, initially true, exposed as a
 * public field and through getShowAd.
 */
package com.elnedor.mchet.generalui.lauch.ad.another;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.afoot.own.foot.BaseFootViewModel;

public final class SplashLauchAnotherViewModel extends BaseFootViewModel {

    public ObservableField<Boolean> showAd = new ObservableField<>(true);

    public SplashLauchAnotherViewModel(Application application) {
        super(application);
    }

    public final ObservableField<Boolean> getShowAd() {
        return this.showAd;
    }

}
