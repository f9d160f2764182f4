/*
 * Callback that reports a loaded bitmap or a failure message.
 */
package com.privetix.imagelib.listener;

import android.graphics.Bitmap;

/**
 * 图片加载监听
 */
public interface ImageLoadListener {

    void onSuccess(Bitmap bitmap);

    void onFail(String message);

}
