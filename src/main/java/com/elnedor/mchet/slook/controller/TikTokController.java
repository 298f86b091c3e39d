package com.elnedor.mchet.slook.controller;

import android.content.Context;

import com.elnedor.mchet.widget.exo.dkPlayer.controller.BaseVideoController;
import com.elnedor.mchet.widget.exo.dkPlayer.controller.IControlComponent;

import java.util.ArrayList;

/**
 * The controller of the short-drama pages. It draws nothing itself: the controls live in each
 * page's ShortTikTokView, and only the page the video is on gets the video's updates.
 */
public class TikTokController extends BaseVideoController {

    public TikTokController(Context context) {
        super(context);
    }

    /**
     * Gives the video's updates to this page's view from now on (isDissociate: the view stays in
     * its page).
     */
    @Override
    public void attach(IControlComponent component, boolean isDissociate) {
        for (IControlComponent old : new ArrayList<>(components)) {
            if (old != component) {
                detach(old);
            }
        }
        super.attach(component, isDissociate);
    }
}
