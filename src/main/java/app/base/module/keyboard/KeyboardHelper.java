/*
 * One shared instance hides the input method for whichever window holds focus in the given
 * activity.
 */
package app.base.module.keyboard;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard of a screen.
 */
public final class KeyboardHelper {

    private static final KeyboardHelper INSTANCE = new KeyboardHelper();

    private KeyboardHelper() {
    }

    public static KeyboardHelper getInstance() {
        return INSTANCE;
    }

    public void hide(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With nothing focused, the decor view's token still names the activity's window, so the
        // hide request reaches it.
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
