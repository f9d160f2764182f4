/*
 * Sends requests through an HttpRequestClient to a LoopbackServer and records, in a
 * JsonResponseHandler subclass, what came back and on which thread. The tests cover the GET query
 * and User-Agent, POST form bodies, and how HTTP errors, non-JSON bodies and refused connections
 * reach onFail with a status text. They also show that the server property redirects named hosts,
 * that cookies are sent until cleared, that a cancelled request is never answered, and that
 * getSync answers on the calling thread.
 */
package com.privetix.core.framework.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.privetix.base.core.http.JsonResponseHandler;
import com.privetix.base.net.http.ParamHolder;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.common.util.SubtitleInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import okhttp3.Cookie;

/** HttpRequestClient against a loopback server: JSON answers, failures, the server setting, cookies, cancel. */
@RunWith(RobolectricTestRunner.class)
public class HttpRequestClientTest {

    private LoopbackServer server;
    private HttpRequestClient client;
    private final RequestParamsFactory factory = new RequestParamsFactory();

    /** What a JsonResponseHandler heard, and on which thread. */
    static class Result extends JsonResponseHandler {
        /**
         * Volatile because the callbacks may run on another thread. done is written last, so once
         * done reads true the other fields are visible too.
         */
        volatile JSONObject json;
        volatile String failCode;
        volatile String failMsg;
        volatile boolean onMain;
        volatile boolean done;

        @Override
        protected void onSuccess(JSONObject jsonObject) {
            json = jsonObject;
            onMain = Looper.myLooper() == Looper.getMainLooper();
            done = true;
        }

        @Override
        protected void onFail(Throwable error, String statusCode, String errorMsg) {
            failCode = statusCode;
            failMsg = errorMsg;
            onMain = Looper.myLooper() == Looper.getMainLooper();
            done = true;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = new LoopbackServer();
        Context context = RuntimeEnvironment.getApplication();
        // The second argument becomes the User-Agent, which the GET test checks.
        client = new HttpRequestClient(context, "JallevoTest/1.0");
    }

    @After
    public void tearDown() {
        System.clearProperty(HttpRequestClient.SERVER_PROPERTY);
        server.close();
    }

    /**
     * Idles once more after the loop so a callback queued at the last moment still runs. It does
     * not assert, so a timeout shows up in the test's own checks.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void getSendsTheParamsAndAnswersJsonOnTheMainThread() throws Exception {
        server.answer("/api/user", 200, "{\"code\":0,\"data\":{\"vip\":2}}");
        ParamHolder params = factory.create();
        params.put("bid", 42);
        params.put("name", "a b&c");
        Result result = new Result();

        // The "?os=1" already in the URL is kept and the parameters follow with "&". A space
        // becomes "+" and "&" becomes "%26", so "a b&c" is sent as "a+b%26c".
        client.get(server.base() + "/api/user?os=1", params, result);
        waitFor(() -> result.done);

        assertEquals(2, result.json.getJSONObject("data").getInt("vip"));
        assertTrue(result.onMain);
        LoopbackServer.Seen seen = server.seen.get(0);
        assertEquals("GET", seen.method);
        assertEquals("/api/user?os=1&bid=42&name=a+b%26c", seen.uri);
        assertEquals("JallevoTest/1.0", seen.userAgent);
    }

    @Test
    public void postSendsAForm() throws Exception {
        server.answer("/login", 200, "{\"code\":0}");
        // The params start from the map and "bid" is added after it; the "=" in the value is sent
        // as "%3D".
        ParamHolder params = factory.create(Collections.singletonMap("loginToken", "t=1"));
        params.put("bid", "7");
        Result result = new Result();

        client.post(server.base() + "/login", params, result);
        waitFor(() -> result.done);

        assertEquals(0, result.json.getInt("code"));
        assertEquals("POST", server.seen.get(0).method);
        assertEquals("loginToken=t%3D1&bid=7", server.seen.get(0).body);
    }

    @Test
    public void errorsAndBadBodiesGoToOnFail() throws Exception {
        server.answer("/broken", 500, "server down").answer("/text", 200, "<html>");
        Result http = new Result();
        Result text = new Result();
        Result refused = new Result();

        client.get(server.base() + "/broken", http);
        client.get(server.base() + "/text", text);
        // Nothing listens on port 1 of the loopback address, so the connection is refused and
        // there is no HTTP status; the failure reports "0".
        client.get("http://127.0.0.1:1/nothing", refused);
        waitFor(() -> http.done && text.done && refused.done);

        assertEquals("500", http.failCode);
        assertEquals("server down", http.failMsg);
        // A 200 whose body is not JSON still goes to onFail, carrying the status and the raw body.
        assertEquals("200", text.failCode);
        assertEquals("<html>", text.failMsg);
        assertEquals("0", refused.failCode);
        assertNull(refused.json);
    }

    @Test
    public void namedServersGoToTheConfiguredServer() throws Exception {
        server.answer("/mobile/apps/apps.php", 200, "{\"code\":0}");
        System.setProperty(HttpRequestClient.SERVER_PROPERTY, server.base());
        Result result = new Result();

        // The host is replaced by the configured server while the path and query are kept;
        // redirect does the same for another host.
        client.get("https://dashiapi.example/mobile/apps/apps.php?module=space", result);
        waitFor(() -> result.done);

        assertNotNull(result.json);
        assertEquals("/mobile/apps/apps.php?module=space", server.seen.get(0).uri);
        assertEquals(server.base() + "/x?y=1", HttpRequestClient.redirect("http://m.privetix.com/x?y=1"));
    }

    @Test
    public void addedCookiesAreSentUntilCleared() throws Exception {
        server.answer("/space", 200, "{}");
        client.addCookies(Collections.singletonList(new Cookie.Builder()
                .name("sid").value("s1").domain("127.0.0.1").path("/").build()));
        Result first = new Result();
        client.get(server.base() + "/space", first);
        waitFor(() -> first.done);

        client.clearCookies();
        Result second = new Result();
        client.get(server.base() + "/space", second);
        waitFor(() -> second.done);

        assertEquals("sid=s1", server.seen.get(0).cookie);
        // After clearCookies the second request carries no Cookie header.
        assertNull(server.seen.get(1).cookie);
    }

    @Test
    public void aCancelledRequestIsNotAnswered() throws Exception {
        server.answer("/slow", 200, "{}");
        Result result = new Result();
        SubtitleInfo handle = client.get(server.base() + "/slow", result);

        // The first cancel succeeds and the second returns false because the request is already
        // cancelled.
        assertTrue(handle.cancel(true));
        assertFalse(handle.cancel(true));
        // Gives a response time to arrive and runs the main looper, so done staying false shows no
        // callback came.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(result.done);
    }

    @Test
    public void getSyncAnswersOnTheCallingThread() throws Exception {
        server.answer("/asset", 200, "{\"total\":3}");
        final AtomicReference<Result> out = new AtomicReference<>();
        Thread worker = new Thread(() -> {
            Result result = new Result();
            // getSync runs on the worker, and onMain being false shows the callback ran on that
            // thread rather than being posted to the main looper.
            client.getSync(server.base() + "/asset", factory.create(), result);
            out.set(result);
        });
        worker.start();
        worker.join(10000);

        // If the worker did not finish in time, out is still null and this line fails.
        assertEquals(3, out.get().json.getInt("total"));
        assertFalse(out.get().onMain);
    }
}
