/*
 * Inflates the floating cling layout into this frame and attaches a click handler to its iv_tv
 * view. Only the one-argument constructor runs init; the attribute-set constructor leaves the
 * frame empty.
 */
package com.elnedor.mchet.widget.floatUtil;

import android.content.Context;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.View;
import android.widget.FrameLayout;

import com.jiandan.ji.R;

public class FloatClingPlayView extends FrameLayout {



    public FloatClingPlayView(Context context) {
        super(context);
        init(context);
    }

    public FloatClingPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public void init(Context context) {
        inflateLayout(context);
        findViewById(R.id.iv_tv).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

    }
    /**
     * Public so that a subclass can supply a different layout to inflateLayout.
     */
    public int getLayoutId() {
        return R.layout.layout_cling_float;
    }
    public void inflateLayout(Context context) {
        try {
            // The layout is attached directly to this frame; if inflation fails, the frame stays
            // empty.
            inflate(context, getLayoutId(), this);
        } catch (InflateException e) {

        }

    }


}
