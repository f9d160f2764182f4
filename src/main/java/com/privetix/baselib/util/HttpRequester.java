package com.privetix.baselib.util;

import android.os.Handler;
import android.os.Looper;

import com.privetix.core.framework.http.HttpRequestClient;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches one URL at a time with GET and tells its listener the answer on the main thread. A new
 * request or cancel drops the answer of the one before. The address goes through
 * HttpRequestClient.redirect, so the servers the code names are not contacted.
 */
public class HttpRequester {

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
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private RequestListener listener;
    private Call call;

    public void setListener(RequestListener listener) {
        this.listener = listener;
    }

    public synchronized void request(String url) {
        cancel();
        final Call current = client.newCall(new Request.Builder().url(HttpRequestClient.redirect(url)).get().build());
        call = current;
        current.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliver(current, false, -1, null);
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        deliver(current, true, response.code(), response.body().string());
                    } else {
                        deliver(current, false, response.code(), null);
                    }
                } finally {
                    response.close();
                }
            }
        });
    }

    public synchronized void cancel() {
        if (call != null) {
            call.cancel();
            call = null;
        }
    }

    private void deliver(final Call from, final boolean ok, final int code, final String body) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (HttpRequester.this) {
                    if (from != call) {
                        return;
                    }
                    call = null;
                }
                if (listener != null) {
                    if (ok) {
                        listener.onComplete(body);
                    } else {
                        listener.onError(code);
                    }
                }
            }
        });
    }
}
