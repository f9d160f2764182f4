/*
 * A LinearLayout subclass that adds no behaviour of its own; each constructor passes its arguments
 * straight to the matching LinearLayout one.
 */
package com.privetix.jallevo.presentation.editorv2.newversion;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The row of a clip's frames on the version 3 editor timeline.
 */
public class EditorTimeSliderTrackV3 extends LinearLayout {

    public EditorTimeSliderTrackV3(Context context) {
        super(context);
    }

    /**
     * Used when the view is inflated from a layout file, with attrs carrying its XML attributes.
     */
    public EditorTimeSliderTrackV3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditorTimeSliderTrackV3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
