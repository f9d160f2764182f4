/*
 * Builds a horizontal panel in code: a ProgressBar followed by a TextView, vertically centred on a
 * dark background. It uses density-scaled padding, which later calls can change by clearing the
 * background or hiding the wheel.
 */
package com.privetix.jallevo.presentation.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A progress wheel with a text beside it, on a dark rounded panel.
 */
public class ProgressTipView extends LinearLayout {
    private final ProgressBar progressBar;
    private final TextView textView;

    public ProgressTipView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 16dp turned into pixels and truncated. For example, at density 2.5 this is 40px on every
        // side.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setBackgroundColor(0xCC000000);
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        // Only the left side gets half the padding, which makes the gap between the wheel and the
        // text.
        textView.setPadding(padding / 2, 0, 0, 0);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public CharSequence getText() {
        return textView.getText();
    }

    /**
     * Only the colour is cleared; the padding stays, so the content does not move.
     */
    public void hideBackround() {
        setBackgroundColor(Color.TRANSPARENT);
    }

    public void setShowProgressBar(boolean show) {
        // GONE rather than INVISIBLE frees the wheel's space, so the text slides to the left edge.
        progressBar.setVisibility(show ? VISIBLE : GONE);
    }
}
