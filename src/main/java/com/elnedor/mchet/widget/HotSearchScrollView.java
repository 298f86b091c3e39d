package com.elnedor.mchet.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The home search bar's hot-search ticker: shows the given words one after another, switching
 * every few seconds once started.
 */
public class HotSearchScrollView extends AppCompatTextView {

    private static final long INTERVAL_MS = 3000L;

    private final List<String> words = new ArrayList<>();
    private int index;
    private boolean scrolling;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!scrolling || words.isEmpty()) {
                return;
            }
            index = (index + 1) % words.size();
            setText(words.get(index));
            postDelayed(this, INTERVAL_MS);
        }
    };

    public HotSearchScrollView(Context context) {
        super(context);
    }

    public HotSearchScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HotSearchScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces the words and shows the first one.
     */
    public void setList(List<String> list) {
        words.clear();
        if (list != null) {
            words.addAll(list);
        }
        index = 0;
        setText(words.isEmpty() ? "" : words.get(0));
    }

    /**
     * Starts switching words; calling it again restarts the interval.
     */
    public void startScroll() {
        scrolling = true;
        removeCallbacks(next);
        postDelayed(next, INTERVAL_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        scrolling = false;
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
