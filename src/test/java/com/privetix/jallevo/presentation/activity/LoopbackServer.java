package com.privetix.jallevo.presentation.activity;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

/**
 * The project's servers for a test: every request is served here (jallevo.server), recorded as
 * "path?query|body" (a form body decoded, an uploaded file's as sent), and answered with the
 * current answer. A request whose record contains hold is answered only once release is counted
 * down, with the answer current then; the others are served meanwhile.
 */
final class LoopbackServer {
    final List<String> requests = new ArrayList<String>();
    volatile String answer = "{}";
    volatile String hold;
    final CountDownLatch release = new CountDownLatch(1);
    private final HttpServer server;

    LoopbackServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    body.write(buf, 0, n);
                }
            }
            String query = exchange.getRequestURI().getRawQuery();
            String text = body.toString("UTF-8");
            try {
                text = URLDecoder.decode(text, "UTF-8");
            } catch (IllegalArgumentException multipart) {
                // An uploaded file is no form: it is kept as sent.
            }
            String seen = exchange.getRequestURI().getPath() + "?" + (query == null ? "" : URLDecoder.decode(query, "UTF-8"))
                    + "|" + text;
            synchronized (requests) {
                requests.add(seen);
            }
            if (hold != null && seen.contains(hold)) {
                try {
                    release.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            byte[] out = answer.getBytes("UTF-8");
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.setProperty("jallevo.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    String last() {
        synchronized (requests) {
            return requests.isEmpty() ? null : requests.get(requests.size() - 1);
        }
    }

    void stop() {
        release.countDown();
        server.stop(0);
        System.clearProperty("jallevo.server");
    }
}
