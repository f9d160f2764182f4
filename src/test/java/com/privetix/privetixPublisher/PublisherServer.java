/*
 * Serves HTTP requests on a loopback port for tests and records the decoded target of each
 * request. The constructor binds a free port, starts a daemon thread that handles one connection
 * at a time, and writes the base URL into the jallevo.server system property. close shuts the
 * socket, which ends that loop, and clears the property. The answer function decides each reply: a
 * string is sent as the body of a 200, and null is sent as an empty 500. count scans the recorded
 * targets under the same lock the serving thread holds when it adds them.
 */
package com.privetix.privetixPublisher;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * The publisher's servers for tests, on loopback (set as jallevo.server): a plain socket server,
 * since the photo server's query holds raw JSON, which the JDK's HttpServer refuses. Each request
 * target (decoded) is kept; the answer function gives the body, or null for a 500.
 */
public class PublisherServer implements AutoCloseable {
    public final List<String> requests = new ArrayList<String>();
    private final ServerSocket server;

    public PublisherServer(Function<String, String> answers) throws IOException {
        // Port 0 takes any free port, and the backlog of 50 lets waiting connections queue while
        // one is being answered.
        server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread serving = new Thread(() -> {
            // Closing the socket makes accept throw; the catch swallows that, and this check then
            // ends the loop.
            while (!server.isClosed()) {
                try (Socket socket = server.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
                    // Takes the second token of the request line, so "GET /x?q=a+b HTTP/1.1" gives
                    // "/x?q=a+b". Turning '+' into %2B first keeps URLDecoder from reading it as a
                    // space, so the recorded target keeps "a+b".
                    String target = URLDecoder.decode(in.readLine().split(" ")[1].replace("+", "%2B"), "UTF-8");
                    // Drops the headers up to the blank line, so the reply is written only after
                    // the whole request head is read.
                    for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                    }
                    synchronized (requests) {
                        requests.add(target);
                    }
                    String answer = answers.apply(target);
                    byte[] body = (answer == null ? "" : answer).getBytes("UTF-8");
                    OutputStream out = socket.getOutputStream();
                    // Content-Length and Connection: close let the client read the body and stop;
                    // the try-with-resources then closes the socket.
                    out.write(((answer == null ? "HTTP/1.1 500 Error" : "HTTP/1.1 200 OK") + "\r\nContent-Length: "
                            + body.length + "\r\nConnection: close\r\n\r\n").getBytes("UTF-8"));
                    out.write(body);
                } catch (IOException e) {
                    // closed
                }
            }
        });
        serving.setDaemon(true);
        serving.start();
        System.setProperty("jallevo.server", "http://127.0.0.1:" + server.getLocalPort());
    }

    public int count(String part) {
        int count = 0;
        synchronized (requests) {
            for (String request : requests) {
                if (request.contains(part)) {
                    count++;
                }
            }
        }
        return count;
    }

    @Override
    public void close() throws IOException {
        server.close();
        System.clearProperty("jallevo.server");
    }
}
