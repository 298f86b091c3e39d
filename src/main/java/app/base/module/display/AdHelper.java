package app.base.module.display;

import app.core.common.callback.AdCallback;

/**
 * Holds the callback of an ad of the detail screen; the screen clears it when it closes.
 */
public class AdHelper {

    public AdCallback callback;
}
