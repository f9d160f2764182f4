// Stand-in for SwipeMenuListView (com.baoyz.swipemenulistview), which no registry serves. The
// project's files only place it in layouts and call no member of its own, so it is the plain
// ListView it extends: no swipe menu is ever created for it.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class SwipeMenuListView extends ListView {
    public SwipeMenuListView(Context context) {
        super(context);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
