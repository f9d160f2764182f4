/*
 * Translates DisplayOptions into Glide RequestOptions and builds a bitmap target that puts the
 * result on a view. buildGlideRequest is the entry point for options: it runs the size, drawable,
 * shape and circle-crop steps in that order on one RequestOptions. No step keeps a return value,
 * so each relies on the options being changed in place. getTarget works separately: it sizes a
 * SimpleTarget from the same options and forwards Glide's start, failure and ready events to an
 * ImageLoadingListener before showing the bitmap.
 */
package com.privetix.imagelib.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.privetix.imagelib.listener.DisplayOptions;
import com.privetix.imagelib.listener.ImageLoadingListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

public class GlideRequestHelper {

    /**
     * For each of the three images a resource id above zero wins. A drawable is used only when the
     * id is zero or less, and with neither set the option stays untouched.
     */
    private static void applyDrawables(RequestOptions options, DisplayOptions displayOptions) {
        if (displayOptions == null || options == null) {
            return;
        }

        if (displayOptions.getLoadingImageDrawableResId() > 0) {
            options.placeholder(displayOptions.getLoadingImageDrawableResId());
        } else if (displayOptions.getLoadingImageDrawable() != null) {
            options.placeholder(displayOptions.getLoadingImageDrawable());
        }

        // Fail maps to Glide's fallback, shown when the model is null, while error below is shown
        // when a load fails.
        if (displayOptions.getFailImageDrawableResId() > 0) {
            options.fallback(displayOptions.getFailImageDrawableResId());
        } else if (displayOptions.getFailImageDrawable() != null) {
            options.fallback(displayOptions.getFailImageDrawable());
        }

        if (displayOptions.getErrorImageDrawableResId() > 0) {
            options.error(displayOptions.getErrorImageDrawableResId());
        } else if (displayOptions.getErrorImageDrawable() != null) {
            options.error(displayOptions.getErrorImageDrawable());
        }
    }

    private static void applySize(RequestOptions options, DisplayOptions displayOptions) {
        if (options == null || displayOptions == null) {
            return;
        }
        // Both sides must be above zero; e.g. 200x0 skips the override here, though getTarget
        // still asks for width 200.
        if (displayOptions.getTargetH() > 0 && displayOptions.getTargetW() > 0) {
            options.override(displayOptions.getTargetW(), displayOptions.getTargetH());
        }
    }

    private static void applyShape(Context context, RequestOptions options, DisplayOptions displayOptions) {
        if (options == null || displayOptions == null || displayOptions.getImageShapeType() == null) {
            return;
        }

        // Only ROUNDED changes the request; the shape parameter is the radius, and a value of zero
        // or less makes RoundedCornersTransform throw.
        switch (displayOptions.getImageShapeType()) {
            case ROUNDED:
                options.centerCrop();
                options.transform(new RoundedCornersTransform(displayOptions.getShapeParameter(), displayOptions.getCornerType()));
                break;

            default:
                break;
        }
    }

    private static void applyCircleCrop(Context context, RequestOptions options, DisplayOptions displayOptions){
        // Only a border width of exactly -1 or a null color skips the crop; width 0 with an empty
        // color string still crops to a circle.
        if (options == null || displayOptions == null ||
                displayOptions.getBorderWidth() == -1
                ||displayOptions.getBorderColor()==null){
            return;
        }
        options.circleCrop();
    }

    public static void buildGlideRequest(Context context, RequestOptions options, DisplayOptions displayOptions) {
        if (displayOptions == null || options == null) {
            return;
        }
        applySize(options, displayOptions);
        applyDrawables(options, displayOptions);
        applyShape(context, options, displayOptions);
        applyCircleCrop(context,options,displayOptions);
    }

    public static Target<Bitmap> getTarget(String imageUrl, DisplayOptions displayOptions, View target, ImageLoadingListener listener) {
        // Each side is picked on its own: a value above zero is used, otherwise SIZE_ORIGINAL;
        // e.g. width 300 and height 0 give 300 x SIZE_ORIGINAL.
        int w, h;
        if (displayOptions != null) {
            if (displayOptions.getTargetW() > 0) {
                w = displayOptions.getTargetW();
            } else {
                w = SimpleTarget.SIZE_ORIGINAL;
            }

            if (displayOptions.getTargetH() > 0) {
                h = displayOptions.getTargetH();
            } else {
                h = SimpleTarget.SIZE_ORIGINAL;
            }
        } else {
            w = SimpleTarget.SIZE_ORIGINAL;
            h = SimpleTarget.SIZE_ORIGINAL;
        }

        return new SimpleTarget<Bitmap>(w, h) {

            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                super.onLoadStarted(placeholder);
                if (listener != null) {
                    listener.onStart(imageUrl, target);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (listener != null) {
                    listener.onFail(imageUrl, target, "onLoadFailed");
                }
            }


            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // A null or recycled bitmap is reported through onFail instead of being shown.
                if (resource != null && !resource.isRecycled()) {
                    // The listener sees the bitmap before it is set on the view.
                    if (listener != null) {
                        listener.onComplete(imageUrl, target, resource);
                    }
                    if (target != null) {
                        if (target instanceof ImageView) {
                            ((ImageView) target).setImageBitmap(resource);
                        } else {
                            BitmapDrawable drawable = new BitmapDrawable(target.getResources(), resource);
                            // View.setBackground exists from API 16; older releases use the
                            // deprecated setBackgroundDrawable.
                            if (Build.VERSION.SDK_INT >= 16) {
                                target.setBackground(drawable);
                            } else {
                                target.setBackgroundDrawable(drawable);
                            }
                        }
                    }
                } else {
                    if (listener != null) {
                        listener.onFail(imageUrl, target, "bitmap is useless");
                    }
                }
            }
        };
    }
}
