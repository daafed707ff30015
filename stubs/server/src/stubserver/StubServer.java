/*
 * Stand-in for the app's back end, for tests and local runs. Data lives in memory, seeded at each
 * start from stubs/server/data/*.json (or the folder named by the system property
 * "stubserver.data"); each endpoint is answered from that data and from what earlier requests
 * changed. Binds 127.0.0.1 only. Each area registers its routes from its own class (CoreRoutes, ...).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class StubServer {

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    public static final int SUCCESS = 1;
    public static final int ERROR = 2;

    /** Answers one request; returns a JsonElement or any Gson-serialisable object, a Reply, or null (404). */
    public interface Handler {
        Object handle(Request req) throws Exception;
    }

    /** One part of a multipart/form-data body; filename is null for plain fields. */
    public static class Part {
        public final String name, filename;
        public final byte[] bytes;

        Part(String name, String filename, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    /** A parsed request. body is set for JSON bodies, form for urlencoded ones, parts for multipart. */
    public static class Request {
        public String method, path;
        public final Map<String, String> query = new HashMap<>();
        public JsonElement body;
        public final Map<String, String> form = new HashMap<>();
        public final List<Part> parts = new ArrayList<>();
        /** The user record (from core.json) the "token" query parameter belongs to, or null. */
        public JsonObject user;

        /** The JSON body as an object (empty if absent or not an object). */
        public JsonObject obj() {
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        public Part part(String name) {
            for (Part p : parts) if (name.equals(p.name)) return p;
            return null;
        }
    }

    /** A non-JSON answer (e.g. a picture) or an answer with another HTTP status. */
    public static class Reply {
        final int status;
        final String contentType;
        final byte[] bytes;

        public Reply(int status, String contentType, byte[] bytes) {
            this.status = status;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private static class Route {
        final Handler handler;
        final boolean needsUser;

        Route(Handler handler, boolean needsUser) {
            this.handler = handler;
            this.needsUser = needsUser;
        }
    }

    /** Seed data by file base name ("core" for core.json); routes may change it. */
    public final Map<String, JsonElement> data = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private HttpServer http;

    private StubServer() throws IOException {
        File dir = new File(System.getProperty("stubserver.data", "stubs/server/data"));
        File[] files = dir.listFiles((d, n) -> n.endsWith(".json"));
        if (files == null) throw new IOException("stub server data folder not found: " + dir.getAbsolutePath());
        for (File f : files) {
            String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
            data.put(f.getName().substring(0, f.getName().length() - 5), new JsonParser().parse(text));
        }
        CoreRoutes.register(this);
        ShiftRoutes.register(this);
        TripRoutes.register(this);
        ChecklistRoutes.register(this);
        OfficeRoutes.register(this);
        GateRoutes.register(this);
        TwoWheelRoutes.register(this);
    }

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::dispatch);
        s.http.start();
        return s;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8082);
        System.out.println(s.getUrl());
    }

    /** Adds a route that needs a valid token (else answers "session expired"). */
    public void route(String method, String path, Handler h) {
        routes.put(key(method, path), new Route(h, true));
    }

    /** Adds a route that needs no token (login, pictures). */
    public void routeOpen(String method, String path, Handler h) {
        routes.put(key(method, path), new Route(h, false));
    }

    private static String key(String method, String path) {
        return method.toUpperCase() + " " + path.replaceFirst("^/+", "");
    }

    /** Starts a session for the user and returns its new token. */
    public synchronized String newToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user);
        return token;
    }

    // ---- envelope helpers: {"Status","Mensagem","Erro","list"[,"listoptional"]} ----

    /** Success envelope; list may be a collection/array, a single object (wrapped in a list) or null (empty). */
    public static JsonObject ok(String message, Object list) {
        return envelope(SUCCESS, message, list);
    }

    public static JsonObject ok(String message, Object list, Object listoptional) {
        JsonObject o = ok(message, list);
        o.add("listoptional", toList(listoptional));
        return o;
    }

    public static JsonObject error(String message) {
        return envelope(ERROR, message, null);
    }

    public static JsonObject expired() {
        return error("Sessão expirada. Faça o login novamente.");
    }

    private static JsonObject envelope(int status, String message, Object list) {
        JsonObject o = new JsonObject();
        o.addProperty("Status", status);
        o.addProperty("Mensagem", message);
        o.addProperty("Erro", status == SUCCESS ? "" : message);
        o.add("list", toList(list));
        return o;
    }

    private static JsonArray toList(Object list) {
        if (list == null) return new JsonArray();
        JsonElement e = list instanceof JsonElement ? (JsonElement) list : GSON.toJsonTree(list);
        if (e.isJsonArray()) return e.getAsJsonArray();
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    // ---- request handling ----

    private synchronized void dispatch(HttpExchange ex) throws IOException {
        try {
            Request req = new Request();
            req.method = ex.getRequestMethod().toUpperCase();
            req.path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            parseUrlEncoded(ex.getRequestURI().getRawQuery(), req.query);
            Route route = routes.get(req.method + " " + req.path);
            if (route == null) {
                send(ex, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            req.user = req.query.get("token") == null ? null : sessions.get(req.query.get("token"));
            readBody(ex, req);
            Object answer = route.needsUser && req.user == null ? expired() : route.handler.handle(req);
            if (answer == null) {
                send(ex, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
            } else if (answer instanceof Reply) {
                Reply r = (Reply) answer;
                send(ex, r.status, r.contentType, r.bytes);
            } else {
                JsonElement json = answer instanceof JsonElement ? (JsonElement) answer : GSON.toJsonTree(answer);
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void readBody(HttpExchange ex, Request req) throws IOException {
        byte[] bytes = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (bytes.length == 0 || type == null) return;
        String lower = type.toLowerCase();
        if (lower.contains("json")) {
            req.body = new JsonParser().parse(new String(bytes, StandardCharsets.UTF_8));
        } else if (lower.startsWith("application/x-www-form-urlencoded")) {
            parseUrlEncoded(new String(bytes, StandardCharsets.ISO_8859_1), req.form);
        } else if (lower.startsWith("multipart/form-data")) {
            parseMultipart(bytes, type.replaceFirst("(?i).*boundary=\"?([^\";]+)\"?.*", "$1"), req.parts);
        }
    }

    private static void parseUrlEncoded(String text, Map<String, String> into) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    /** Splits a multipart body at "--boundary" lines; each part is headers, a blank line, content. */
    private static void parseMultipart(byte[] body, String boundary, List<Part> into) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            int contentStart = headersEnd + 4, contentEnd = next - 2; // CRLF before the next delimiter
            byte[] content = new byte[Math.max(0, contentEnd - contentStart)];
            System.arraycopy(body, contentStart, content, 0, content.length);
            into.add(new Part(headerParam(headers, "name"), headerParam(headers, "filename"), content));
            pos = next;
        }
    }

    private static String headerParam(String headers, String param) {
        java.util.regex.Matcher m = java.util.regex.Pattern
                .compile("(?i)[;\\s]" + param + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** The text of a field of a record, "" when it is absent or null. */
    public static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The number of a field of a record, 0 when it is absent or null. */
    public static int num(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsNumber().intValue();
    }
}
