package com.privetix.jallevo.presentation.component.colorpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The cursor image that marks the chosen place on a colour bar.
 */
public class MoveImageBtn extends ImageView {

    public MoveImageBtn(Context context) {
        super(context);
    }

    public MoveImageBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoveImageBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
