/*
 * Exactly one of these is expected per request: the error, or the body text.
 */
package com.privetix.basiclibrary.http;

import java.io.IOException;

/**
 * {@link HttpClient2} 请求的结果，在主线程回调。
 */
public interface HttpCallback {
    void onFailure(IOException e);

    void onResponse(String response);
}
