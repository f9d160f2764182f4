/*
 * Wraps one shared OkHttpClient in a singleton. get and post pass the url through
 * HttpRequestClient.redirect, build the request and enqueue it. OkHttp runs the callback on a
 * background thread, which reads the whole body there. deliver then posts onFailure or onResponse
 * to the main looper. A non-2xx status becomes an IOException naming the status, and its body is
 * dropped.
 */
package com.privetix.basiclibrary.http;

import android.os.Handler;
import android.os.Looper;

import com.privetix.core.framework.http.HttpRequestClient;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 用户中心接口的 HTTP 客户端：异步 GET 与表单 POST，返回的正文在主线程交给 {@link HttpCallback}；
 * 非 2xx 的返回按失败处理。地址经 {@link HttpRequestClient#redirect} 指向设置中的服务器。
 */
public class HttpClient2 {
    private static volatile HttpClient2 sInstance;

    /**
     * One client for all requests, so they share its connection pool and dispatcher threads.
     */
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static HttpClient2 getInstance() {
        if (sInstance == null) {
            synchronized (HttpClient2.class) {
                if (sInstance == null) {
                    sInstance = new HttpClient2();
                }
            }
        }
        return sInstance;
    }

    public void get(String url, HttpCallback callback) {
        // redirect runs before the request is built. An invalid url makes Request.Builder.url
        // throw IllegalArgumentException on the caller's thread, before anything is enqueued.
        enqueue(new Request.Builder().url(HttpRequestClient.redirect(url)).get().build(), callback);
    }

    public void post(String url, RequestBody body, HttpCallback callback) {
        enqueue(new Request.Builder().url(HttpRequestClient.redirect(url)).post(body).build(), callback);
    }

    private void enqueue(Request request, final HttpCallback callback) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body even when string() throws. A null body is
                // treated as "" rather than null.
                try (ResponseBody body = response.body()) {
                    String text = body == null ? "" : body.string();
                    if (response.isSuccessful()) {
                        deliver(callback, text, null);
                    } else {
                        // A 404 answer reaches onFailure with the message "HTTP 404".
                        deliver(callback, null, new IOException("HTTP " + response.code()));
                    }
                } catch (IOException e) {
                    deliver(callback, null, e);
                }
            }
        });
    }

    private void deliver(final HttpCallback callback, final String response, final IOException error) {
        // With a null callback the result is dropped, but the request has still been sent.
        if (callback == null) {
            return;
        }
        // Posting to the main handler lets the callback touch views directly.
        mainHandler.post(() -> {
            if (error != null) {
                callback.onFailure(error);
            } else {
                callback.onResponse(response);
            }
        });
    }
}
