package com.privetix.jallevo.presentation.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The root of the splash-ad screen (activity_baidu_splash), written from its user
 * (RSplashActivity); a plain RelativeLayout.
 */
public class TouchControlRelativeLayout extends RelativeLayout {

    public TouchControlRelativeLayout(Context context) {
        super(context);
    }

    public TouchControlRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
