/*
 * Builds a loading dialog entirely in code: a vertical box with a spinner and a white message on a
 * rounded, dark, partly see-through background. getInstance makes a new dialog on every call and
 * does not show it, so the caller calls show and keeps the reference to dismiss it later.
 */
package com.afoot.own.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Small loading dialog: a spinner with an optional message below it.
 */
public class CustomProgressDialog extends Dialog {

    public CustomProgressDialog(Context context) {
        super(context);
    }

    /**
     * Builds a new dialog showing message (no text when empty). cancelable decides whether back
     * closes it; cancelListener is told when it does.
     */
    public static CustomProgressDialog getInstance(Context context, String message, boolean cancelable,
                                                   DialogInterface.OnCancelListener cancelListener) {
        CustomProgressDialog dialog = new CustomProgressDialog(context);
        // 16dp converted to pixels for the screen density, e.g. 48 px at density 3. Half of it
        // becomes the corner radius and the gap above the text.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        // ARGB colour: alpha 0xCC over black, so the background behind the box still shows
        // faintly.
        background.setColor(0xCC000000);
        background.setCornerRadius(pad / 2f);
        content.setBackground(background);
        content.addView(new ProgressBar(context));
        TextView messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setPadding(0, pad / 2, 0, 0);
        if (TextUtils.isEmpty(message)) {
            // GONE rather than INVISIBLE, so an empty or null message leaves no blank space under
            // the spinner.
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setText(message);
        }
        content.addView(messageView);
        // Must precede setContentView, because requesting a window feature after content has been
        // set throws.
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        if (dialog.getWindow() != null) {
            // The transparent window lets only the rounded box show, without the default dialog
            // frame.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.setCancelable(cancelable);
        // Touching outside never closes the dialog; only back can, and only when cancelable is
        // true.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(cancelListener);
        return dialog;
    }
}
