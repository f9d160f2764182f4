/*
 * A FrameLayout whose only content is the inflated close-button layout. All three constructors
 * funnel into the last one, so every way of building it inflates that layout.
 */
package com.privetix.jallevo.presentation.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.privetix.jallevo.databinding.FragmentRootCloseBinding;

/**
 * The close button of the root pages, built from R.layout.fragment_root_close.
 */
public class RootCloseView extends FrameLayout {

    public RootCloseView(Context context) {
        this(context, null);
    }

    public RootCloseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RootCloseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The two-argument inflate adds the layout's views directly into this frame, and the
        // binding is not kept.
        FragmentRootCloseBinding.inflate(LayoutInflater.from(context), this);
    }
}
