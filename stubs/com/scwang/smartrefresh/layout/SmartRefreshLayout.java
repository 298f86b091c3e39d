/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which can't be had here:
 * the served 3.0.0-alpha layout under the old name, with the shortened method names the app calls.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout {
    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** setEnableRefresh */
    public RefreshLayout ʽʽ(boolean enabled) {
        return setEnableRefresh(enabled);
    }

    /** setEnableLoadMore */
    public RefreshLayout ʽʿ(boolean enabled) {
        return setEnableLoadMore(enabled);
    }

    /** setRefreshFooter */
    public RefreshLayout ʽⁱ(RefreshFooter footer) {
        return setRefreshFooter(footer);
    }

    /** setRefreshHeader */
    public RefreshLayout ʽᵢ(RefreshHeader header) {
        return setRefreshHeader(header);
    }

    /** setOnRefreshListener */
    public RefreshLayout ʽﹶ(OnRefreshListener listener) {
        return setOnRefreshListener(listener);
    }

    /** setOnLoadMoreListener */
    public RefreshLayout ʽᐧ(OnLoadMoreListener listener) {
        return setOnLoadMoreListener(listener);
    }

    /** autoRefresh */
    public boolean ˉ() {
        return autoRefresh();
    }

    /** finishRefresh */
    public RefreshLayout י() {
        return finishRefresh();
    }

    /** finishLoadMore */
    public RefreshLayout ﾞ() {
        return finishLoadMore();
    }

    /** finishLoadMoreWithNoMoreData */
    public RefreshLayout ʼ() {
        return finishLoadMoreWithNoMoreData();
    }

    /** setNoMoreData */
    public RefreshLayout ʽـ(boolean noMoreData) {
        return setNoMoreData(noMoreData);
    }
}
