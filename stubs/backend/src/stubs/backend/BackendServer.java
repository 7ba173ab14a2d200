// Stand-in for the app's backend API, written for local runs and tests: an in-process HTTP server on 127.0.0.1.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final HttpServer server;
    private final ExecutorService pool = Executors.newFixedThreadPool(8);
    private final Api api = new Api(new Store());

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(pool);
        server.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.baseUrl());
    }

    static final class ApiError extends RuntimeException {
        final int code;
        final JsonObject body = new JsonObject();

        ApiError(int code, String message, String... field) {
            super(message);
            this.code = code;
            body.addProperty("message", message);
            for (String f : field) {
                JsonArray a = new JsonArray();
                a.add(message);
                body.add(f, a);
            }
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        Object out;
        try {
            String method = ex.getRequestMethod().equals("HEAD") ? "GET" : ex.getRequestMethod();
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            Api.Route route = null;
            Matcher m = null;
            for (Api.Route r : api.routes) {
                Matcher rm = r.path().matcher(path);
                if (rm.matches() && r.method().equals(method)) {
                    route = r;
                    m = rm;
                    break;
                }
            }
            if (route == null) throw new ApiError(404, "Not found.");
            Req req = new Req(ex, m);
            synchronized (api) {
                out = route.h().handle(req);
            }
        } catch (ApiError e) {
            code = e.code;
            out = e.body;
        } catch (Exception e) {
            code = 500;
            JsonObject o = new JsonObject();
            o.addProperty("message", e.toString());
            out = o;
        }
        try {
            if (out instanceof Media.Blob b) sendBlob(ex, b);
            else send(ex, code, "application/json", GSON.toJson((JsonElement) out).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(code, head ? -1 : data.length == 0 ? -1 : data.length);
        if (!head) try (OutputStream os = ex.getResponseBody()) {
            os.write(data);
        }
    }

    private static void sendBlob(HttpExchange ex, Media.Blob b) throws IOException {
        byte[] d = b.data();
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        Matcher m = Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(String.valueOf(ex.getRequestHeaders().getFirst("Range")));
        if (!m.matches() || (m.group(1).isEmpty() && m.group(2).isEmpty())) {
            send(ex, 200, b.type(), d);
            return;
        }
        long from, to;
        if (m.group(1).isEmpty()) {
            from = Math.max(0, d.length - Long.parseLong(m.group(2)));
            to = d.length - 1;
        } else {
            from = Long.parseLong(m.group(1));
            to = m.group(2).isEmpty() ? d.length - 1 : Math.min(d.length - 1, Long.parseLong(m.group(2)));
        }
        if (from >= d.length || from > to) {
            ex.getResponseHeaders().set("Content-Range", "bytes */" + d.length);
            send(ex, 416, b.type(), new byte[0]);
            return;
        }
        ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + d.length);
        byte[] part = new byte[(int) (to - from + 1)];
        System.arraycopy(d, (int) from, part, 0, part.length);
        send(ex, 206, b.type(), part);
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    /** One request: path groups, query, JSON/form/multipart body, with ids accepted as numbers or numeric strings. */
    static final class Req {
        final HttpExchange ex;
        final Matcher m;
        final Map<String, String> q, form;
        final JsonObject body;
        final byte[] raw;

        Req(HttpExchange ex, Matcher m) throws IOException {
            this.ex = ex;
            this.m = m;
            q = parseForm(ex.getRequestURI().getRawQuery());
            raw = ex.getRequestBody().readAllBytes();
            String ct = header("Content-Type");
            String text = new String(raw, StandardCharsets.UTF_8);
            form = ct.startsWith("application/x-www-form-urlencoded") ? parseForm(text) : Map.of();
            JsonElement b = null;
            if (ct.contains("json") && !text.isBlank()) try {
                b = JsonParser.parseString(text);
            } catch (JsonParseException e) {
                throw new ApiError(400, "Malformed JSON body.");
            }
            body = b != null && b.isJsonObject() ? b.getAsJsonObject() : new JsonObject();
        }

        String header(String k) {
            String v = ex.getRequestHeaders().getFirst(k);
            return v == null ? "" : v;
        }

        String g(int i) {
            return m.group(i);
        }

        String s(String k) {
            JsonElement e = body.get(k);
            if (e != null && e.isJsonPrimitive()) return e.getAsString();
            return q.containsKey(k) ? q.get(k) : form.get(k);
        }

        int i(String k, int def) {
            try {
                return (int) Double.parseDouble(s(k));
            } catch (RuntimeException e) {
                return def;
            }
        }

        double d(String k) {
            try {
                return Double.parseDouble(s(k));
            } catch (RuntimeException e) {
                throw new ApiError(400, "A valid number is required.", k);
            }
        }

        boolean b(String k) {
            return "true".equalsIgnoreCase(s(k));
        }

        List<String> list(String k) {
            List<String> l = new ArrayList<>();
            JsonElement e = body.get(k);
            if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) if (x.isJsonPrimitive()) l.add(x.getAsString());
            return l;
        }

        JsonArray arr(String k) {
            JsonElement e = body.get(k);
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        }

        String origin() {
            String host = header("Host");
            return "http://" + (host.isEmpty() ? ex.getLocalAddress().getHostString() + ":" + ex.getLocalAddress().getPort() : host);
        }

        /** This request's absolute URL with one query parameter replaced (for next/previous). */
        String urlWith(String key, int value) {
            Map<String, String> p = new LinkedHashMap<>();
            String rq = ex.getRequestURI().getRawQuery();
            if (rq != null) for (String kv : rq.split("&")) p.put(kv.split("=", 2)[0], kv);
            p.put(key, key + "=" + value);
            return origin() + ex.getRequestURI().getRawPath() + "?" + String.join("&", p.values());
        }

        /** multipart/form-data parts by name; a part with a filename keeps it under "filename:" + name. */
        Map<String, byte[]> multipart() {
            Map<String, byte[]> parts = new HashMap<>();
            Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(header("Content-Type"));
            if (!bm.find()) return parts;
            String all = new String(raw, StandardCharsets.ISO_8859_1);
            for (String chunk : all.split(Pattern.quote("--" + bm.group(1)))) {
                int sep = chunk.indexOf("\r\n\r\n");
                if (sep < 0) continue;
                String head = chunk.substring(0, sep), data = chunk.substring(sep + 4);
                if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
                Matcher n = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(head), f = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                if (!n.find()) continue;
                parts.put(n.group(1), data.getBytes(StandardCharsets.ISO_8859_1));
                if (f.find()) parts.put("filename:" + n.group(1), f.group(1).getBytes(StandardCharsets.UTF_8));
            }
            return parts;
        }
    }
}
