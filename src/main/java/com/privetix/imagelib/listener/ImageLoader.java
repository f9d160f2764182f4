/*
 * Image loading contract: the display overloads take a URL and a target view, optionally with
 * DisplayOptions and an ImageLoadingListener. Other methods show GIFs with a repeat count, show
 * local images, read and write disk cache files, and cancel a view's task. The load methods start
 * a request and hand back the Glide Request.
 */
package com.privetix.imagelib.listener;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.Request;

import java.io.File;

public interface ImageLoader {
    public final static String SUPPORT_GIF = "support_gif";

    //缓存文件目录
    File getDirectory();

    void display(String imageUrl, View target);

    void display(String imageUrl, View target, DisplayOptions options);

    void display(String imageUrl, View target, ImageLoadingListener listener);

    void display(String imageUrl, View target, DisplayOptions options, ImageLoadingListener listener);

    void displayGif(String imageUrl, ImageView target, int repeatCount);

    void displayGif(String imageUrl, ImageView target, int repeatCount, DisplayOptions displayOptions);

    void displayLocalImg(Object objectPath, View target);

    void displayLocalImg(Object objectPath, View target, DisplayOptions options);

    void displayLocalImgWithSig(Object objectPath, View target, DisplayOptions options, String signToCache);

    void cacheFile(String fileUrl, Bitmap bitmap);

    boolean removeCacheFile(String fileUrl);

    void getCacheFile(String fileUrl, ImageLoadListener imageLoadListener);

    //关闭硬盘缓存
    void closeDiskCache();

    void clearDiskCache();

    void cancelTask(View target);

    void setIsSupportGif(boolean isSupport);

    /**
     * Returns the Glide Request so the caller can hold or clear the load without a view.
     */
    Request load(String imageUrl, ImageLoadingListener imageLoadingListener);
    Request load(String imageUrl, DisplayOptions options, ImageLoadingListener listener);

}
