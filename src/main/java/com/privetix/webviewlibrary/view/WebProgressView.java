package com.privetix.webviewlibrary.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.welretra.webclient.view.DefaultWebProgressView;

/**
 * The H5 pages' loading bar, with the layout params it asks its host for (null for the host's
 * own).
 */
public class WebProgressView extends DefaultWebProgressView {

    private final FrameLayout.LayoutParams layoutParams;

    public WebProgressView(Context context, int progressDrawable, FrameLayout.LayoutParams layoutParams) {
        super(context, progressDrawable);
        this.layoutParams = layoutParams;
    }

    @Override
    public FrameLayout.LayoutParams offerLayoutParams() {
        return layoutParams;
    }
}
