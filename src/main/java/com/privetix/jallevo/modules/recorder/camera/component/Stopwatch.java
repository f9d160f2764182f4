/*
 * Time display built from image tiles. The layout, horizontal or vertical according to a boolean
 * attribute, holds six digit frames and two colon frames. setTime paints each frame's background
 * from one character of a time string. Characters are read from the right end, so digit1 shows the
 * last character and digit6 the eighth from the end. The two leading digits and the second colon
 * show blank tiles when both of those digits are zero.
 */
package com.privetix.jallevo.modules.recorder.camera.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.privetix.jallevo.R;
import com.privetix.jallevo.StyleableAttrs;

public class Stopwatch extends RelativeLayout {
    private FrameLayout digit1, digit2, digit3, digit4, digit5, digit6, colon1, colon2;
    /**
     * Chosen once at construction. It picks both the layout and the drawable set that setDigit
     * uses.
     */
    private boolean horizontal = true;

    public Stopwatch(Context context) {
        this(context, null, -1);
    }

    public Stopwatch(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public Stopwatch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.CSeekbar);
        // Reads index 0 of the CSeekbar attribute set and defaults to horizontal.
        horizontal = a.getBoolean(0, true);

        inflateLayout();
        a.recycle();
    }

    private void inflateLayout() {
        int layoutID = horizontal ? R.layout.com_stopwatch_h : R.layout.com_stopwatch_v;
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(layoutID, this, true);

        digit1 = (FrameLayout) findViewById(R.id.num_1);
        digit2 = (FrameLayout) findViewById(R.id.num_2);
        digit3 = (FrameLayout) findViewById(R.id.num_3);
        digit4 = (FrameLayout) findViewById(R.id.num_4);
        digit5 = (FrameLayout) findViewById(R.id.num_5);
        digit6 = (FrameLayout) findViewById(R.id.num_6);

        colon1 = (FrameLayout) findViewById(R.id.hr_1);
        colon2 = (FrameLayout) findViewById(R.id.hr_2);
    }

    /**
     * Maps the characters 0 to 9 and ':' to a drawable, using the plain set in horizontal mode and
     * the _h set otherwise. Any other character leaves the frame's background unchanged.
     */
    private void setDigit(FrameLayout fl, char c) {

        if (horizontal) {
            if (c == '0') fl.setBackgroundResource(R.drawable.num_0);
            else if (c == '1') fl.setBackgroundResource(R.drawable.num_1);
            else if (c == '2') fl.setBackgroundResource(R.drawable.num_2);
            else if (c == '3') fl.setBackgroundResource(R.drawable.num_3);
            else if (c == '4') fl.setBackgroundResource(R.drawable.num_4);
            else if (c == '5') fl.setBackgroundResource(R.drawable.num_5);
            else if (c == '6') fl.setBackgroundResource(R.drawable.num_6);
            else if (c == '7') fl.setBackgroundResource(R.drawable.num_7);
            else if (c == '8') fl.setBackgroundResource(R.drawable.num_8);
            else if (c == '9') fl.setBackgroundResource(R.drawable.num_9);
            else if (c == ':') fl.setBackgroundResource(R.drawable.num_hr);
        } else {
            if (c == '0') fl.setBackgroundResource(R.drawable.num_0_h);
            else if (c == '1') fl.setBackgroundResource(R.drawable.num_1_h);
            else if (c == '2') fl.setBackgroundResource(R.drawable.num_2_h);
            else if (c == '3') fl.setBackgroundResource(R.drawable.num_3_h);
            else if (c == '4') fl.setBackgroundResource(R.drawable.num_4_h);
            else if (c == '5') fl.setBackgroundResource(R.drawable.num_5_h);
            else if (c == '6') fl.setBackgroundResource(R.drawable.num_6_h);
            else if (c == '7') fl.setBackgroundResource(R.drawable.num_7_h);
            else if (c == '8') fl.setBackgroundResource(R.drawable.num_8_h);
            else if (c == '9') fl.setBackgroundResource(R.drawable.num_9_h);
            else if (c == ':') fl.setBackgroundResource(R.drawable.num_hr_h);
        }
    }

    public void setTime(String s) {  // 00:00:00, like this
        // For example, "01:02:03" (length 8) gives digit1='3', digit2='0', colon1=':', digit3='2',
        // digit4='0', colon2=':', digit5='1', digit6='0'. The string needs at least five
        // characters for the reads below.
        int pos = s.length();

        setDigit(digit1, s.charAt(pos - 1));
        setDigit(digit2, s.charAt(pos - 2));

        setDigit(colon1, s.charAt(pos - 3));

        setDigit(digit3, s.charAt(pos - 4));
        setDigit(digit4, s.charAt(pos - 5));

        // The hour part is drawn only when the string has more than six characters. For "02:03"
        // the hour frames keep whatever they showed before.
        if (pos > 6){
            // For "00:05:09" both hour digits are zero, so colon2, digit5 and digit6 get blank
            // tiles instead of digits.
            if (s.charAt(pos - 7) == '0' && s.charAt(pos - 8) == '0'){
                if (horizontal){
                    colon2.setBackgroundResource(R.drawable.num_hr_none);
                    digit5.setBackgroundResource(R.drawable.num_none);
                    digit6.setBackgroundResource(R.drawable.num_none);
                }else {
                    colon2.setBackgroundResource(R.drawable.num_hr_none_h);
                    digit5.setBackgroundResource(R.drawable.num_none_h);
                    digit6.setBackgroundResource(R.drawable.num_none_h);
                }
            }else {
                setDigit(colon2, s.charAt(pos - 6));

                setDigit(digit5, s.charAt(pos - 7));
                setDigit(digit6, s.charAt(pos - 8));
            }
        }
    }
}
