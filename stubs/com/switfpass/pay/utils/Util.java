package com.switfpass.pay.utils;

import com.privetix.core.framework.http.HttpRequestClient;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Stand-in for the SwiftPass SDK's HTTP helper: posts the XML body and returns the answer's bytes,
 * or null without one. The gateway address goes through HttpRequestClient.redirect, so SwiftPass's
 * server is never contacted.
 */
public class Util {
    private static final OkHttpClient client = new OkHttpClient();

    public static byte[] httpPost(String url, String entity) {
        RequestBody body = RequestBody.create(MediaType.parse("text/xml; charset=utf-8"), entity == null ? "" : entity);
        Request request = new Request.Builder().url(HttpRequestClient.redirect(url)).post(body).build();
        try (Response response = client.newCall(request).execute()) {
            return response.isSuccessful() ? response.body().bytes() : null;
        } catch (IOException e) {
            return null;
        }
    }
}
