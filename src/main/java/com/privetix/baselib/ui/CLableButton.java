/*
 * A Button that installs a PressTouchListener on itself from every constructor and can switch its
 * background between normal, pressed and disabled drawable resources. Each apply method changes
 * the background only when its resource id is above zero, and the ids start at -1, which counts as
 * unset. setDisbale records the flag and then shows either the disabled or the normal background.
 */
package com.privetix.baselib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class CLableButton extends Button {
    /**
     * A resource id of zero or below means no background swap for this state.
     */
    private int normalBackgroundRes = -1;
    private int pressedBackgroundRes = -1;
    private int disabledBackgroundRes = -1;
    boolean disabled = false;

    public CLableButton(Context context) {
        super(context);
        initListeners();
    }

    public CLableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListeners();
    }

    public CLableButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initListeners();
    }

    private void initListeners() {
        setOnTouchListener(new PressTouchListener(this));
    }

    public void applyPressedBackground() {
        if (pressedBackgroundRes > 0) {
            setBackgroundResource(pressedBackgroundRes);
        }
    }

    public void applyNormalBackground() {
        if (normalBackgroundRes > 0) {
            setBackgroundResource(normalBackgroundRes);
        }
    }

    public void applyDisabledBackground() {
        if (disabledBackgroundRes > 0) {
            setBackgroundResource(disabledBackgroundRes);
        }
    }

    /**
     * Only the flag and the background change here; setEnabled is not called, so the view still
     * takes touches and clicks.
     */
    public void setDisbale(boolean disabled) {
        this.disabled = disabled;
        if (this.disabled) {
            applyDisabledBackground();
        } else {
            applyNormalBackground();
        }
    }
}
