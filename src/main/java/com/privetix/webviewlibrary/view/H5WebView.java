/*
 * WebView that reports each scroll change to one optional listener after the base view has handled
 * it.
 */
package com.privetix.webviewlibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class H5WebView extends WebView {

    private OnWebScrollChangeListener scrollListener;

    public H5WebView(Context context) {
        super(context);
    }

    public H5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public H5WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * l and t are the new horizontal and vertical scroll offsets, oldl and oldt the previous ones.
     */
    @Override protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null)
            scrollListener.onScrollChanged(l, t, oldl, oldt);
    }

    /**
     * Only one listener is kept; passing null removes it.
     */
    public void setOnWebScrollChangeListener(OnWebScrollChangeListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public interface OnWebScrollChangeListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
