/*
 * Each constructor runs init, which takes the right compound drawable from the layout, sizes it to
 * its intrinsic bounds and keeps it in clearIcon. A text watcher puts the icon in the right slot
 * or removes it as the text goes between empty and non-empty, and the other three slots stay as
 * they are. onTouchEvent treats a finger lifted over the icon's width at the right edge as a tap
 * on it.
 */
package com.elnedor.mchet.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A search box whose right-hand drawable (android:drawableRight, when the layout gives one) shows
 * only while there is text, and clears the text when tapped.
 */
public class ClearableEditTexUtil extends AppCompatEditText {

    private Drawable clearIcon;

    public ClearableEditTexUtil(Context context) {
        super(context);
        init();
    }

    public ClearableEditTexUtil(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearableEditTexUtil(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Index 2 is the right drawable. Without one, clearIcon stays null and touches are never
        // intercepted.
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon != null) {
            // setCompoundDrawables draws with the bounds already set on the drawable, so they are
            // fixed here once.
            clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        }
        showClearIcon(length() > 0);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                showClearIcon(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void showClearIcon(boolean show) {
        Drawable[] d = getCompoundDrawables();
        setCompoundDrawables(d[0], d[1], show ? clearIcon : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clearIcon != null && event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clearIcon.getBounds().width()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
