/*
 * A zoom slider made of a zoom-out button, a zoom-in button and a slider button inside a
 * RelativeLayout track, all inflated from a layout resource. The slider's position comes from
 * value, where 0 is one end of the track and 1 is the other; updateSliderPosition turns value into
 * layout margins. Until getSize has read the real sizes after layout, the margins use default
 * sizes (track 200 by 24, slider 16 by 24). setLayout must run before any method that moves the
 * slider, because it looks up the child views and attaches the listeners. The touch, click and
 * global-layout listeners each receive this instance.
 */
package com.privetix.baselib.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.privetix.baselib.Ids;
import com.privetix.baselib.Layouts;
import com.privetix.baselib.Styleables;
import com.privetix.baselib.event.bus.SliderModel;

public class CSeekbar extends LinearLayout {
    private Button zoomOutButton;
    private Button zoomInButton;
    Button slider;
    private RelativeLayout midLayout;
    SliderModel sliderModel;
    View.OnTouchListener sliderTouchListener;

    int sliderParentHeight;
    int sliderParentWidth;
    int sliderWidth;
    int sliderHeight;
    float value;
    boolean horizontal;
    boolean sized;

    public CSeekbar(Context context) {
        super(context);
        // The one-argument constructor only sets defaults and inflates nothing, so setLayout must
        // be called before setValue or getSize.
        sliderParentHeight = 24;
        sliderParentWidth = 200;
        sliderWidth = 16;
        sliderHeight = 24;
        value = 0.0F;
        horizontal = true;
        sized = false;
    }

    public CSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        sliderParentHeight = 24;
        sliderParentWidth = 200;
        sliderWidth = 16;
        sliderHeight = 24;
        value = 0.0F;
        horizontal = true;
        sized = false;
        // Index 0 of the User styleable can replace the inflated layout, and the default layout is
        // used when it is absent.
        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.User);
        int res = a.getResourceId(0, Layouts.baselib_com_cseekbar);

        TypedArray a1 = context.obtainStyledAttributes(attrs, Styleables.CSeekbar);
        // Orientation is set before inflation, and it defaults to horizontal.
        setOrientation(a1.getBoolean(0, true));

        setLayout(res);

        a.recycle();
        a1.recycle();
    }

    /**
     * The slider moves along the main axis and is centred on the cross axis, which uses (a - b) >>
     * 1 because subtraction binds tighter than the shift. For example, horizontal with track 200,
     * slider 16 and value 0.5 gives leftMargin 92 and topMargin 0. Vertical is inverted, so value
     * 1 is at the top: track height 200, slider 24 and value 0.25 give topMargin 176 * 0.75 = 132.
     */
    final void updateSliderPosition() {
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) slider
                .getLayoutParams();
        if (horizontal) {
            p.leftMargin = (int) ((sliderParentWidth - sliderWidth) * value);
            p.topMargin = sliderParentHeight - sliderHeight >> 1;
        } else {
            p.topMargin = (int) ((sliderParentHeight - sliderHeight) * (1.0F - value));
            p.leftMargin = sliderParentWidth - sliderWidth >> 1;
        }
        slider.setLayoutParams(p);
    }

    private void bindListeners() {
        slider.setOnTouchListener(new SliderTouchListener(this));
        zoomOutButton.setOnClickListener(new ZoomOutClickListener(this));
        zoomInButton.setOnClickListener(new ZoomInClickListener(this));
        getViewTreeObserver().addOnGlobalLayoutListener(new SliderLayoutListener(this));
    }

    /**
     * Real sizes are only known after layout, because getWidth and getHeight return 0 before it.
     * The method re-places the slider with the measured sizes and then marks the view as sized.
     */
    final void getSize() {
        sliderWidth = slider.getWidth();
        sliderHeight = slider.getHeight();
        sliderParentWidth = midLayout.getWidth();
        sliderParentHeight = midLayout.getHeight();
        updateSliderPosition();
        sized = true;
    }

    /**
     * Created lazily, so every caller gets the same instance for the life of the view.
     */
    public SliderModel getSliderModel() {
        if (sliderModel == null) {
            sliderModel = new SliderModel();
        }
        return sliderModel;
    }

    public float getValue() {
        return value;
    }

    /**
     * Inflation attaches the children directly to this LinearLayout. The four lookups assume that
     * the layout defines all of these ids with these view types.
     */
    public void setLayout(int layoutResID) {
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                layoutResID,
                this, true);

        zoomOutButton = (Button) findViewById(Ids.btn_zoom_out);
        zoomInButton = (Button) findViewById(Ids.btn_zoom_in);

        slider = (Button) findViewById(Ids.slider);
        midLayout = (RelativeLayout) findViewById(Ids.mid_rela);
        bindListeners();
    }

    public void setOnTouchSliderListener(View.OnTouchListener sliderTouchListener)  {
        this.sliderTouchListener = sliderTouchListener;
    }

    public void setOrientation(boolean horizontal)  {
        this.horizontal = horizontal;
    }

    /**
     * Setting the current value again does nothing. Values outside 0 to 1 are not clamped and
     * place the slider beyond the ends of the track.
     */
    public void setValue(float value)  {
        if (this.value != value)  {
            this.value = value;
            updateSliderPosition();
        }
    }

}
