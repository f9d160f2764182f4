/*
 * Each instance builds its own OkHttpClient from the NetworkConfig timeout and uses the config to
 * make parameter sets. commonGet folds the parameters into the query string and commonPost puts
 * them in a form body. Both then pass through execute, which adds the headers and wraps the
 * blocking call in Observable.fromCallable.
 */
package com.welretra.suit.net.api;

import android.content.Context;

import com.privetix.core.framework.http.HttpRequestClient;
import com.welretra.network.params.ParamsCreator;
import com.welretra.network.request.Header;
import com.welretra.network.request.NetworkConfig;
import com.welretra.network.request.RequestParams;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The base of a server's API: GET and POST that give the answer's body as text. A request runs
 * when its Observable is subscribed; an answer outside 2xx ends it with an IOException. Addresses go
 * through {@link HttpRequestClient#redirect}.
 */
public class BaseApi implements ParamsCreator {

    protected final Context context;
    protected final NetworkConfig config;
    private final OkHttpClient client;

    public BaseApi(Context context, NetworkConfig config) {
        this.context = context;
        this.config = config;
        // The single timeout value, in milliseconds, caps both connecting and reading.
        this.client = new OkHttpClient.Builder()
                .connectTimeout(config.getTimeoutMillis(), TimeUnit.MILLISECONDS)
                .readTimeout(config.getTimeoutMillis(), TimeUnit.MILLISECONDS)
                .build();
    }

    @Override
    public RequestParams createParams() {
        return config.createParams();
    }

    public Observable<String> commonGet(String urlPath, List<Header> headers, RequestParams parameters) {
        String url = urlPath;
        // Parameters are added only when their string is not empty. The separator is '?' unless
        // the path already has one, so 'list?page=1' plus 'size=20' gives 'list?page=1&size=20'.
        if (parameters != null && !parameters.getParamString().isEmpty()) {
            url += (url.indexOf('?') < 0 ? "?" : "&") + parameters.getParamString();
        }
        Request.Builder builder = new Request.Builder().url(HttpRequestClient.redirect(url)).get();
        return execute(builder, headers);
    }

    public Observable<String> commonPost(String urlPath, List<Header> headers, RequestParams parameters) {
        // Parameters go only into the url-encoded form body, never into the address. Null
        // parameters still send a POST with an empty form.
        FormBody.Builder form = new FormBody.Builder();
        if (parameters != null) {
            for (Map.Entry<String, String> entry : parameters.getParams().entrySet()) {
                form.add(entry.getKey(), entry.getValue());
            }
        }
        Request.Builder builder = new Request.Builder().url(HttpRequestClient.redirect(urlPath)).post(form.build());
        return execute(builder, headers);
    }

    private Observable<String> execute(final Request.Builder builder, List<Header> headers) {
        if (headers != null) {
            for (Header header : headers) {
                // addHeader keeps repeated names instead of replacing them.
                builder.addHeader(header.getName(), header.getValue());
            }
        }
        // Each subscription builds and sends a fresh request from the same builder.
        return Observable.fromCallable(() -> {
            try (Response response = client.newCall(builder.build()).execute()) {
                ResponseBody body = response.body();
                // The body is read before the status check, so an error carries the server's text;
                // a null body reads as empty. try-with-resources closes the response on every
                // path.
                String text = body == null ? "" : body.string();
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + ": " + text);
                }
                return text;
            }
        });
    }
}
