package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's server: a small HTTP server on 127.0.0.1 that serves the endpoints the app
 * calls over in-memory data seeded from stubs/server/data (see Store). Each area registers its
 * routes in its own class. Replies use the envelope the app reads: {"code":200,"msg":"OK","result":...}
 * on success, {"code":<error>,"msg":"..."} on failure.
 */
public final class StubServer {

    public interface Handler {
        /** Returns the payload (a JsonElement or any object Gson can write; null for none) or a Reply. */
        Object handle(Request request) throws Exception;
    }

    /** Thrown by a handler to answer with an error envelope whose msg the user sees. */
    public static final class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A reply sent as it is instead of the envelope. */
    public static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        public Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Reply json(JsonElement body) {
            return json(200, body);
        }

        static Reply json(int status, JsonElement body) {
            return new Reply(status, "application/json;charset=UTF-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }
    }

    private record Route(String method, String[] segments, String payloadKey, Handler handler) {
    }

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static StubServer instance;

    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "stub-server");
            thread.setDaemon(true);
            return thread;
        }));
        http.createContext("/", this::dispatch);
        LoginRoutes.register(this);
        FaceRoutes.register(this);
        LiveRoutes.register(this);
        BreakRulesRoutes.register(this);
        TaskRoutes.register(this);
        PointsRoutes.register(this);
        ExamRoutes.register(this);
        PracticeRoutes.register(this);
        PartyBeforeClassRoutes.register(this);
        CourseDetailRoutes.register(this);
        NewsRoutes.register(this);
        FavoriteRoutes.register(this);
        HomeRoutes.register(this);
        CourseTabRoutes.register(this);
        MyTabRoutes.register(this);
        MyRoutes.register(this);
        MessageRoutes.register(this);
        DnsRoutes.register(this);
        WxAuthRoutes.register(this);
    }

    public static synchronized StubServer start() {
        if (instance == null) {
            try {
                Store.area("users");
                instance = new StubServer(Integer.getInteger("stub.port", 18080));
                instance.http.start();
                stubserver.push.PushServer.start();
            } catch (IOException e) {
                throw new IllegalStateException("Stub server cannot start", e);
            }
        }
        return instance;
    }

    public static synchronized void stop() {
        if (instance != null) {
            instance.http.stop(0);
            instance = null;
        }
    }

    /** Reloads the seed data and drops sessions and SMS codes. */
    public static void reset() {
        Store.load();
    }

    /** Base URL of the running server, ending in "/". */
    public static String url() {
        return "http://127.0.0.1:" + start().http.getAddress().getPort() + "/";
    }

    /** The last SMS code sent to this phone, or null. */
    public static String lastSmsCode(String phone) {
        synchronized (Store.class) {
            JsonArray outbox = Store.list("sms", "outbox");
            for (int i = outbox.size() - 1; i >= 0; i--) {
                JsonObject message = outbox.get(i).getAsJsonObject();
                if (phone.equals(Store.str(message, "phone"))) {
                    return Store.str(message, "code");
                }
            }
            return null;
        }
    }

    /** Path relative to the base URL; a segment "{name}" matches any value, read by Request.param(name). */
    public StubServer on(String method, String path, Handler handler) {
        return on(method, path, "result", handler);
    }

    /** As on(method, path, handler), with the payload put under payloadKey ("result", "info" or "data"). */
    public StubServer on(String method, String path, String payloadKey, Handler handler) {
        routes.add(new Route(method, trim(path).split("/", -1), payloadKey, handler));
        return this;
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println("Stub server: " + url());
        Thread.currentThread().join();
    }

    private static String trim(String path) {
        return path.startsWith("/") ? path.substring(1) : path;
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String[] segments = trim(exchange.getRequestURI().getPath()).split("/", -1);
            Route route = null;
            Map<String, String> pathParams = new HashMap<>();
            for (Route candidate : routes) {
                if (candidate.method.equalsIgnoreCase(exchange.getRequestMethod())
                        && match(candidate.segments, segments, pathParams)) {
                    route = candidate;
                    break;
                }
            }
            if (route == null) {
                reply = Reply.json(404, envelope(404, "接口不存在", null, null));
            } else {
                synchronized (Store.class) {
                    try {
                        Object out = route.handler.handle(new Request(exchange, pathParams));
                        reply = out instanceof Reply ? (Reply) out : Reply.json(envelope(200, "OK", route.payloadKey, out));
                    } catch (Fail fail) {
                        reply = Reply.json(envelope(fail.code, fail.getMessage(), null, null));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = new Reply(500, "text/plain;charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static boolean match(String[] pattern, String[] segments, Map<String, String> pathParams) {
        if (pattern.length != segments.length) {
            return false;
        }
        pathParams.clear();
        for (int i = 0; i < pattern.length; i++) {
            if (pattern[i].startsWith("{") && pattern[i].endsWith("}")) {
                pathParams.put(pattern[i].substring(1, pattern[i].length() - 1), segments[i]);
            } else if (!pattern[i].equals(segments[i])) {
                return false;
            }
        }
        return true;
    }

    private static JsonObject envelope(int code, String msg, String payloadKey, Object payload) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("msg", msg);
        if (payloadKey != null && payload != null) {
            body.add(payloadKey, GSON.toJsonTree(payload));
        }
        return body;
    }
}
