/*
 * A FrameLayout subclass with no behaviour of its own; its constructors only hand their arguments
 * to the matching FrameLayout ones.
 */
package com.privetix.jallevo.presentation.editorv2.newversion;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * One media item in the version 3 editor's media row.
 */
public class MediaItemTrack_2 extends FrameLayout {

    public MediaItemTrack_2(Context context) {
        super(context);
    }

    /**
     * The constructor that layout inflation calls, passing the XML attributes in attrs.
     */
    public MediaItemTrack_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaItemTrack_2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
