/*
 * Serves fixed answers on the loopback interface so a test can check what a client sent. Each
 * answer call binds a path to a status and body. Every request to that path is read in full,
 * recorded as a Seen in the shared seen list, and then answered. The order of use is: construct,
 * register answers, take the URL from base, and close when done.
 */
package com.privetix.core.framework.http;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A loopback HTTP server for tests: answers each path with a fixed status and body, and keeps what it was asked. */
public class LoopbackServer implements AutoCloseable {

    /**
     * One recorded request. The cookie and userAgent fields hold the first value of that header,
     * or null when the request had none.
     */
    public static class Seen {
        public final String method;
        public final String uri;
        public final String body;
        public final String cookie;
        public final String userAgent;

        Seen(String method, String uri, String body, String cookie, String userAgent) {
            this.method = method;
            this.uri = uri;
            this.body = body;
            this.cookie = cookie;
            this.userAgent = userAgent;
        }
    }

    private final HttpServer server;
    /**
     * This list is synchronized because handlers add to it from the server's dispatch thread while
     * the test reads it from its own thread.
     */
    public final List<Seen> seen = Collections.synchronizedList(new ArrayList<Seen>());

    public LoopbackServer() throws IOException {
        // Port 0 lets the system pick a free port, which base reads back. Backlog 0 takes the
        // system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
    }

    public LoopbackServer answer(String path, final int status, final byte[] body) {
        // Contexts match by path prefix, and the longest matching path wins. Registering the same
        // path twice makes createContext throw.
        server.createContext(path, (HttpExchange exchange) -> {
            ByteArrayOutputStream in = new ByteArrayOutputStream();
            try (InputStream is = exchange.getRequestBody()) {
                byte[] buf = new byte[4096];
                int n;
                while ((n = is.read(buf)) != -1) {
                    in.write(buf, 0, n);
                }
            }
            seen.add(new Seen(exchange.getRequestMethod(), exchange.getRequestURI().toString(),
                    new String(in.toByteArray(), StandardCharsets.UTF_8),
                    exchange.getRequestHeaders().getFirst("Cookie"),
                    exchange.getRequestHeaders().getFirst("User-Agent")));
            // A length of -1 tells the server there is no body. Passing 0 would instead announce a
            // chunked body.
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        });
        return this;
    }

    public LoopbackServer answer(String path, int status, String body) {
        return answer(path, status, body.getBytes(StandardCharsets.UTF_8));
    }

    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
