package com.privetix.baselib.util;

import com.privetix.core.framework.http.HttpRequestClient;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Fetches one URL at a time with GET and tells its listener the answer on the main thread. A new
 * request or cancel drops the answer of the one before. The address goes through
 * HttpRequestClient.redirect, so the servers the code names are not contacted.
 */
public class HttpRequester extends OneCallClient {

    public interface RequestListener {
        /**
         * The body of a 2xx answer.
         */
        void onComplete(String response);

        /**
         * The HTTP status of any other answer, or -1 when no answer came.
         */
        void onError(int code);
    }

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    private RequestListener listener;

    public void setListener(RequestListener listener) {
        this.listener = listener;
    }

    public synchronized void request(String url) {
        cancel();
        enqueue(client.newCall(new Request.Builder().url(HttpRequestClient.redirect(url)).get().build()));
    }

    @Override
    void onComplete(String body) {
        if (listener != null) {
            listener.onComplete(body);
        }
    }

    @Override
    void onError(int code) {
        if (listener != null) {
            listener.onError(code);
        }
    }
}
