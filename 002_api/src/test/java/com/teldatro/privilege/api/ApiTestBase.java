/*
 * Shared harness for the client tests: a JDK HttpServer on a free port starts once, when the class
 * loads, and Spring builds the Feign clients against it through LOCAL_CONTROL_URL. The server
 * parses each request into a Request and puts it on REQUESTS. It answers with the oldest queued
 * Reply, or with 500 and an empty body when nothing is queued. Tests must queue replies before
 * calling a client, then read requests back in arrival order with request(). Both queues are
 * emptied before every test, and the one static server serves all subclasses.
 */
package com.teldatro.privilege.api;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * Enables the Feign clients as a user's service does, with LOCAL_CONTROL_URL pointing at a local
 * HTTP server that records each request and answers with the reply queued for it.
 */
@SpringBootTest(classes = ApiTestBase.UserService.class)
abstract class ApiTestBase {

    @SpringBootApplication
    @EnableFeignClients(basePackages = "com.teldatro.privilege.api")
    static class UserService {
    }

    /**
     * Snapshot of one received request; query maps each decoded parameter name to its values in
     * arrival order, and headers is the server's own header map.
     */
    record Request(String method, String path, Map<String, List<String>> query, Map<String, List<String>> headers, String body) {
        /**
         * Joins repeated values with commas, so roleIds=1&roleIds=2 gives "1,2"; a missing name
         * gives null, and a name without '=' gives the empty string.
         */
        String param(String name) {
            List<String> values = query.get(name);
            return values == null ? null : String.join(",", values);
        }
    }

    /**
     * Static so that the server's handler thread and the test thread share it; the blocking queue
     * hands each request across that boundary.
     */
    private static final BlockingQueue<Request> REQUESTS = new LinkedBlockingQueue<>();
    private record Reply(int status, String json) {
    }

    /**
     * Consumed first in, first out, one reply per request, so replies must be queued in the order
     * the calls will be made.
     */
    private static final BlockingQueue<Reply> REPLIES = new LinkedBlockingQueue<>();
    /**
     * Started during class initialisation, so the port exists before privilegeService reads it.
     */
    private static final HttpServer SERVER = start();

    @Autowired
    ObjectMapper mapper;

    private static HttpServer start() {
        try {
            // Port 0 lets the OS choose a free port, and a backlog of 0 means the system default.
            HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
            server.createContext("/", exchange -> {
                Map<String, List<String>> query = new LinkedHashMap<>();
                String raw = exchange.getRequestURI().getRawQuery();
                // A request without a query string yields an empty map instead of failing on null.
                for (String pair : raw == null ? new String[0] : raw.split("&")) {
                    // The split stops at the first '=', so any later '=' stays in the value, and a
                    // pair without '=' records an empty value.
                    String[] kv = pair.split("=", 2);
                    query.computeIfAbsent(decode(kv[0]), k -> new ArrayList<>()).add(kv.length > 1 ? decode(kv[1]) : "");
                }
                // The body is read in full before the reply is sent; a request without a body
                // gives an empty string.
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                REQUESTS.add(new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), query,
                        exchange.getRequestHeaders(), body));
                // poll does not wait: if the test queued nothing, the client gets a 500 with an
                // empty body, which Feign reports as an error.
                Reply reply = REPLIES.poll();
                byte[] bytes = (reply == null ? "" : reply.json()).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().add("Content-Type", "application/json");
                // For an empty body the length is 0, which makes HttpServer use chunked encoding;
                // closing the exchange then ends that empty body.
                exchange.sendResponseHeaders(reply == null ? 500 : reply.status(), bytes.length);
                exchange.getResponseBody().write(bytes);
                exchange.close();
            });
            server.start();
            return server;
        } catch (IOException e) {
            // Wrapped as unchecked because a static initialiser cannot throw IOException; a
            // failure to bind surfaces as ExceptionInInitializerError when the class loads.
            throw new IllegalStateException(e);
        }
    }

    private static String decode(String s) {
        // Decodes with UTF-8, so %2C becomes ',' and '+' becomes a space.
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    @DynamicPropertySource
    static void privilegeService(DynamicPropertyRegistry registry) {
        // Spring calls the supplier when it resolves the property, so the URL carries whatever
        // port the OS chose.
        registry.add("LOCAL_CONTROL_URL", () -> "http://localhost:" + SERVER.getAddress().getPort());
    }

    @BeforeEach
    void clear() {
        // Runs before each test, so a request or reply left over from an earlier test, such as an
        // unused queued reply, cannot be matched by the next one.
        REQUESTS.clear();
        REPLIES.clear();
    }

    /** Queues a success reply carrying the given JSON as data. */
    void replyData(String dataJson) {
        // Wraps the payload in the envelope with code "0", so replyData("true") sends
        // {"code":"0","message":"ok","data":true}.
        reply(200, "{\"code\":\"0\",\"message\":\"ok\",\"data\":" + dataJson + "}");
    }

    void reply(int status, String json) {
        // Used directly for non-200 statuses or for envelopes with other codes; the JSON is sent
        // unchanged.
        REPLIES.add(new Reply(status, json));
    }

    /** The next request that reached the server, checked against method and path. */
    Request request(String method, String path) throws InterruptedException {
        // Waits up to five seconds for the handler thread to enqueue the request; requests come
        // back in the order they arrived.
        Request request = REQUESTS.poll(5, TimeUnit.SECONDS);
        assertEquals(method, request.method());
        assertEquals(path, request.path());
        return request;
    }

    void assertJson(String expected, String actual) throws IOException {
        // Compares parsed trees, so key order and whitespace do not matter, but a field set to
        // null still differs from a missing one.
        assertEquals(mapper.readTree(expected), mapper.readTree(actual));
    }
}
