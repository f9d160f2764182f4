/*
 * Sends GET and form-encoded POST requests without blocking, through one shared OkHttp client, and
 * turns each outcome into a single listener call. get and post build a Request from the redirected
 * address and pass it to send, which enqueues it. Transport failures, unreadable bodies and
 * non-2xx statuses go to onError; only a readable 2xx body reaches onFinish.
 */
package com.privetix.thirdpaysdk.utils;

import com.privetix.core.framework.http.HttpRequestClient;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The pay module's HTTP requests. The listener is called on a worker thread: with the body of a
 * 2xx answer, or with the reason there was none. Addresses go through HttpRequestClient.redirect.
 */
public class APHttpNetUtil {

    /**
     * Every request shares this one client and its connections. A connect that takes over 15 s, or
     * a read that waits over 30 s, ends in onFailure.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    public static void get(String url, HttpCallBackListener listener) {
        send(new Request.Builder().url(HttpRequestClient.redirect(url)).get().build(), listener);
    }

    public static void post(String url, Map<String, String> params, HttpCallBackListener listener) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // A null map value is posted as an empty field: {a=null} sends "a=".
            form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        send(new Request.Builder().url(HttpRequestClient.redirect(url)).post(form.build()).build(), listener);
    }

    private static void send(Request request, final HttpCallBackListener listener) {
        // enqueue returns at once, and later OkHttp runs exactly one of the two callbacks below.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onError("网络请求失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        String body;
                        try {
                            // string() reads the whole body into memory and can fail partway; that
                            // failure is caught and reported to onError instead of escaping.
                            body = response.body().string();
                        } catch (IOException e) {
                            listener.onError("网络请求失败");
                            return;
                        }
                        listener.onFinish(body);
                    } else {
                        // The status is appended to the failure text, so a 404 reports it followed
                        // by "(404)".
                        listener.onError("网络请求失败(" + response.code() + ")");
                    }
                } finally {
                    // Closing in finally frees the connection even if a listener call throws.
                    response.close();
                }
            }
        });
    }
}
