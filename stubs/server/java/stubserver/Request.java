package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A request to the stand-in server: path, query, form and JSON-body parameters, multipart parts,
 * and the user whose login token is in the "token" header.
 */
public final class Request {
    private static final Pattern NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    public static final class Part {
        public final String name;
        public final String fileName;
        public final String contentType;
        public final byte[] data;

        Part(String name, String fileName, String contentType, byte[] data) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.data = data;
        }
    }

    public final String method;
    public final String path;
    public final HttpExchange exchange;
    public final byte[] body;
    private final Map<String, String> pathParams;
    private final Map<String, String> query = new HashMap<>();
    private final Map<String, String> form = new HashMap<>();
    private final List<Part> parts = new ArrayList<>();
    private JsonObject json;

    Request(HttpExchange exchange, Map<String, String> pathParams) throws IOException {
        this.exchange = exchange;
        this.method = exchange.getRequestMethod();
        this.path = exchange.getRequestURI().getPath();
        this.pathParams = new HashMap<>(pathParams);
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        decode(exchange.getRequestURI().getRawQuery(), query);
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        if (contentType.startsWith("application/x-www-form-urlencoded")) {
            decode(text(), form);
        } else if (contentType.startsWith("multipart/")) {
            int at = contentType.indexOf("boundary=");
            String boundary = exchange.getRequestHeaders().getFirst("Content-Type").substring(at + 9).split(";")[0].replace("\"", "").trim();
            readParts(boundary);
        } else if (contentType.contains("json") && body.length > 0) {
            try {
                JsonElement parsed = JsonParser.parseString(text());
                json = parsed.isJsonObject() ? parsed.getAsJsonObject() : null;
            } catch (RuntimeException e) {
                throw new StubServer.Fail(400, "请求格式错误");
            }
        }
    }

    /** A path, query, form or JSON-body parameter (first found in that order), "" when absent. */
    public String param(String name) {
        for (Map<String, String> source : List.of(pathParams, query, form)) {
            if (source.containsKey(name)) {
                return source.get(name);
            }
        }
        return Store.str(json(), name);
    }

    /** The JSON body object (empty when the body is none or not an object). */
    public JsonObject json() {
        if (json == null) {
            json = new JsonObject();
        }
        return json;
    }

    public String text() {
        return new String(body, StandardCharsets.UTF_8);
    }

    public Part part(String name) {
        for (Part part : parts) {
            if (part.name.equals(name)) {
                return part;
            }
        }
        return null;
    }

    public List<Part> parts() {
        return parts;
    }

    public String token() {
        String token = exchange.getRequestHeaders().getFirst("token");
        return token == null ? "" : token.trim();
    }

    /** The user of the token, or null. */
    public JsonObject userOrNull() {
        String id = Store.str(Store.area("sessions"), token());
        return id.isEmpty() ? null : Store.find(Store.list("users", "users"), "id", id);
    }

    /** The user of the token; fails with a request to log in again when there is none. */
    public JsonObject user() {
        JsonObject user = userOrNull();
        if (user == null) {
            throw new StubServer.Fail(401, "登录已失效，请重新登录");
        }
        return user;
    }

    private static void decode(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int at = pair.indexOf('=');
            String name = at < 0 ? pair : pair.substring(0, at);
            String value = at < 0 ? "" : pair.substring(at + 1);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private void readParts(String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 >= body.length || body[start] == '-') {
                return;
            }
            int dataStart = indexOf(headEnd, start);
            int next = dataStart < 0 ? -1 : indexOf(delimiter, dataStart);
            if (next < 0) {
                return;
            }
            String head = new String(body, start + 2, dataStart - start - 2, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, dataStart + 4, next - 2);
            String name = "";
            String fileName = null;
            String type = null;
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    Matcher matcher = NAME.matcher(line.substring(20));
                    name = matcher.find() ? matcher.group(1) : "";
                    matcher = FILE_NAME.matcher(line);
                    fileName = matcher.find() ? matcher.group(1) : null;
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring(13).trim();
                }
            }
            parts.add(new Part(name, fileName, type, data));
            if (fileName == null) {
                form.put(name, new String(data, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private int indexOf(byte[] needle, int from) {
        outer:
        for (int i = from; i <= body.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (body[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
