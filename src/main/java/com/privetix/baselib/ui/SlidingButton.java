/*
 * A two-state switch whose slider button sits at one end when unchecked and at the other when
 * checked. Orientation is read from index 0 of the CSeekbar styleable and chooses the default
 * horizontal or vertical layout, which index 0 of the User styleable can override. The initial
 * checked state comes from the SlidingButton styleable. updateSliderPosition places the slider
 * with leftMargin when horizontal and bottomMargin when vertical, and setChecked updates the
 * position and notifies one listener. The touch and global-layout listeners each receive this
 * instance.
 */
package com.privetix.baselib.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.privetix.baselib.Ids;
import com.privetix.baselib.Layouts;
import com.privetix.baselib.Styleables;

public class SlidingButton extends RelativeLayout {
    Button slider;
    RelativeLayout.LayoutParams sliderParams;
    boolean horizontal;
    private boolean checked;
    boolean touchEnabled;
    private CheckedChangeListener listener;

    public SlidingButton(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SlidingButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        horizontal = true;
        checked = false;
        touchEnabled = false;

        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.CSeekbar);
        boolean orientation = a.getBoolean(0, true);

        // The orientation flag chooses which default layout is inflated, so it must be read before
        // res is resolved.
        int defaultResource = Layouts.baselib_com_slidingbutton_h_recordtype;

        if (!orientation) {
            defaultResource = Layouts.baselib_com_slidingbutton_v_recordtype;
        }

        TypedArray a1 = context.obtainStyledAttributes(attrs, Styleables.User);
        int res = a1.getResourceId(0, defaultResource);

        TypedArray a2 = context.obtainStyledAttributes(attrs, Styleables.SlidingButton);
        boolean isChecked = a2.getBoolean(0, false);

        setOrientation(orientation);
        setLayout(res);
        // The initial state is assigned directly, so no listener fires and the slider does not
        // move yet; onSizeChanged places it once the size is known.
        checked = isChecked;

        a1.recycle();
        a.recycle();
        a2.recycle();

    }

    private void bindListeners() {
        slider.setOnTouchListener(new SlidingTouchListener(this));

        getViewTreeObserver().addOnGlobalLayoutListener(new SlidingLayoutListener(this));
    }

    /**
     * sliderParams is the slider's own LayoutParams object from setLayout, changed in place and
     * then set again. For example, a horizontal width of 120 with a slider of 40 gives leftMargin
     * 80 when checked and 0 when unchecked. Only the axis in use is written.
     */
    final void updateSliderPosition() {
        if (this.checked) {
            if (horizontal) {
                sliderParams.leftMargin = getWidth() - slider.getWidth();
            } else {
                sliderParams.bottomMargin = (getHeight() - slider
                        .getHeight());
            }
        } else {
            if (horizontal) {
                sliderParams.leftMargin = 0;
            } else {
                sliderParams.bottomMargin = 0;
            }
        }

        slider.setLayoutParams(sliderParams);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateSliderPosition();
    }

    /**
     * The listener is called only on a real change and after the slider has moved.
     */
    public void setChecked(boolean checked) {
        if (checked != this.checked) {
            this.checked = checked;
            updateSliderPosition();

            if (this.listener != null)
                this.listener.onCheckedChanged();
        }
    }

    /**
     * The layout must contain a Button with the slider id whose parent is a RelativeLayout,
     * because its LayoutParams are cast to that type.
     */
    public void setLayout(int layoutResID) {
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                layoutResID,
                this, true);

        slider = (Button) findViewById(Ids.slider);
        sliderParams = ((RelativeLayout.LayoutParams) slider.getLayoutParams());

        bindListeners();
    }

    public void setOnCheckedChangeListener(CheckedChangeListener listener) {
        this.listener = listener;
    }

    /**
     * This only records the flag; the layout inflated in the constructor is not changed.
     */
    public void setOrientation(boolean horizontal) {
        this.horizontal = horizontal;
    }
}
