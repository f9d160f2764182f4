/*
 * A vertical LinearLayout that fills itself from the share layout. The one- and two-argument
 * constructors chain into the three-argument one, so every way of building it sets the orientation
 * and inflates the content.
 */
package com.privetix.jallevo.presentation.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.privetix.jallevo.databinding.ComponentShareBinding;

/**
 * The share panel, built from R.layout.component_share: a grid for the share targets.
 */
public class PaiShareView extends LinearLayout {

    public PaiShareView(Context context) {
        this(context, null);
    }

    public PaiShareView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaiShareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // Passing this with attachToRoot true adds the inflated views as children, so the binding
        // is not kept and no child references remain.
        ComponentShareBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
