/*
 * A TitleBar whose views come from the Pai layout binding instead of the default one; all click
 * wiring and behavior stay in TitleBar.
 */
package com.privetix.jallevo.presentation.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.privetix.jallevo.databinding.PaiTitleBarBinding;

/**
 * The title bar of the Pai screens: a TitleBar built from R.layout.pai_title_bar, which holds the
 * same views as title_bar.
 */
public class PaiTitleBar extends TitleBar {

    public PaiTitleBar(Context context) {
        super(context);
    }

    public PaiTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PaiTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs from TitleBar's constructor before this class's constructor body, so it may only assign
     * the inherited fields, and it must set every one, because TitleBar then attaches listeners to
     * leftButton, rightLabel and rightButton.
     */
    @Override
    protected void inflateBar(LayoutInflater inflater) {
        PaiTitleBarBinding binding = PaiTitleBarBinding.inflate(inflater, this, true);
        leftButton = binding.btnLeft;
        rightButton = binding.btnRight;
        cancelButton = binding.btncancel;
        titleLabel = binding.titleLabel;
        leftBox = binding.topLeftBox;
        rightBox = binding.topRightBox;
        leftLabel = binding.tvLeftLabel;
        rightLabel = binding.tvRightLabel;
    }
}
