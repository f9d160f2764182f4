/*
 * Per-request callbacks, each given the URL and target view; GlideRequestHelper's bitmap target
 * calls onStart, onFail and onComplete.
 */
package com.privetix.imagelib.listener;

import android.graphics.Bitmap;
import android.view.View;

public interface ImageLoadingListener {
    void onStart(String imageUrl, View target);

    void onFail(String imageUrl, View target, String reason);

    void onComplete(String imageUrl, View target, Bitmap bitmap);

    void onProgressUpdate(String imageUrl, View target, int current, int total);

}
