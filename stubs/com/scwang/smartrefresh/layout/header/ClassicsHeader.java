// Stand-in for SmartRefreshLayout 1.x's ClassicsHeader (not served by any registry): the header
// view that callers hand to SmartRefreshLayout.setRefreshHeader. In this replacement the layout
// shows its own spinner, so the header only carries the constructor that the callers use.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.widget.LinearLayout;

public class ClassicsHeader extends LinearLayout {
    public ClassicsHeader(Context context) {
        super(context);
    }
}
