package app.base.module.display;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * A popup of the detail screen; the screen dismisses it when it rotates.
 */
public class CacheHelper extends PopupWindow {

    public CacheHelper(Context context) {
        super(context);
    }
}
