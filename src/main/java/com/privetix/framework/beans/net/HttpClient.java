/*
 * Adds nothing to HttpRequestClient; the constructor passes the context and user agent straight
 * through.
 */
package com.privetix.framework.beans.net;

import android.content.Context;

import com.privetix.core.framework.http.HttpRequestClient;

/**
 * The framework's name for {@link HttpRequestClient}.
 */
public class HttpClient extends HttpRequestClient {

    public HttpClient(Context context, String userAgent) {
        super(context, userAgent);
    }
}
