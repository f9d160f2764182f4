/*
 * Serves canned HTTP responses on a loopback port for the market tests. Tests put response bodies
 * in answers, keyed by path. The single handler looks up each request's path there and records the
 * full request URI in requests, which heard() searches. The constructor starts the server and
 * publishes its address in the jallevo.server system property, and stop() ends both, so each test
 * creates one in setUp and stops it in tearDown.
 */
package com.privetix.jallevo.presentation.market;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The market's server on loopback: answers each path it was given (a JSON text or a zip), 404
 * otherwise, and keeps the requests it heard. The jallevo.server setting points at it.
 */
class MarketServer {
    /**
     * Holds the path plus the query string, so heard() can match query parameters such as type=0.
     */
    final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Keyed by path only, so a request's query is ignored when its answer is looked up. The
     * concurrent map lets a test add answers while the server thread is reading.
     */
    final Map<String, byte[]> answers = new ConcurrentHashMap<>();
    private final HttpServer server;

    MarketServer() throws IOException {
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(exchange.getRequestURI().toString());
            byte[] body = answers.get(path);
            // A length of -1 sends the 404 with no body; a 200 declares the exact byte count of
            // its body.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
        // The real port is read back after start, because port 0 was requested.
        System.setProperty("jallevo.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    void answer(String path, String json) {
        answers.put(path, json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * True if any recorded request URI contains the text. Because it matches substrings,
     * heard("p1.zip") matches any path or query that holds that text.
     */
    boolean heard(String part) {
        for (String request : requests) {
            if (request.contains(part)) {
                return true;
            }
        }
        return false;
    }

    void stop() {
        server.stop(0);
        System.clearProperty("jallevo.server");
    }

    /**
     * A zip holding the given entries (name, text), in order.
     */
    static byte[] zip(String... namesAndTexts) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            // Names and texts alternate in pairs, and an odd count fails with an index error on
            // the last name. For example, zip("p1/warm.cfg", "warm") gives one entry, p1/warm.cfg,
            // holding the UTF-8 bytes of warm.
            for (int i = 0; i < namesAndTexts.length; i += 2) {
                zip.putNextEntry(new ZipEntry(namesAndTexts[i]));
                zip.write(namesAndTexts[i + 1].getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        // The bytes are taken after the try block closes the stream, because closing is what
        // writes the zip's central directory.
        return bytes.toByteArray();
    }
}
