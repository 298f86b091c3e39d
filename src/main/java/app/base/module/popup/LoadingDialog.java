/*
 * Builds a centred vertical layout with a spinner and a fixed loading text, padded by 16 dp on
 * every side, as the content of a plain Dialog.
 */
package app.base.module.popup;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small "loading" dialog (spinner and text) shown while the detail screen waits for an answer.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Converts 16 dp to pixels; at density 3 this is 48.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("加载中...");
        layout.addView(text);
        setContentView(layout);
        // Only touches outside are kept from closing it; back is not blocked here.
        setCanceledOnTouchOutside(false);
    }
}
