/*
 * Downloads and decodes one image per load call on a new thread, using an OkHttpClient shared by
 * all loaders. It then posts the result through a shared main-thread Handler, and the listener set
 * at that moment receives it. Concurrent loads on one loader are not ordered, so their results can
 * arrive in any order.
 */
package com.privetix.baselib.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.privetix.core.framework.http.HttpRequestClient;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads a picture from a URL on a worker thread and hands it to the listener on the main thread:
 * the bitmap, or null when it could not be had. The address goes through
 * HttpRequestClient.redirect.
 */
public class BitmapLoader {

    public interface OnLoadListener {
        void onLoad(Bitmap bitmap);
    }

    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Read on the main thread when a result arrives, so the listener set at delivery time gets it,
     * not the one set when load was called.
     */
    private OnLoadListener listener;

    public void setOnLoadListener(OnLoadListener listener) {
        this.listener = listener;
    }

    public void load(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                // A null or empty URL skips the request, and the listener still receives null.
                if (url != null && url.length() > 0) {
                    // try-with-resources closes the response, and its body with it, after
                    // decoding.
                    try (Response response = client.newCall(
                            new Request.Builder().url(HttpRequestClient.redirect(url)).build()).execute()) {
                        // Both non-2xx answers and bytes BitmapFactory cannot decode end as a null
                        // bitmap.
                        if (response.isSuccessful()) {
                            InputStream in = response.body().byteStream();
                            bitmap = BitmapFactory.decodeStream(in);
                        }
                    } catch (IOException | IllegalArgumentException e) {
                        // Network failures land here, and so do malformed URLs, which make the
                        // OkHttp Request builder throw IllegalArgumentException.
                        bitmap = null;
                    }
                }
                final Bitmap result = bitmap;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onLoad(result);
                        }
                    }
                });
            }
        }).start();
    }
}
