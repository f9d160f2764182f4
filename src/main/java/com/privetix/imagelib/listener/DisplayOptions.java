/*
 * Fluent image display options: each setter returns a DisplayOptions so calls can be chained, and
 * GlideRequestHelper reads the getters to fill Glide RequestOptions and to size its bitmap target.
 */
package com.privetix.imagelib.listener;

import android.graphics.drawable.Drawable;

import com.privetix.imagelib.shape.ImageShapeType;

public interface DisplayOptions {
    /**
     * For ROUNDED the shape parameter becomes the corner radius of RoundedCornersTransform, which
     * rejects zero or less.
     */
    DisplayOptions setImageShapeType(ImageShapeType imageShapeType, int shapeParameter);

    /* 设置图片显示的圆角：内部会自动剪切图片
    *   @param  int cornerRadis  圆角半径
    *   @param  int cornerFlags 设置哪些角显示圆角,[1111]表示四个角都是圆角 1：圆角 0：平角 低位起依次为： LeftTop RightTop LeftBottom RightBottom
    * */
    DisplayOptions setImageRoundedCornerType(int cornerRadis, int cornerFlags);

    /*
        设置图片显示成圆形
        borderWidth 为-1 或 borderColor 为空时不裁剪成圆形
     */
    DisplayOptions setImageCircle(int borderWidth, String borderColor);

    boolean allowShowGif();

    DisplayOptions setAllowShowGif(boolean allow);

    /**
     * A resource id above zero is used in place of any drawable, for loading, fail and error
     * images alike.
     */
    DisplayOptions setLoadingImage(Drawable drawable);

    DisplayOptions setLoadingImage(int loadingImageResId);

    /**
     * The fail image becomes Glide's fallback, shown for a null model; the error image becomes
     * Glide's error drawable.
     */
    DisplayOptions setFailImage(Drawable drawable);

    DisplayOptions setFailImage(int failImageResId);

    DisplayOptions setErrorImage(Drawable drawable);

    DisplayOptions setErrorImage(int errorImageResId);

    /**
     * The decoded size is overridden only when both sides are above zero; a non-positive side
     * makes the target use its original size.
     */
    DisplayOptions setTargetSize(int w, int h);

    DisplayOptions cacheDisk(boolean enable);

    boolean isCacheDisk();

    DisplayOptions cacheMemory(boolean enable);

    boolean isCacheMemory();

    Drawable getLoadingImageDrawable();

    int getLoadingImageDrawableResId();

    Drawable getFailImageDrawable();

    int getFailImageDrawableResId();

    Drawable getErrorImageDrawable();

    int getErrorImageDrawableResId();

    int getTargetW();

    int getTargetH();

    ImageShapeType getImageShapeType();

    int getShapeParameter();

    //图片圆角 1：圆角 0：平角 低位起依次为： LeftTop RightTop LeftBottom RightBottom
    int getCornerType();

    //环形图片边框颜色
    String getBorderColor();

    //环形图片边框宽度
    int getBorderWidth();

}
