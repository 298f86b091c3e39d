/*
 * Wraps a caller's view in a title-less Dialog with a transparent window, so only the view's own
 * background and shape show; createDialog and createAlertDialog both pass straight through to
 * create.
 */
package app.base.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

/**
 * A plain dialog around a caller-inflated view (create / createDialog / createAlertDialog).
 * With cancelable false, outside taps and back do not close it.
 */
public final class DialogFactory {

    private DialogFactory() {
    }

    public static Dialog create(Context context, View view, boolean cancelable) {
        Dialog dialog = new Dialog(context);
        // requestWindowFeature has to run before setContentView, because the platform throws once
        // content has been set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            // Replaces the theme's window background so only the inflated view's own drawing is
            // visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return dialog;
    }

    public static Dialog createDialog(Context context, View view, boolean cancelable) {
        return create(context, view, cancelable);
    }

    public static Dialog createAlertDialog(Context context, View view, boolean cancelable) {
        return create(context, view, cancelable);
    }
}
