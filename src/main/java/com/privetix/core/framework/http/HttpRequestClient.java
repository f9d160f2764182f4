/*
 * Wraps one OkHttpClient that has a persistent cookie jar and an optional fixed User-Agent.
 * Request URLs go through withQuery for GET parameters, then through newRequest, which applies
 * redirect and the header. enqueue returns a SubtitleInfo handle, and its cancelled and finished
 * flags decide whether an answer reaches the handler. deliver reads the body through readBody,
 * converts the headers, and sends success or failure. getSync uses deliver without a handle, so it
 * cannot be cancelled and answers in place.
 */
package com.privetix.core.framework.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.privetix.base.net.http.ParamHolder;
import com.privetix.common.beans.net.BinaryResponseHandler;
import com.privetix.common.util.SubtitleInfo;
import com.privetix.framework.beans.net.impl.okhttpimpl.persistentcookiejar.ClearableCookieJar;
import com.privetix.framework.beans.net.impl.okhttpimpl.persistentcookiejar.PersistentCookieJar;
import com.privetix.framework.beans.net.impl.okhttpimpl.persistentcookiejar.cache.SetCookieCache;
import com.privetix.framework.beans.net.impl.okhttpimpl.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The app's HTTP client (OkHttp). get and post return at once and answer the handler on the main
 * thread; getSync answers on the calling thread. Cookies are kept across runs.
 *
 * <p>The servers named in the code are not contacted directly: the system property
 * {@value #SERVER_PROPERTY} (default {@value #DEFAULT_SERVER}) names the server that stands in for
 * all of them. A request keeps its path and query and goes to that server instead; requests to
 * loopback addresses go out unchanged.
 */
public class HttpRequestClient {

    /**
     * Read on every redirect call, so setting the property changes where later requests go.
     */
    public static final String SERVER_PROPERTY = "jallevo.server";
    public static final String DEFAULT_SERVER = "http://127.0.0.1:8089";

    /**
     * Static, so every client instance posts its answers through the same main-thread handler.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final OkHttpClient client;
    private final ClearableCookieJar cookieJar;
    private final String userAgent;

    public HttpRequestClient(Context context, String userAgent) {
        this.userAgent = userAgent;
        // The persistor writes cookies to SharedPreferences, which is what lets them survive a
        // restart.
        this.cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(context));
        // The read timeout limits each wait between bytes, not the whole transfer, so a slow but
        // steady body has no overall deadline.
        this.client = new OkHttpClient.Builder()
                .cookieJar(cookieJar)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public SubtitleInfo get(String url, BinaryResponseHandler handler) {
        return get(url, null, handler);
    }

    public SubtitleInfo get(String url, ParamHolder params, BinaryResponseHandler handler) {
        // For GET the parameters go into the query string.
        return enqueue(newRequest(withQuery(url, params)).get().build(), handler);
    }

    public SubtitleInfo post(String url, ParamHolder params, BinaryResponseHandler handler) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            // For POST the parameters become form fields and the URL is left as given; with null
            // params the form body is empty.
            for (Map.Entry<String, String> entry : params.getParams().entrySet()) {
                form.add(entry.getKey(), entry.getValue());
            }
        }
        return enqueue(newRequest(url).post(form.build()).build(), handler);
    }

    /**
     * Runs the request on the calling thread, which must not be the main thread, and answers the
     * handler before returning.
     */
    public void getSync(String url, ParamHolder params, BinaryResponseHandler handler) {
        Call call = client.newCall(newRequest(withQuery(url, params)).get().build());
        try (Response response = call.execute()) {
            // Both progress and the answer run on this thread; try-with-resources closes the
            // response afterwards.
            deliver(response, handler, null, false);
        } catch (IOException e) {
            // Status 0, with no headers or body, marks a transport error rather than an HTTP
            // status.
            handler.sendFailureMessage(0, null, null, e);
        }
    }

    /**
     * Adds cookies (from a sign-in made elsewhere) to those sent with later requests.
     */
    public void addCookies(List<Cookie> cookies) {
        if (cookies != null) {
            cookieJar.saveFromResponse(null, cookies);
        }
    }

    public void clearCookies() {
        cookieJar.clear();
    }

    /**
     * The cookies that a request for url would carry (kept for the server it is redirected to).
     */
    public List<Cookie> getCookies(String url) {
        // Cookies are looked up under the redirected URL because the server they came from is the
        // redirected one. An unparsable url yields an empty list.
        HttpUrl target = HttpUrl.parse(redirect(url));
        return target == null ? java.util.Collections.<Cookie>emptyList() : cookieJar.loadForRequest(target);
    }

    /**
     * The address a request for url goes to: see the class comment.
     */
    public static String redirect(String url) {
        HttpUrl target = HttpUrl.parse(url);
        // Unparsable URLs and loopback targets are returned unchanged.
        if (target == null || isLoopback(target.host())) {
            return url;
        }
        // An unparsable property value also leaves the URL unchanged.
        HttpUrl server = HttpUrl.parse(System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER));
        if (server == null) {
            return url;
        }
        return target.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build().toString();
    }

    private static boolean isLoopback(String host) {
        // Only these exact host strings count, so other 127.x.x.x addresses are still redirected.
        return "127.0.0.1".equals(host) || "localhost".equals(host) || "::1".equals(host) || "[::1]".equals(host);
    }

    private static String withQuery(String url, ParamHolder params) {
        if (params == null) {
            return url;
        }
        String query = params.getParamString();
        if (query.isEmpty()) {
            return url;
        }
        // Examples: url a plus query y=2 gives a?y=2; a?x=1 gives a?x=1&y=2; a? and a?x=1& get y=2
        // appended without an extra separator.
        if (url.indexOf('?') < 0) {
            return url + "?" + query;
        }
        return url.endsWith("?") || url.endsWith("&") ? url + query : url + "&" + query;
    }

    private Request.Builder newRequest(String url) {
        // Every request built here is redirected, so callers may pass the original server address.
        Request.Builder builder = new Request.Builder().url(redirect(url));
        if (userAgent != null) {
            // header() replaces any earlier User-Agent; with a null agent OkHttp's default is
            // sent.
            builder.header("User-Agent", userAgent);
        }
        return builder;
    }

    private SubtitleInfo enqueue(Request request, final BinaryResponseHandler handler) {
        Call call = client.newCall(request);
        // The handle wraps the call before it is enqueued, so the caller can cancel right away.
        final SubtitleInfo handle = new SubtitleInfo(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // Checked here to skip the post, and checked again on the main thread because a
                // cancel may arrive in between.
                if (handle.isCancelled()) {
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!handle.isCancelled()) {
                            // Marked before the handler runs, so a later cancel returns false.
                            handle.markFinished();
                            handler.sendFailureMessage(0, null, null, e);
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Runs on OkHttp's thread: the body is read here and only the answer is posted
                    // to the main thread.
                    deliver(response, handler, handle, true);
                } catch (final IOException e) {
                    // A read error, including the Canceled exception from readBody, takes the
                    // failure path, which drops it when the handle is cancelled.
                    onFailure(call, e);
                } finally {
                    // Safe to close once deliver returns, because the whole body is already held
                    // in the byte array the answer captures.
                    response.close();
                }
            }
        });
        return handle;
    }

    /**
     * Reads the whole body, reporting progress when the length is known, then answers the
     * handler: on the main thread when onMain is set, else right here.
     */
    private void deliver(Response response, final BinaryResponseHandler handler, final SubtitleInfo handle,
                         final boolean onMain) throws IOException {
        final int status = response.code();
        final Header[] headers = toHeaders(response.headers());
        final byte[] body = readBody(response.body(), handler, handle, onMain);
        Runnable answer = new Runnable() {
            @Override
            public void run() {
                // handle is null for getSync, which is never cancellable.
                if (handle != null) {
                    if (handle.isCancelled()) {
                        return;
                    }
                    handle.markFinished();
                }
                if (status >= 200 && status < 300) {
                    handler.sendSuccessMessage(status, headers, body);
                } else {
                    // A non-2xx response is a failure that still passes the status, headers and
                    // body, along with an IOException naming the status.
                    handler.sendFailureMessage(status, headers, body, new IOException("HTTP " + status));
                }
            }
        };
        if (onMain) {
            mainHandler.post(answer);
        } else {
            answer.run();
        }
    }

    private static byte[] readBody(ResponseBody body, final BinaryResponseHandler handler, SubtitleInfo handle,
                                   boolean onMain) throws IOException {
        if (body == null) {
            return new byte[0];
        }
        long length = body.contentLength();
        // Starting capacity is the content length capped at 1 MiB, or 8 KiB when the length is
        // unknown (-1) or zero.
        ByteArrayOutputStream out = new ByteArrayOutputStream(length > 0 ? (int) Math.min(length, 1 << 20) : 8192);
        byte[] buffer = new byte[8192];
        int lastProgress = -1;
        try (InputStream in = body.byteStream()) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                // Cancel is checked after each read and before the chunk is stored, so reading
                // stops within one buffer of a cancel.
                if (handle != null && handle.isCancelled()) {
                    throw new IOException("Canceled");
                }
                out.write(buffer, 0, n);
                if (length > 0) {
                    // 100L keeps the multiplication in long. Example: with length 20000, after
                    // 8192 bytes 819200 / 20000 gives 40.
                    final int progress = (int) (out.size() * 100L / length);
                    // Only a change in the whole percent is sent, so there is at most one message
                    // per percent value.
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        if (onMain) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    handler.sendProgressMessage(progress);
                                }
                            });
                        } else {
                            handler.sendProgressMessage(progress);
                        }
                    }
                }
            }
        }
        return out.toByteArray();
    }

    private static Header[] toHeaders(Headers headers) {
        // Keeps the response's order and any repeated header names.
        Header[] result = new Header[headers.size()];
        for (int i = 0; i < headers.size(); i++) {
            result[i] = new BasicHeader(headers.name(i), headers.value(i));
        }
        return result;
    }
}
