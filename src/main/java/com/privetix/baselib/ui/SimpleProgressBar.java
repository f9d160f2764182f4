/*
 * A horizontal progress bar built in code with a centred text label on top. progressTrack is the
 * visible part, and its width is the view width times progress / 100. Inside it, progressContent
 * always stays the full size of the view, so its background drawable, read from the
 * SimpleProgressBar styleable, is cut off by the track rather than squeezed. onSizeChanged and
 * setProgress both recompute the track width.
 */
package com.privetix.baselib.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.privetix.baselib.Styleables;

public class SimpleProgressBar extends FrameLayout {
    private FrameLayout progressTrack;
    private TextView label;
    private FrameLayout progressContent;
    private FrameLayout.LayoutParams trackLayoutParams;
    private FrameLayout.LayoutParams contentLayoutParams;
    private int progress;

    public SimpleProgressBar(Context context) {
        this(context, null);
    }

    public SimpleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        progress = 0;
        progressTrack = new FrameLayout(context);
        // The initial 50 by 10 size is replaced as soon as a real size is known.
        addView(progressTrack, 50, 10);

        progressContent = new FrameLayout(context);
        progressTrack.addView(progressContent);

        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.BLACK);
        label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18F);
        // The label is added after the track, so it is drawn over the bar and fills the whole
        // view.
        addView(label, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.SimpleProgressBar);
        progressContent.setBackgroundDrawable(a.getDrawable(0));
        a.recycle();

        // In the layout editor the track wraps its content and fills the height, so the drawable
        // is visible in the preview. At runtime the width is 0 until the first onSizeChanged.
        if (isInEditMode()) {
            trackLayoutParams = (FrameLayout.LayoutParams) progressTrack.getLayoutParams();
            trackLayoutParams.width = LayoutParams.WRAP_CONTENT;
            trackLayoutParams.height = LayoutParams.MATCH_PARENT;
            progressTrack.setLayoutParams(trackLayoutParams);
        } else {
            updateProgressWidth();
        }
    }

    private void updateProgressWidth() {
        int myWidth = getWidth();
        int myHeight = getHeight();
        // For example, a width of 300 and progress of 40 give a track 120 pixels wide. Progress is
        // not clamped, so 150 would ask for 450.
        int progressWidth = (int) ((float) myWidth * progress / 100F);
        trackLayoutParams = (FrameLayout.LayoutParams) progressTrack.getLayoutParams();
        trackLayoutParams.width = progressWidth;
        trackLayoutParams.height = myHeight;
        progressTrack.setLayoutParams(trackLayoutParams);
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The content is sized to the whole view rather than to the track, which keeps the
        // drawable at a fixed scale as the track grows.
        contentLayoutParams = (FrameLayout.LayoutParams) progressContent
                .getLayoutParams();
        contentLayoutParams.width = getWidth();
        contentLayoutParams.height = getHeight();
        progressContent.setLayoutParams(contentLayoutParams);
        updateProgressWidth();
    }

    /**
     * Setting the current progress again does nothing.
     */
    public void setProgress(int progress) {
        if (this.progress != progress) {
            this.progress = progress;
            updateProgressWidth();
        }
    }

    public void setText(int resid) {
        label.setText(resid);
    }

    public void setText(CharSequence text) {
        label.setText(text);
    }

    public void setTextColor(int color) {
        label.setTextColor(color);
    }
}
