/*
 * Glide bitmap transformation that center-crops a bitmap to the requested size and rounds a chosen
 * set of its corners. transform scales the source to cover the output and draws an opaque
 * rounded-rectangle mask. It then squares off the corners whose flag bit is clear and paints the
 * source only where the mask is. equals, hashCode and updateDiskCacheKey let Glide's caches tell
 * apart transforms with different radius or corner flags.
 */
package com.privetix.imagelib.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.util.Preconditions;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class RoundedCornersTransform extends BitmapTransformation {
    /**
     * These bytes start every disk cache key, so other transformations with the same numbers
     * produce different keys.
     */
    private static final String ID = "GlideRoundedCornersTransform";
    private static final byte[] ID_BYTES = ID.getBytes(Key.CHARSET);

    private final int radius;
    private int cornerFlags;


    public RoundedCornersTransform(int radius) {
        // A radius of zero or less throws IllegalArgumentException.
        Preconditions.checkArgument(radius > 0, "roundingRadius must be greater than 0.");
        this.radius = radius;
        // 四个角都是圆角
        this.cornerFlags = 15;
    }

    /**
     * The pool argument is ignored, and all four corners are rounded.
     */
    @Deprecated
    public RoundedCornersTransform(BitmapPool pool,int radius) {
        this(radius);
    }

    @Deprecated
    public RoundedCornersTransform(Context context, int radius) {
        this(radius);
    }

    public RoundedCornersTransform(int radius, int cornerFlags) {
        Preconditions.checkArgument(radius > 0, "roundingRadius must be greater than 0.");
        this.radius = radius;
        this.cornerFlags = cornerFlags;
    }

    /**
     * 获取bitmap的config，为空时使用ARGB_8888
     */
    private static Bitmap.Config getSafeConfig(Bitmap bitmap) {
        return bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof RoundedCornersTransform) {
            RoundedCornersTransform other = (RoundedCornersTransform) o;
            return other.radius == radius && other.cornerFlags == cornerFlags;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Only radius feeds the hash; transforms that are equal by equals share a radius, so they
        // still hash alike.
        return 1812988886 + radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Matrix matrix = new Matrix();
        // Compares aspect ratios by cross-multiplying: a relatively wider source is scaled to the
        // output height and shifted left. E.g. 200x100 into 100x100 gives scale 1 and dx -50,
        // stored as -49 because the int cast truncates toward zero.
        if (toTransform.getWidth() * outHeight > outWidth * toTransform.getHeight()) {
            float scale = (float) outHeight / (float) toTransform.getHeight();
            float dx = ((float) outWidth - (float) toTransform.getWidth() * scale) * 0.5F;
            matrix.setScale(scale, scale);
            matrix.postTranslate((float) ((int) (dx + 0.5F)), (float) 0);
        } else {
            float scale = (float) outWidth / (float) toTransform.getWidth();
            float dy = ((float) outHeight - (float) toTransform.getHeight() * scale) * 0.5F;
            matrix.setScale(scale, scale);
            matrix.postTranslate((float) 0, (float) ((int) (dy + 0.5F)));
        }

        Bitmap result = pool.get(outWidth, outHeight, getSafeConfig(toTransform));
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        Rect rect = new Rect(0, 0, result.getWidth(), result.getHeight());
        RectF rectF = new RectF(rect);
        Canvas canvas = new Canvas(result);
        // Clears the pooled bitmap so the mask starts fully transparent.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        canvas.drawRoundRect(rectF, radius, radius, paint);

        // Inverts the four flag bits so that set bits mark square corners; e.g. flags 3 (top
        // corners round) give 12, squaring bottom-left and bottom-right.
        int theCornerFlags = (~cornerFlags) & 0xF;

        // fill the corners that should stay square
        // top left
        if ((theCornerFlags & 1) != 0) {
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        // top right
        if ((theCornerFlags & 2) != 0) {
            canvas.drawRect(rectF.right - radius, 0, rectF.right, radius, paint);
        }

        // bottom left
        if ((theCornerFlags & 4) != 0) {
            canvas.drawRect(0, rectF.bottom - radius, radius, rectF.bottom, paint);
        }

        // bottom right
        if ((theCornerFlags & 8) != 0) {
            canvas.drawRect(rectF.right - radius, rectF.bottom - radius, rectF.right, rectF.bottom, paint);
        }


        // SRC_IN keeps source pixels only where the mask is opaque, leaving the cut-away corners
        // transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(toTransform, matrix, paint);
        // Detaches the canvas from the result before it is returned.
        canvas.setBitmap(null);

        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);

        // Radius and flags are each written as four big-endian bytes after the ID.
        byte[] radiusData = ByteBuffer.allocate(4).putInt(radius).array();
        messageDigest.update(radiusData);
        messageDigest.update(ByteBuffer.allocate(4).putInt(cornerFlags).array());
    }
}
