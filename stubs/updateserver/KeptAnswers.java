/*
 * The replacement server's routes that keep what the app hands it: the multipart uploads
 * (POST v5/upload: usage data, logs, the settings backup; each part is kept under its name and the
 * answer tells what was kept and when), the object store (PUT v5/object/KEY keeps the body, GET
 * gives it back), the web view's url reports (POST v5/webview/reporturl: type, visual text and the
 * url, kept in order) and the login's status check (GET v5/account/status: "ecode" 1000 for a
 * request without an account, or of an account whose session the server ended, else 0).
 */
package updateserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class KeptAnswers {
    /** The uploaded parts, the last of each name. */
    private final Map<String, byte[]> parts = new HashMap<>();
    private final Map<String, byte[]> objects = new HashMap<>();
    private final List<String> urlReports = Collections.synchronizedList(new ArrayList<>());
    private final Set<String> endedSessions = new HashSet<>();

    synchronized byte[] part(String name) {
        return parts.get(name);
    }

    List<String> urlReports() {
        return new ArrayList<>(urlReports);
    }

    synchronized void endSession(String uid) {
        endedSessions.add(uid);
    }

    /** A multipart upload: each part kept under its name; the answer names them with their sizes. */
    void upload(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        // ISO-8859-1 keeps each byte as one char, so the parts' bytes come back unchanged.
        String body = new String(read(exchange), StandardCharsets.ISO_8859_1);
        if (at < 0) {
            send(exchange, 400, "{\"error\":1,\"msg\":\"not multipart\"}");
            return;
        }
        String boundary = "--" + type.substring(at + "boundary=".length()).replace("\"", "").trim();
        StringBuilder kept = new StringBuilder();
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (head < 0 || name < 0 || name > head) {
                continue;
            }
            String partName = part.substring(name + 6, part.indexOf('"', name + 6));
            String content = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            synchronized (this) {
                parts.put(partName, content.getBytes(StandardCharsets.ISO_8859_1));
            }
            kept.append(kept.length() == 0 ? "" : ",").append('"').append(partName.replace("\"", "")).append("\":")
                    .append(content.length());
        }
        send(exchange, 200, "{\"error\":0,\"ctime\":" + System.currentTimeMillis() / 1000 + ",\"data\":{" + kept + "}}");
    }

    /** The object store: a PUT keeps the body under the key, a GET gives it back. */
    void object(HttpExchange exchange) throws IOException {
        String key = exchange.getRequestURI().getPath().substring("/v5/object/".length());
        if ("PUT".equals(exchange.getRequestMethod()) || "POST".equals(exchange.getRequestMethod())) {
            byte[] body = read(exchange);
            synchronized (this) {
                objects.put(key, body);
            }
            send(exchange, 200, "{\"error\":0,\"key\":\"" + key.replace("\"", "") + "\",\"size\":" + body.length + "}");
            return;
        }
        byte[] object;
        synchronized (this) {
            object = objects.get(key);
        }
        if (object == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(200, object.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(object);
        }
    }

    /** A url report: kept as "type=..&visual=..&url=.." with the values decoded. */
    void urlReport(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(read(exchange), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        if (form.get("url") == null || form.get("url").isEmpty()) {
            send(exchange, 400, "{\"error\":1,\"msg\":\"no url\"}");
            return;
        }
        urlReports.add("type=" + form.get("type") + "&visual=" + form.getOrDefault("visual", "") + "&url=" + form.get("url"));
        send(exchange, 200, "{\"error\":0}");
    }

    /** The login's status: the account is the request's "account_value" header (its uid). */
    void status(HttpExchange exchange) throws IOException {
        String uid = exchange.getRequestHeaders().getFirst("account_value");
        boolean ended;
        synchronized (this) {
            ended = uid == null || uid.isEmpty() || endedSessions.contains(uid);
        }
        send(exchange, 200, "{\"ecode\":" + (ended ? 1000 : 0) + ",\"emsg\":\"\"}");
    }

    private static byte[] read(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return in.readAllBytes();
        }
    }

    private static void send(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
