/*
 * Runs the addon update against a local HTTP server, and HttpRequestClient is pointed at that
 * server through a system property. The server answers a query starting with format=json with a
 * one-entry version list and any other query with the addon bytes. It records the path and first
 * query parameter of each request. After setup, the test drains the background tasks twice. It
 * then checks the order of the requests and that the cached file holds exactly the served bytes.
 */
package com.privetix.hostsdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.AsyncTask;
import android.os.Looper;

import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.protocols.common.Utils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The addon's update: setup asks the update server (jallevo.server) and downloads a newer addon to the cache. */
@RunWith(RobolectricTestRunner.class)
public class AddonManagerTest {

    private HttpServer server;

    @After
    public void stopServer() {
        server.stop(0);
        // Clearing the property keeps later tests from being pointed at this stopped server.
        System.clearProperty(HttpRequestClient.SERVER_PROPERTY);
    }

    /** Waits for the updater's tasks run so far, then delivers their results on the main thread. */
    private static void finishTasks() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // The serial executor runs tasks in order, so once this one runs, every task queued before
        // it has finished.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void setupDownloadsTheNewerAddonTheServerOffers() throws Exception {
        final byte[] apk = "addon version 2".getBytes(StandardCharsets.UTF_8);
        // The digest is written as hex, left-padded to 32 digits because BigInteger drops leading
        // zeros. The version list gives this digest for version 2.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(apk)));
        final byte[] check = ("[{\"version\":2,\"md5\":\"" + md5 + "\"}]").getBytes(StandardCharsets.UTF_8);
        final List<String> asked = Collections.synchronizedList(new ArrayList<String>());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            // Only the path plus the query's first parameter is kept. Each request is expected to
            // carry a query with at least one further parameter after an '&'.
            asked.add(exchange.getRequestURI().getPath() + "?" + query.substring(0, query.indexOf('&')));
            byte[] body = query.startsWith("format=json") ? check : apk;
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty(HttpRequestClient.SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        Application app = RuntimeEnvironment.getApplication();

        new AddonManager(app, "jallevo/JallevoAddon", "jallevodex/JallevoAddon",
                ClassLoader.getSystemClassLoader().getParent()).setup();
        // This is called twice because the download request is made only after the version check's
        // result has been delivered.
        finishTasks();
        finishTasks();

        assertEquals(List.of("/api/2/apps/jallevo/JallevoAddon?format=json",
                "/api/2/apps/jallevo/JallevoAddon?format=apk"), asked);
        File cached = new File(Utils.getAbsolutePathInCache(app, "jallevo/JallevoAddon.apk"));
        assertArrayEquals(apk, Files.readAllBytes(cached.toPath()));
    }
}
