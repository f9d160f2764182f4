/*
 * Wraps an inner drawable and paints a translucent band over the part of it that is not yet done.
 * The level (0 to 10000) sets how much of the top is left clear. The indeterminate flag forces the
 * whole area to be shaded. Bounds changes are passed on to the inner drawable. Alpha and colour
 * filter apply only to the shade, never to the drawable underneath.
 */
package com.privetix.jallevo.presentation.component;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A drawable over another (a thumbnail) that shades the part still to load: its level runs from
 * 0 to 10000, as a download's progress. While indeterminate the whole of it is shaded.
 */
public class ProgressDrawable extends Drawable {
    private final Drawable drawable;
    private final Paint shade = new Paint();
    private boolean indeterminate;

    public ProgressDrawable(Drawable drawable) {
        this.drawable = drawable;
        // This colour is the shade's starting value; setAlpha later replaces only its alpha, and
        // the inner drawable is not affected.
        shade.setColor(0x99000000);
    }

    public void setIndeterminate(boolean indeterminate) {
        this.indeterminate = indeterminate;
        invalidateSelf();
    }

    public boolean isIndeterminate() {
        return indeterminate;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // The inner drawable may be null; then only the shade is drawn, and both intrinsic sizes
        // report -1.
        if (drawable != null) {
            drawable.setBounds(bounds);
        }
    }

    @Override
    protected boolean onLevelChange(int level) {
        // Returning true tells Drawable that the appearance changed, so a level update leads to a
        // redraw.
        invalidateSelf();
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawable != null) {
            drawable.draw(canvas);
        }
        Rect bounds = getBounds();
        // Example: level 2500 gives done 0.25, so the shade runs from a quarter of the way down to
        // the bottom. Level 10000 gives 1 and draws no shade. Indeterminate gives 0, which shades
        // the whole bounds.
        float done = indeterminate ? 0f : getLevel() / 10000f;
        if (done < 1f) {
            canvas.drawRect(bounds.left, bounds.top + bounds.height() * done, bounds.right,
                    bounds.bottom, shade);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return drawable != null ? drawable.getIntrinsicWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return drawable != null ? drawable.getIntrinsicHeight() : -1;
    }

    @Override
    public void setAlpha(int alpha) {
        // Only the shade's paint takes the alpha and colour filter; the wrapped drawable keeps its
        // own.
        shade.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        shade.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
