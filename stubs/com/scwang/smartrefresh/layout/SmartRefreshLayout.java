/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which can't be had here:
 * the served 3.0.0-alpha layout under the old name.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout {
    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
