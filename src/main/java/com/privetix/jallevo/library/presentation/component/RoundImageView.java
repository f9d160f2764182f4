/*
 * Draws the view's normal content into an off-screen ARGB bitmap, erases everything outside an
 * oval inset by the padding, then copies that bitmap to the real canvas. An optional circular
 * border is drawn on top afterwards. onMeasure allocates the mask bitmap and its canvas whenever
 * the measured size changes, and draw reuses them on every frame. If no mask canvas exists, draw
 * paints the content directly, with no rounding. onDetachedFromWindow detaches the canvas and
 * recycles the bitmap, and setStroke only stores the border values, which the next draw uses.
 */
package com.privetix.jallevo.library.presentation.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.util.AttributeSet;

import com.privetix.jallevo.presentation.component.NetImageView;

public class RoundImageView extends NetImageView {

    /**
     * 裁剪圆形时使用此画笔
     */
    private Paint clipPaint;
    /**
     * 绘制bitmap到canvas时使用此画笔
     */
    private Paint bitmapPaint;
    /**
     * clip作用路径
     */
    private Path clipPath;
    /**
     * 离屏绘制使用的bitmap
     */
    private Bitmap maskBitmap;

    private Canvas maskCanvas;

    /**
     * CLEAR wipes the whole mask bitmap to transparent before each frame, so pixels from the
     * previous frame never show through.
     */
    private Xfermode clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);     //清空画布
    /**
     * DST_OUT removes destination pixels wherever the source is opaque; clipPaint's red colour
     * only supplies full alpha, so no red ever appears.
     */
    private Xfermode dstOutXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);  //去掉圆形以外的区域
    /**
     * 绘制边框时使用
     */
    private int borderColor;
    /**
     * When borderWidth is -1 the circle uses the full half-width radius; any other value shrinks
     * the radius by half the width.
     */
    private int borderWidth;
    private Paint borderPaint;

    public RoundImageView(Context context) {
        super(context);
        initPaints(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context, attrs);
    }

    private void initPaints(Context context, AttributeSet attrs) {
        clipPaint = new Paint();
        clipPaint.setColor(Color.RED);
        clipPaint.setStyle(Paint.Style.FILL);
        clipPaint.setAntiAlias(true);
        clipPaint.setXfermode(dstOutXfermode);

        bitmapPaint = new Paint();

        clipPath = new Path();
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        //回收canvas维护的bitmap
        if (null != maskCanvas) {
            // The canvas is detached from maskBitmap before applyUrl recycles that bitmap, so the
            // canvas no longer refers to it.
            maskCanvas.setBitmap(null);
            maskCanvas = null;
        }
        applyUrl();
    }

    /**
     * Recycles and drops the mask bitmap; the isRecycled check makes repeated calls harmless, and
     * onMeasure calls this before allocating a new bitmap.
     */
    private void applyUrl() {
        if (null != maskBitmap && !maskBitmap.isRecycled()) {
            maskBitmap.recycle();
            maskBitmap = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The spec sizes decide the mask size; for example, a 200x200 spec gives a 200x200
        // ARGB_8888 bitmap of 160,000 bytes.
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int height = MeasureSpec.getSize(heightMeasureSpec);

        boolean needSetBitmap = null == maskBitmap
                || maskBitmap.getWidth() != width
                || maskBitmap.getHeight() != height;
        // A zero width or height skips allocation and keeps whatever mask already exists; with
        // none, draw falls back to drawing directly.
        if (needSetBitmap && width > 0 && height > 0) {
            applyUrl();
            // An allocation failure, including an Error such as running out of memory, is caught
            // by the outer Throwable handler and measuring continues normally.
            try {
                try {
                    maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    // An existing canvas is pointed at the new bitmap rather than replaced.
                    if (maskCanvas != null) {
                        maskCanvas.setBitmap(maskBitmap);
                    } else {
                        maskCanvas = new Canvas(maskBitmap);
                    }
                } catch (Exception e) {
                    //ignored
                }
            } catch (Throwable e) {
                //ignored
            }

        }

    }

    @Override
    public void draw(Canvas canvas) {
        if (maskCanvas != null) {
            // Clearing must come first, because super.draw below paints over the mask bitmap
            // rather than replacing it.
            clipPaint.setXfermode(clearXfermode);
            maskCanvas.drawPaint(clipPaint);
            super.draw(maskCanvas);

            clipPaint.setXfermode(dstOutXfermode);
            clipPath.reset();
            // The oval plus the full-view rectangle filled EVEN_ODD covers only the area outside
            // the oval; for a 100x100 view with padding 10, everything outside the oval
            // (10,10)-(90,90) is erased.
            clipPath.addOval(new RectF(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom()), Path.Direction.CW);
            clipPath.addRect(new RectF(0, 0, getWidth(), getHeight()), Path.Direction.CW);
            clipPath.setFillType(Path.FillType.EVEN_ODD);
            maskCanvas.drawPath(clipPath, clipPaint);

            if (null != maskBitmap && !maskBitmap.isRecycled()) {
                // The finished mask is copied at the origin with a plain paint, so the view's own
                // content is drawn only through this bitmap.
                canvas.drawBitmap(maskBitmap, 0, 0, bitmapPaint);
            }
        } else {
            super.draw(canvas);
        }

        //draw stroke(if configured)
        if (borderColor != 0) {
            // Both centre coordinates come from the width, so a 100-wide view gets its circle
            // centred at (50,50).
            int cc = getWidth() / 2;
            if (borderWidth != 0) {
                borderPaint.setStyle(Paint.Style.STROKE);
                borderPaint.setStrokeWidth(borderWidth);
            }
            borderPaint.setColor(borderColor);
            if (borderWidth != -1) {
                // Halving the stroke keeps it inside the view: width 100 and border 4 give radius
                // 48, so the stroke spans 46 to 50.
                canvas.drawCircle(cc, cc, getWidth() / 2 - borderWidth / 2, borderPaint);
            } else {
                canvas.drawCircle(cc, cc, getWidth() / 2, borderPaint);
            }
        }

    }

    /**
     * Does not invalidate the view; the new border appears on the next draw.
     */
    public void setStroke(int color, int width) {
        borderColor = color;
        borderWidth = width;
    }

}
