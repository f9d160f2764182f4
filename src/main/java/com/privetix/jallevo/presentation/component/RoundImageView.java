/*
 * Draws the inherited image view as a circle with an optional ring. onMeasure keeps an offscreen
 * ARGB bitmap and canvas sized to the measure specs. draw clears that bitmap, renders the
 * superclass into it, erases every pixel outside an oval inset by the padding, then copies the
 * result to the screen. If no offscreen canvas exists, drawing falls back to the plain superclass
 * output. Detaching from the window frees the bitmap, and the next measure allocates it again.
 */
package com.privetix.jallevo.presentation.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.util.AttributeSet;

public class RoundImageView extends NetImageView {
    /**
     * Both transfer modes are built once and swapped on maskPaint during each draw, rather than
     * being allocated per frame.
     */
    private Xfermode clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    private Xfermode dstOutMode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
    private Canvas maskCanvas;
    private Bitmap maskBitmap;
    private Paint maskPaint;
    private Paint bitmapPaint;
    private Path maskPath;
    /**
     * A strokeColor of 0 disables the ring, and a strokeWidth of -1 makes the ring radius the full
     * half width.
     */
    private int strokeColor, strokeWidth;
    private Paint strokePaint;

    public RoundImageView(Context context) {
        super(context);
        initPaints(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints(context, attrs);
    }

    private void initPaints(Context context, AttributeSet attrs) {

        maskPaint = new Paint();
        // Only the opaque alpha matters here: under DST_OUT it fully erases the covered pixels,
        // and the colour never reaches the screen.
        maskPaint.setColor(0xffff0000);
        maskPaint.setStyle(Paint.Style.FILL);
        maskPaint.setAntiAlias(true);
        maskPaint.setXfermode(this.dstOutMode);

        bitmapPaint = new Paint();

        maskPath = new Path();
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (this.maskCanvas != null) {
            // The canvas lets go of the bitmap before the bitmap is recycled, so nothing keeps
            // drawing into a recycled bitmap.
            this.maskCanvas.setBitmap(null);
            this.maskCanvas = null;
        }
        recycleMaskBitmap();
    }

    private void recycleMaskBitmap() {
        if (this.maskBitmap != null && !this.maskBitmap.isRecycled()) {
            this.maskBitmap.recycle();
            this.maskBitmap = null;
        }
    }


    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Sizes come from the specs, not from the measured size, so the bitmap matches whatever
        // the parent offered; a size of 0 skips allocation below.
        int viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        int viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        if ((this.maskBitmap == null || this.maskBitmap.getWidth() != viewWidth || this.maskBitmap.getHeight() != viewHeight) && (viewWidth > 0 && viewHeight > 0)) {
            // The old bitmap is freed before the new one is allocated, so two full-size bitmaps
            // never coexist.
            recycleMaskBitmap();
            try {
                this.maskBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
                if (this.maskCanvas != null) {
                    this.maskCanvas.setBitmap(this.maskBitmap);
                } else {
                    this.maskCanvas = new Canvas(this.maskBitmap);
                }
            } catch (Throwable allocationError) {
                // On failure, such as running out of memory, the canvas is dropped, so draw takes
                // the plain path instead of using a canvas that holds a recycled bitmap.
                this.maskCanvas = null;
            }
        }
    }

    public void draw(Canvas canvas) {
        if (this.maskCanvas != null) {
            // CLEAR ignores the paint colour and wipes the whole bitmap to transparent, removing
            // the previous frame's pixels.
            this.maskPaint.setXfermode(this.clearMode);
            this.maskCanvas.drawPaint(this.maskPaint);
            super.draw(maskCanvas);
            this.maskPaint.setXfermode(this.dstOutMode);
            maskPath.reset();
            maskPath.addOval(new RectF(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom()), Path.Direction.CW);
            // With EVEN_ODD the oval inside the full rectangle stays unfilled, so only the area
            // outside the oval is painted and erased. For a 100x100 view with padding 10,
            // everything outside the circle from (10,10) to (90,90) is removed.
            maskPath.addRect(new RectF(0, 0, getWidth(), getHeight()), Path.Direction.CW);
            maskPath.setFillType(Path.FillType.EVEN_ODD);
            maskCanvas.drawPath(maskPath, maskPaint);

            if (this.maskBitmap != null && !this.maskBitmap.isRecycled()) {
                canvas.drawBitmap(this.maskBitmap, 0.0f, 0.0f, this.bitmapPaint);
            }
        } else {
            super.draw(canvas);
        }

        // 绘制外边界
        if (strokeColor != 0) {
            int cx = getWidth() / 2;
            // With a width of 0 the paint's style and width are left as they were, which on a
            // fresh Paint is FILL, giving a filled disc.
            if (strokeWidth != 0) {
                strokePaint.setStyle(Paint.Style.STROKE);
                strokePaint.setStrokeWidth(strokeWidth);
            }
            strokePaint.setColor(strokeColor);
            // The radius is pulled in by half the stroke so the ring stays inside the view: width
            // 100 with stroke 6 gives radius 50-3=47, painting from 44 to 50. Integer division
            // drops odd halves.
            if (strokeWidth != -1)
                canvas.drawCircle(cx, cx, getWidth() / 2 - strokeWidth / 2, strokePaint);
            else {
                canvas.drawCircle(cx, cx, getWidth() / 2, strokePaint);
            }
        }
    }

    /**
     * No redraw is requested here, so the new ring appears on the next draw pass.
     */
    public void setStroke(int color, int width) {
        strokeColor = color;
        strokeWidth = width;

    }
}
