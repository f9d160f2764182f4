/*
 * A tip panel inflated from a layout resource that starts hidden outside the layout editor. hide
 * makes it gone, resets the duration and calls the hide listener if one is set. A ToastHandler and
 * a ToastClickListener each receive this instance. timerRunning is package-private so that code
 * receiving this instance can read or set it.
 */
package com.privetix.baselib.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privetix.baselib.Ids;
import com.privetix.baselib.Layouts;
import com.privetix.baselib.Styleables;

public class ToastTips extends RelativeLayout {
    private TextView tipsText;
    private RelativeLayout tipsContainer;
    private int duration;
    private boolean shown;
    boolean timerRunning;
    private Handler handler;

    private OnHideListener onHideListener;
    private OnShowListener onShowListener;

    public ToastTips(Context context) {
        this(context, null);
    }

    public ToastTips(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ToastTips(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        shown = false;
        timerRunning = false;
        handler = new ToastHandler(this);
        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.User);
        // Index 0 of the User styleable can replace the default layout.
        int res = a.getResourceId(0, Layouts.baselib_com_toasttips);
        setLayout(res);
        a.recycle();
        if (!isInEditMode()) {
            setVisibility(View.GONE);
        }
    }

    /**
     * Calling hide while already hidden neither changes state nor calls the hide listener. When
     * the panel was shown, the listener runs after the panel has become gone.
     */
    public void hide() {
        if (shown) {
            setVisibility(View.GONE);
            shown = false;
            duration = 0;
            if (onHideListener != null) {
                onHideListener.onHide();
            }
        }
    }

    /**
     * The layout must define the tips container and the tips text ids. The click listener is
     * attached to the whole panel.
     */
    public void setLayout(int layoutResID) {
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                layoutResID,
                this, true);
        tipsContainer = (RelativeLayout) findViewById(Ids.tips_container);
        tipsText = (TextView) findViewById(Ids.tips);
        setOnClickListener(new ToastClickListener(this));
    }

    public void setOnHideListener(OnHideListener onHideListener) {
        this.onHideListener = onHideListener;
    }

    public void setOnShowListener(OnShowListener onShowListener) {
        this.onShowListener = onShowListener;
    }

}
