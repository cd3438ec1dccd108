/*
 * Stand-in for the app's own server, which cannot be had here. A plain HTTP server on loopback that
 * answers the endpoints the app's jobs call, in the envelope the app parses (code 200 is success,
 * message, data), and keeps what is posted in memory so that what a job sends comes back where the
 * app reads it. start() points the app's base-URL setting (system property "app.base_url") and the
 * ad config server's ("mirinor.ad.host", "mirinor.ad.uploadHost") at it. Each area registers its
 * endpoints in its own *Routes class; Store keeps what they share.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class BackendServer {

    /** One endpoint: answers the request with the envelope's data, or throws ApiError. */
    public interface Route {
        Object handle(Request request) throws ApiError;
    }

    /** A failure answered in the envelope with its own code. */
    public static final class ApiError extends Exception {
        final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** What the app sent: query and form fields merged with a JSON body's fields, and its token. */
    public static final class Request {
        public final String method;
        public final String path;
        public final String token;
        public final Map<String, String> params = new LinkedHashMap<>();
        /** The file parts of a multipart/form-data body, by field name. */
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public JsonElement json;

        Request(String method, String path, String token) {
            this.method = method;
            this.path = path;
            this.token = token;
        }

        public String param(String name) {
            return params.get(name);
        }
    }

    /** An answer sent as it is, without the envelope (for servers with their own envelope); bytes
     * are sent as a file. */
    public static final class Raw {
        final Object body;

        public Raw(Object body) {
            this.body = body;
        }
    }

    private static BackendServer instance;
    private static final Gson GSON = new Gson();

    private final HttpServer server;
    private final Map<String, Route> routes = new ConcurrentHashMap<>();

    private BackendServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts the server once per process and points the app's base-URL setting at it. */
    public static synchronized BackendServer start() {
        if (instance == null) {
            try {
                instance = new BackendServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("app.base_url", instance.baseUrl());
            // AMap's REST API and the mall gateway, which the code names by host, are answered here too.
            System.setProperty("app.redirect_hosts", "restapi.amap.com,mall-gateway.example");
            // The ad config server is answered by the same stand-in (its paths differ).
            System.setProperty("mirinor.ad.host", instance.baseUrl().replaceFirst("/$", ""));
            System.setProperty("mirinor.ad.uploadHost", instance.baseUrl().replaceFirst("/$", ""));
            CoreRoutes.register(instance);
            UserRoutes.register(instance);
            ChatRoutes.register(instance);
            CityRoutes.register(instance);
            VideoRoutes.register(instance);
            AdRoutes.register(instance);
            PromoteRoutes.register(instance);
            Settings.load();
        }
        return instance;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Registers the route for a path (without the leading slash), replacing any earlier one. A part
     * written {name} matches any one part of a path, whose value the request carries as param name. */
    public BackendServer route(String path, Route route) {
        routes.put(path, route);
        return this;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        Request request = new Request(exchange.getRequestMethod(), path,
                exchange.getRequestHeaders().getFirst("token"));
        parseForm(exchange.getRequestURI().getRawQuery(), request.params);
        byte[] bytes = read(exchange.getRequestBody());
        String body = new String(bytes, StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (!body.isEmpty()) {
            if (type != null && type.contains("json")) {
                request.json = JsonParser.parseString(body);
                if (request.json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : request.json.getAsJsonObject().entrySet()) {
                        if (e.getValue().isJsonPrimitive()) {
                            request.params.put(e.getKey(), e.getValue().getAsString());
                        }
                    }
                }
            } else if (type != null && type.contains("form-urlencoded")) {
                parseForm(body, request.params);
            } else if (type != null && type.contains("multipart/form-data")) {
                parseMultipart(new String(bytes, StandardCharsets.ISO_8859_1), type, request);
            }
        }
        JsonObject envelope = new JsonObject();
        Route route = routes.containsKey(path) ? routes.get(path) : match(path, request.params);
        int status = 200;
        if (route == null) {
            status = 404;
            envelope.addProperty("code", 404);
            envelope.addProperty("message", "no such endpoint: " + path);
            envelope.addProperty("success", false);
        } else {
            try {
                Object result = route.handle(request);
                if (result instanceof Raw && ((Raw) result).body instanceof byte[]) {
                    byte[] file = (byte[]) ((Raw) result).body;
                    exchange.sendResponseHeaders(200, file.length);
                    try (OutputStream os = exchange.getResponseBody()) {
                        os.write(file);
                    }
                    return;
                } else if (result instanceof Raw) {
                    envelope = GSON.toJsonTree(((Raw) result).body).getAsJsonObject();
                } else {
                envelope.add("data", GSON.toJsonTree(result));
                envelope.addProperty("code", 200);
                envelope.addProperty("message", "success");
                envelope.addProperty("success", true);
                }
            } catch (ApiError e) {
                envelope.addProperty("code", e.code);
                envelope.addProperty("message", e.getMessage());
                envelope.addProperty("success", false);
            }
        }
        byte[] out = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** The route whose path has parts in braces that match the path; their values go into params. */
    private Route match(String path, Map<String, String> params) {
        String[] parts = path.split("/", -1);
        for (Map.Entry<String, Route> e : routes.entrySet()) {
            String[] pattern = e.getKey().split("/", -1);
            boolean same = e.getKey().contains("{") && pattern.length == parts.length;
            Map<String, String> values = new LinkedHashMap<>();
            for (int i = 0; same && i < parts.length; i++) {
                if (pattern[i].startsWith("{") && pattern[i].endsWith("}")) {
                    values.put(pattern[i].substring(1, pattern[i].length() - 1), URLDecoder.decode(parts[i], StandardCharsets.UTF_8));
                } else {
                    same = pattern[i].equals(parts[i]);
                }
            }
            if (same) {
                params.putAll(values);
                return e.getValue();
            }
        }
        return null;
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** The fields of a multipart/form-data body, read byte for byte (ISO-8859-1): text fields into
     * params, file parts into files. */
    private static void parseMultipart(String body, String type, Request into) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (split >= 0 && name.find()) {
                // the part ends with the line break before the next boundary
                byte[] value = part.substring(split + 4, Math.max(split + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
                if (part.substring(0, split).contains("filename=")) {
                    into.files.put(name.group(1), value);
                } else {
                    into.params.put(name.group(1), new String(value, StandardCharsets.UTF_8));
                }
            }
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) > 0) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toByteArray();
    }
}
