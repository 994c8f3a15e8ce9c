// Stand-in for the shop's backend server (not available): answers each POST under /api/ with the JSON envelope
// {"code":..,"msg":..,"data":..} that a test sets for its path, or that a sample data file holds, and records every
// request. It can also serve registered bytes for a GET (the app-update download). No shop logic.
package com.bradetro.mle_buy.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {

    /** One request as the server received it. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> fields;
        public final String token;
        public final List<String> parts;

        Request(String method, String path, Map<String, String> fields, String token, List<String> parts) {
            this.method = method;
            this.path = path;
            this.fields = fields;
            this.token = token;
            this.parts = parts;
        }

        @Override
        public String toString() {
            return method + " " + path + " " + fields + (parts.isEmpty() ? "" : " parts=" + parts);
        }
    }

    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");

    private final HttpServer server;
    private final File dataDir;
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final List<Request> requests = new CopyOnWriteArrayList<>();

    /** A server with no sample data: only the answers a test sets. */
    public StubServer() throws IOException {
        this(null);
    }

    /** A server that falls back to dataDir/&lt;path with / replaced by _&gt;.json (each the whole envelope). */
    public StubServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Answers path (relative to the base URL, e.g. "common/login") with SUCCESS and the given data JSON. */
    public StubServer answer(String path, String dataJson) {
        return answer(path, "SUCCESS", "success", dataJson);
    }

    public StubServer answer(String path, String code, String msg, String dataJson) {
        answers.put(path, envelope(code, msg, dataJson));
        return this;
    }

    /** Serves bytes for a GET of path (relative to the base URL); the URL is baseUrl() + path. */
    public StubServer file(String path, byte[] bytes) {
        files.put(path, bytes);
        return this;
    }

    public List<Request> requests() {
        return new ArrayList<>(requests);
    }

    /** The last request to path, or null. */
    public Request last(String path) {
        Request found = null;
        for (Request request : requests) {
            if (request.path.equals(path)) {
                found = request;
            }
        }
        return found;
    }

    /** Forgets the answers, files and requests a test set. */
    public void reset() {
        answers.clear();
        files.clear();
        requests.clear();
    }

    public void clear() {
        requests.clear();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        path = path.startsWith("/api/") ? path.substring(5) : path.substring(1);
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> fields = new LinkedHashMap<>();
        List<String> parts = new ArrayList<>();
        if (type != null && type.startsWith("multipart/")) {
            readMultipart(body, type.substring(type.indexOf("boundary=") + 9), fields, parts);
        } else {
            readForm(new String(body, StandardCharsets.UTF_8), fields);
        }
        requests.add(new Request(exchange.getRequestMethod(), path, Collections.unmodifiableMap(fields),
                exchange.getRequestHeaders().getFirst("Authori-zation"), Collections.unmodifiableList(parts)));

        if ("GET".equals(exchange.getRequestMethod())) {
            byte[] out = files.get(path);
            if (out == null) {
                send(exchange, 404, "text/plain", ("no file for " + path).getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/octet-stream", out);
            }
            return;
        }
        String json = answers.get(path);
        File sample = dataDir == null ? null : new File(dataDir, path.replace('/', '_') + ".json");
        if (json == null && sample != null && sample.isFile()) {
            json = new String(Files.readAllBytes(sample.toPath()), StandardCharsets.UTF_8);
        }
        if (json == null) {
            json = envelope("FAIL", "no answer for " + path, "null");
        }
        send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void readForm(String body, Map<String, String> fields) {
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** Records each part's name; a part without a filename is a text field and goes into fields too. */
    private static void readMultipart(byte[] body, String boundary, Map<String, String> fields, List<String> parts) {
        // ISO-8859-1 keeps one char per byte, so file contents pass through unharmed.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(boundary.replace("\"", "")))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            Matcher name = NAME.matcher(headers);
            if (!name.find()) {
                continue;
            }
            parts.add(name.group(1));
            if (!headers.contains("filename=")) {
                String value = part.substring(split + 4);
                value = value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value;
                fields.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String envelope(String code, String msg, String dataJson) {
        return "{\"code\":" + quote(code) + ",\"msg\":" + quote(msg) + ",\"data\":"
                + (dataJson == null ? "null" : dataJson) + "}";
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\"";
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] out) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }
}
