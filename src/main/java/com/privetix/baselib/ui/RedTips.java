/*
 * A tip banner inflated from a layout resource that starts hidden and is shown with a text
 * resource and a duration. show makes it visible and starts at most one HideTimerThread while
 * timerRunning is false. hide makes it gone and resets the duration to zero. The HideHandler, the
 * timer thread and the click listener each receive this instance; nothing in this class clears
 * timerRunning.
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

public class RedTips extends RelativeLayout {

    private TextView label;
    private boolean shown;
    int duration;
    boolean timerRunning;
    Handler handler;

    public RedTips(Context context) {
        this(context, null);
    }

    public RedTips(Context context, AttributeSet attrs) {
        // The two-argument constructor passes -1 as the default style.
        this(context, attrs, -1);
    }

    public RedTips(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        shown = false;
        timerRunning = false;
        handler = new HideHandler(this);
        // Index 0 of the User styleable can replace the default tips layout.
        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.User);
        int res = a.getResourceId(0, Layouts.baselib_com_redtips);
        setLayout(res);
        a.recycle();
        // Hidden at runtime but left visible in the layout editor.
        if (!isInEditMode()) {
            setVisibility(View.GONE);
        }
    }

    public void hide() {
        if (shown) {
            setVisibility(View.GONE);
            shown = false;
            // Calling hide while already hidden leaves the state unchanged.
            duration = 0;
        }
    }

    /**
     * While the banner is already shown, a second call only replaces the text and the stored
     * duration; it does not restart visibility or start a second timer.
     */
    public void show(int textId, int duration) {
        label.setText(textId);
        this.duration = duration;
        if (!shown) {
            setVisibility(View.VISIBLE);
            shown = true;
            // This guard keeps a second timer thread from starting while one is marked as running.
            if (!timerRunning) {
                timerRunning = true;
                (new HideTimerThread(this)).start();
            }
        }
    }

    /**
     * The layout must contain a TextView with the tips id, because show writes to it. The click
     * listener is attached to the whole banner, not only to the label.
     */
    public void setLayout(int layoutResID) {
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                layoutResID,
                this, true);

        label = (TextView) findViewById(Ids.tips);

        setOnClickListener(new RedTipsClickListener(this));
    }

}
