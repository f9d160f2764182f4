// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout), which no
// registry serves. A small working replacement built on androidx SwipeRefreshLayout: pulling the
// content down starts a refresh and calls the OnRefreshListener; finishRefresh ends it. It holds
// only the members that the project's files call.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    private ClassicsHeader refreshHeader;
    private boolean enableLoadMore = true;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // SwipeRefreshLayout's own OnRefreshListener is inherited under the same simple name, so this
    // one is named in full.
    /** The listener is called with this layout when a pull passes the header height. */
    public void setOnRefreshListener(
            final com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        if (listener == null) {
            super.setOnRefreshListener(null);
            return;
        }
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh(SmartRefreshLayout.this);
            }
        });
    }

    /** The pull distance, in pixels, that starts a refresh. */
    public void setHeaderHeight(float height) {
        setDistanceToTriggerSync((int) height);
    }

    /** Kept for the callers; the refresh is shown by the layout's own spinner. */
    public void setRefreshHeader(ClassicsHeader header) {
        refreshHeader = header;
    }

    /** This replacement has no load-more footer: pulling up never loads more. */
    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    /** Ends a running refresh. */
    public void finishRefresh() {
        setRefreshing(false);
    }
}
