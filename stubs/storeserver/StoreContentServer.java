/*
 * A small working replacement for the product's content server (the skin, emoji, sticker, font
 * and dictionary stores), which cannot be reached. It runs on this machine on a
 * com.sun.net.httpserver.HttpServer bound to 127.0.0.1:PORT, where the res array `uri` points the
 * code (http://localhost:PORT/uriN). It answers the requests that the store pages send from a few
 * entries of its own, in the JSON forms those pages parse, serves each entry's picture as a
 * plain placeholder image (one solid colour, a PNG made here), each dictionary as a cell file
 * made here, each skin (the store's and the mechanical keyboards') as a zip of its description
 * and preview, and the input types' packs of its language list (v5/gl/list) as small files.
 */
package storeserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public final class StoreContentServer {
    /** The port that the res array `uri` names. */
    public static final int PORT = 8786;

    /** The kinds of entries the server keeps; each has its own placeholder colour. */
    static final String[] KINDS = {"skin", "emoji", "sticker", "font", "dict", "symbol"};
    static final Color[] COLORS = {new Color(0x4A90E2), new Color(0xF5A623), new Color(0x7ED321),
            new Color(0x9013FE), new Color(0xD0021B), new Color(0x50E3C2)};
    /** The entries of each kind: an id and a name. */
    static final String[][] NAMES = {
            {"Blue Sky", "Autumn Leaf", "Green Field"},
            {"Smiles", "Cats", "Hearts"},
            {"Party", "Office", "Travel"},
            {"Round Hand", "Clear Sans", "Brush"},
            {"Computer words", "Medicine words", "Law words"},
            {"Happy faces", "Sad faces"},
    };

    private static HttpServer server;

    private StoreContentServer() {
    }

    /** Starts the server once per process; later calls do nothing. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        HttpServer s;
        try {
            s = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 16);
        } catch (BindException e) {
            // Another process of this machine already serves the port (a second test run): its
            // answers are the same.
            return;
        }
        s.createContext("/", StoreContentServer::handle);
        s.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "store-content-server");
            t.setDaemon(true);
            return t;
        }));
        s.start();
        server = s;
    }

    /** The users' feedback on stickers that the server has received, oldest first (JSON bodies). */
    public static java.util.List<String> feedback() {
        return ShopAnswers.FEEDBACK;
    }

    /** Records that the user of the id bought the goods of a kind (0 font, 1 skin, 12 AI avatar). */
    public static void recordPurchase(String uid, int kind, String token) {
        PurchaseAnswers.record(uid, kind, token);
    }

    /** The input types' packs (v5/gl/list), which the app's server hands on. */
    public static String languageList() {
        return StoreAnswers.languageList();
    }

    /** The address of the server's root, ending in '/'. */
    public static String base() {
        return "http://localhost:" + PORT + "/";
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            if (path.startsWith("/img/")) {
                body = image(path.substring("/img/".length()));
                type = "image/png";
            } else if (path.startsWith("/fontfile/")) {
                body = fontFile(path.substring("/fontfile/".length()));
                type = "font/ttf";
            } else if (path.startsWith("/pack/")) {
                body = StoreAnswers.languagePack(path.substring("/pack/".length()));
                type = "application/octet-stream";
            } else if (path.startsWith("/skinfile/") || path.startsWith("/uri4/") && StoreAnswers.skinFile(path) != null) {
                // A skin's file; "uri4/" with anything but a token is a mechanical skin's detail.
                body = StoreAnswers.skinFile(path);
                type = "application/octet-stream";
            } else if (path.startsWith("/pkg/")) {
                body = StoreAnswers.pack(path.substring("/pkg/".length()));
                type = "application/zip";
            } else if (path.startsWith("/cell/") || "1".equals(query.get("cell"))) {
                // A dictionary file; empty when the one asked for is already the newest.
                body = StoreAnswers.cellFile(path, query);
                type = "application/octet-stream";
                if (body != null && body.length == 0) {
                    exchange.sendResponseHeaders(304, -1);
                    exchange.close();
                    return;
                }
            } else {
                if ("POST".equals(exchange.getRequestMethod())) {
                    query.put("body", new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                }
                String json = StoreAnswers.answer(path, query);
                body = json == null ? null : json.getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            body = null;
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The picture of an entry: "KIND/N.png" is a solid square in the kind's colour, lighter by N. */
    /**
     * A font's file ("TOKEN.ttf"): the server keeps one set of glyphs, the keyboard's own key
     * font of the app's assets, and hands it out under each of its fonts' tokens.
     */
    static byte[] fontFile(String name) throws IOException {
        if (!name.endsWith(".ttf") || ShopAnswers.fontIndex(name.substring(0, name.length() - 4)) < 0) {
            return null;
        }
        java.io.File glyphs = new java.io.File("src/main/assets/keymap.ttf");
        return glyphs.isFile() ? java.nio.file.Files.readAllBytes(glyphs.toPath()) : null;
    }

    static byte[] image(String name) throws IOException {
        int slash = name.indexOf('/');
        if (slash < 0 || !name.endsWith(".png")) {
            return null;
        }
        int kind = indexOf(name.substring(0, slash));
        int n = Integer.parseInt(name.substring(slash + 1, name.length() - 4));
        if (kind < 0) {
            return null;
        }
        Color c = COLORS[kind];
        for (int i = 0; i < n; i++) {
            c = new Color(Math.min(255, c.getRed() + 40), Math.min(255, c.getGreen() + 40),
                    Math.min(255, c.getBlue() + 40));
        }
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 96; y++) {
            for (int x = 0; x < 96; x++) {
                img.setRGB(x, y, c.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    static int indexOf(String kind) {
        for (int i = 0; i < KINDS.length; i++) {
            if (KINDS[i].equals(kind)) {
                return i;
            }
        }
        return -1;
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }
}
