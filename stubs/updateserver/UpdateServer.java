/*
 * A small working replacement, on this machine, for the product's update servers, which are out of
 * reach: the app-upgrade server that the upgrade library asks (HTTPS, a form post of the app's
 * package and version code to /appSelfUpgrade, answered as JSON "retcode"/"data"), and the input
 * method's own servers at the addresses of the res array "uri": the update check (/update), the
 * cloud-sync check (/cloudsync), the core-update check (/coreupdate) and the install report
 * (/report), and the help and feedback site (/feedback: a form whose posts it keeps). It also
 * answers the notice centre (/v5/noti/info: which of the asked notices have a newer version) and
 * each notice's content at its own path, the text recognition (/sapi/v1/ocr/, OcrAnswers) and the
 * content server's list of input type packs (/v5/gl/list), and the slide input's model (/v5/slidemodel/get
 * tells where, /slidemodel/slide2.bin is the file, its md5 under the empty key that the app reads), and the AR
 * maker's material categories and materials (/v5/aremoji/categories, /v5/aremoji/materials, /v5/aremoji/material: two categories of its
 * own, their materials' thumbnails and files under /files/aremoji/), the AR emoticons' pages
 * (/v5/aremoji/emperor: eight of its own, their pictures under /files/aremoji/), the AR square (/v5/aremoji/square: ten
 * of its own, pictures likewise), the emotion panel's search (/v5/search/data: six pictures of its
 * own, those whose keyword holds the words, under /files/emotion/), and the ACG fonts'
 * list, page by page, and their packages (/v5/fonts/list, /v5/skinfont/getlist, /fontpkg/:
 * FontAnswers). Both serve
 * the newer version's apk (/apk/<name>.apk). Of its own it holds the hot words' message, a notice
 * that the notice centre lists. It keeps the logs that the data collector uploads
 * (/sapi/v1/logsalvage/uploadlog), and hands out the lazy corpora that it holds newer than the
 * app's (/v5/lazycorpus/update, the archives at /lazy/<id>.zip), and the files that notices offer
 * (/files/). It keeps the accounts' cloud backups (/v5/backup/upload/, /list/, /delete/). It answers
 * the search cards' template checks and the emoji invert pack checks (/v5/ad/form, CardAnswers), and
 * keeps the uploads, the objects, the url reports and the ended sessions of the status check
 * (/v5/upload, /v5/object/, /v5/webview/reporturl, /v5/account/status: KeptAnswers).
 *
 * It answers from what it is given: a newer release (package, version code and name, notes) with an
 * apk file of its own, a core's version, and the cloud dictionary's version. A check whose version is older than the
 * release gets the release; any other gets "no update". The HTTPS side uses a certificate made for
 * localhost at start; trust() makes this JVM's HTTPS connections accept it, as a phone set up for a
 * test server would.
 */
package updateserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class UpdateServer {
    /** The port of the input method's own servers (the "uri" addresses). */
    public static final int HTTP_PORT = 8170;
    /** The port of the app-upgrade server (the upgrade library's "upgrade_check_url"). */
    public static final int HTTPS_PORT = 8171;
    private static final String PASSWORD = "updateserver";

    private static UpdateServer running;

    private HttpServer http;
    private HttpsServer https;
    private SSLContext sslContext;
    private KeyStore keyStore;

    private String releasePackage;
    private int releaseVersionCode;
    private String releaseVersionName;
    private String releaseNotes;
    private byte[] releaseApk;
    /** The release's upgrade level (1: the user is asked) and its silent install timing (0: none). */
    private int releaseLevel = 1;
    private int releaseInstallTiming;
    private int cloudVersion;
    private String coreVersion;
    private final List<String> reports = Collections.synchronizedList(new ArrayList<>());
    private final List<String> feedbacks = Collections.synchronizedList(new ArrayList<>());
    private final List<String> logUploads = Collections.synchronizedList(new ArrayList<>());
    /** The notices held, by key: {version, content path, content (JSON)}. */
    private final Map<String, Object[]> notices = new HashMap<>();

    {
        holdOwnNotices();
    }
    /** The files held (dictionaries and libraries that notices offer), by path under /files/. */
    private final Map<String, byte[]> files = new HashMap<>();
    /** The lazy corpora held, by id: {version, archive (a zip holding corpus.ini)}. */
    private final Map<Integer, Object[]> lazyCorpora = new HashMap<>();
    /** The accounts' cloud backups: the uploaded body under "<params>/<ftype>". */
    private final Map<String, byte[]> backups = new HashMap<>();
    /** The search cards' templates and the emoji invert packs that the form route hands out. */
    private final CardAnswers cards = new CardAnswers();
    /** The uploads, objects, url reports and ended sessions. */
    private final KeptAnswers kept = new KeptAnswers();
    /** The slide input's model that the server hands out; null: it holds none. */
    private byte[] slideModel = "slide input model\n".getBytes(StandardCharsets.UTF_8);

    /** Starts the servers on this machine once; later calls give the running one. */
    public static synchronized UpdateServer start() throws Exception {
        if (running == null) {
            UpdateServer server = new UpdateServer();
            server.open();
            running = server;
        }
        return running;
    }

    /** Stops the running servers (a check then meets a refused connection). */
    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running.https.stop(0);
            running = null;
        }
    }

    /**
     * Holds a newer release of the package: the checks of older versions get it, with an apk
     * made for it that the servers hand out under /apk/.
     */
    public synchronized void setRelease(String pkg, int versionCode, String versionName, String notes) throws IOException {
        releasePackage = pkg;
        releaseVersionCode = versionCode;
        releaseVersionName = versionName;
        releaseNotes = notes;
        releaseApk = makeApk(pkg, versionCode, versionName);
        releaseLevel = 1;
        releaseInstallTiming = 0;
    }

    /**
     * Hands the release out at a silent upgrade level, to be installed at the silent install
     * timing given (1 in the background, 2 when all pages finished, 3 at the app's moment, 4 on
     * Wi-Fi and charging).
     */
    public synchronized void setSilentRelease(int level, int installTiming) {
        releaseLevel = level;
        releaseInstallTiming = installTiming;
    }

    /**
     * Holds a notice: the notice centre's requests that ask for the key with an older version are
     * told of this version, and its content (a JSON value) is served at the path.
     */
    public synchronized void setNotice(String key, long version, String path, String content) {
        notices.put(key, new Object[] {version, path, content});
    }

    /** Holds again the notices it holds from the start: the hot words' message, which the notice centre lists. */
    public synchronized void holdOwnNotices() {
        notices.put("wordlib_hotwords", new Object[] {1L, "/v5/hotwords_noti/info",
                "{\"message_version\":1,\"message_time\":1765872000,\"id\":101,\"title\":\"热词更新\","
                + "\"content\":\"本周新词已收录：冰雪季、围炉煮茶、城市漫步。打开云输入即可使用。\"}"});
    }

    /** Holds a file that is served at /files/ and the name; returns its address. */
    public synchronized String setFile(String name, byte[] content) {
        files.put("/files/" + name, content);
        return "http://localhost:" + HTTP_PORT + "/files/" + name;
    }

    /** The AR maker's material categories that the server holds: {id, name}. */
    private static final Object[][] AR_CATEGORIES = {{0, "热门"}, {1, "萌宠"}};
    /** Its materials: {id, category id, tip}. */
    private static final Object[][] AR_MATERIALS = {{101, 0, "眨眨眼"}, {102, 0, "张张嘴"}, {103, 0, "点点头"},
            {201, 1, "猫耳朵"}, {202, 1, "狗鼻子"}};

    /** The AR material categories (v5/aremoji/categories), each with its icon under /files/. */
    private synchronized String arCategories() throws JSONException {
        org.json.JSONArray list = new org.json.JSONArray();
        for (Object[] category : AR_CATEGORIES) {
            list.put(new JSONObject().put("id", category[0]).put("type", 0).put("name", category[1])
                    .put("iconUrl", setFile("aremoji/category" + category[0] + ".png", solidPng(0xFF4A90E2))));
        }
        return new JSONObject().put("error", 0).put("data", new JSONObject().put("list", list)).toString();
    }

    /**
     * The AR materials of a category (v5/aremoji/materials, "cid"): their thumbnails and files
     * (a zip of the material's config) under /files/.
     */
    private synchronized String arMaterials(Map<String, String> params) throws JSONException {
        org.json.JSONArray list = new org.json.JSONArray();
        for (Object[] material : AR_MATERIALS) {
            if (!String.valueOf(material[1]).equals(params.get("cid"))) {
                continue;
            }
            int id = (Integer) material[0];
            byte[] zip;
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try (ZipOutputStream out = new ZipOutputStream(bytes)) {
                    out.putNextEntry(new ZipEntry("config.json"));
                    out.write(new JSONObject().put("id", id).put("tip", material[2]).toString().getBytes(StandardCharsets.UTF_8));
                    out.closeEntry();
                }
                zip = bytes.toByteArray();
            } catch (IOException e) {
                throw new JSONException(e.toString());
            }
            list.put(new JSONObject().put("id", id).put("type", 1).put("materialType", 0).put("tip", material[2])
                    .put("categoryIds", new org.json.JSONArray().put(material[1]))
                    .put("iconUrl", setFile("aremoji/" + id + ".png", solidPng(0xFFF5A623 - (id % 100) * 0x1800)))
                    .put("fileUrl", setFile("aremoji/" + id + ".zip", zip)));
        }
        return new JSONObject().put("error", 0).put("data", list).toString();
    }

    /** The AR emoticons that the server holds: {id, author, the material it was made with}. */
    private static final Object[][] AR_EMOTICONS = {{5001, "小明", 101}, {5002, "阿花", 102}, {5003, "大壮", 103},
            {5004, "小明", 201}, {5005, "阿花", 202}, {5006, "大壮", 101}, {5007, "小红", 102}, {5008, "小红", 201}};

    /**
     * A page of the AR emoticons (v5/aremoji/emperor, "page" from 1 and "page_size"): pictures
     * under /files/; a page past the end is empty.
     */
    private synchronized String arEmoticons(Map<String, String> params) throws JSONException {
        return emoticonPage(AR_EMOTICONS, "emoticon", params);
    }

    /**
     * The rank of the AR emoticon "id" (v5/aremoji/sort): the emoticons of the emoticon pages and
     * the square made with its material, the most praised first; empty for an emoticon it does not hold.
     */
    private synchronized String arRank(Map<String, String> params) throws JSONException {
        Object material = null;
        List<Object[]> all = new ArrayList<>(Arrays.asList(AR_EMOTICONS));
        all.addAll(Arrays.asList(AR_SQUARE));
        for (Object[] emoticon : all) {
            if (String.valueOf(emoticon[0]).equals(params.get("id"))) {
                material = emoticon[2];
            }
        }
        List<Object[]> rank = new ArrayList<>();
        for (Object[] emoticon : all) {
            if (emoticon[2].equals(material)) {
                rank.add(emoticon);
            }
        }
        rank.sort((a, b) -> Integer.compare((Integer) b[0] % 7, (Integer) a[0] % 7));
        Map<String, String> page = new HashMap<>();
        page.put("page_size", String.valueOf(Math.max(1, rank.size())));
        return emoticonPage(rank.toArray(new Object[0][]), "rank", page);
    }

    private String emoticonPage(Object[][] emoticons, String prefix, Map<String, String> params) throws JSONException {
        int page = Math.max(1, parseInt(params.get("page"), 1));
        int size = Math.max(1, parseInt(params.get("page_size"), 20));
        org.json.JSONArray list = new org.json.JSONArray();
        for (int i = (page - 1) * size; i < Math.min(emoticons.length, page * size); i++) {
            Object[] emoticon = emoticons[i];
            int id = (Integer) emoticon[0];
            String picture = setFile("aremoji/" + prefix + id + ".png", solidPng(0xFF7ED321 - (id % 100) * 0x140C00));
            list.put(new JSONObject().put("id", id).put("resource_type", 2).put("cover_url", picture)
                    .put("file_url", picture).put("username", emoticon[1]).put("create_time", 1700000000L + id)
                    .put("config", new JSONObject().put("tagIds", new org.json.JSONArray().put(emoticon[2])).toString())
                    .put("is_del", 0).put("is_hide", 0).put("praise", id % 7).put("res_from", 1));
        }
        return new JSONObject().put("error", 0).put("data", list).toString();
    }

    /** The AR emoticons that users shared to the square: {id, author, the material it was made with}. */
    private static final Object[][] AR_SQUARE = {{6001, "小红", 201}, {6002, "大壮", 101}, {6003, "阿花", 202},
            {6004, "小明", 102}, {6005, "小红", 103}, {6006, "阿花", 101}, {6007, "大壮", 201}, {6008, "小明", 202},
            {6009, "小红", 102}, {6010, "阿花", 103}};

    /**
     * A page of the AR square (v5/aremoji/square, "page" from 1 and "page_size"): pictures under
     * /files/; a page past the end is empty.
     */
    private synchronized String arSquare(Map<String, String> params) throws JSONException {
        return emoticonPage(AR_SQUARE, "square", params);
    }

    /** The emotion pictures that the emotion search finds: {id, keyword}. */
    private static final Object[][] EMOTIONS = {{7001, "cat"}, {7002, "happy cat"}, {7003, "dog"},
            {7004, "happy"}, {7005, "hello"}, {7006, "good night"}};

    /**
     * The emotion search (v5/search/data): the pictures whose keyword holds the search words, most
     * fitting first, with their pictures under /files/emotion/. The form's "query" carries the
     * words as a JSON object ("query"), Base64-encoded where the app's encoder is there.
     */
    private synchronized String emotionSearch(Map<String, String> params) throws JSONException {
        String words = searchWords(params.get("query"));
        List<JSONObject> exact = new ArrayList<>();
        List<JSONObject> others = new ArrayList<>();
        for (Object[] emotion : EMOTIONS) {
            int id = (Integer) emotion[0];
            String keyword = (String) emotion[1];
            if (words.isEmpty() || !keyword.contains(words)) {
                continue;
            }
            String thumb = setFile("emotion/" + id + "_s.png", solidPng(0xFFE8A33D - (id % 100) * 0x1A0A00));
            String picture = setFile("emotion/" + id + ".png", solidPng(0xFFE8A33D - (id % 100) * 0x1A0A00));
            JSONObject item = new JSONObject().put("id", String.valueOf(id)).put("eventId", "search" + id)
                    .put("query", words).put("original_pic", picture).put("o_width", 240).put("o_height", 240)
                    .put("pic", thumb).put("width", 120).put("height", 120).put("keyword", keyword)
                    .put("cont_sign", Integer.toHexString(keyword.hashCode()));
            (keyword.equals(words) ? exact : others).add(item);
        }
        exact.addAll(others);
        return new JSONObject().put("error", 0).put("data", new JSONArray(exact)).toString();
    }

    /** The search words of an emotion search's "query" field (JSON, or Base64 of it); "" for none. */
    private static String searchWords(String field) {
        if (field == null || field.trim().isEmpty()) {
            return "";
        }
        String text = field.trim();
        if (!text.startsWith("{")) {
            try {
                text = new String(java.util.Base64.getDecoder().decode(text), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                return text.toLowerCase();
            }
        }
        try {
            return new JSONObject(text).optString("query", "").trim().toLowerCase();
        } catch (JSONException e) {
            return text.toLowerCase();
        }
    }

    private static int parseInt(String value, int otherwise) {
        try {
            return value == null ? otherwise : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** One AR material by its "id" (v5/aremoji/material); error 1 for one the server does not hold. */
    private synchronized String arMaterial(Map<String, String> params) throws JSONException {
        for (Object[] material : AR_MATERIALS) {
            if (String.valueOf(material[0]).equals(params.get("id"))) {
                JSONObject list = new JSONObject(arMaterials(Collections.singletonMap("cid", String.valueOf(material[1]))));
                org.json.JSONArray items = list.getJSONArray("data");
                for (int i = 0; i < items.length(); i++) {
                    if (items.getJSONObject(i).getInt("id") == (Integer) material[0]) {
                        return new JSONObject().put("error", 0).put("data", items.getJSONObject(i)).toString();
                    }
                }
            }
        }
        return new JSONObject().put("error", 1).put("msg", "no such material").toString();
    }

    /** A 48 by 48 picture of one colour (ARGB). */
    private static byte[] solidPng(int argb) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(48, 48, java.awt.image.BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < 48; y++) {
            for (int x = 0; x < 48; x++) {
                image.setRGB(x, y, argb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private void file(HttpExchange exchange) throws IOException {
        byte[] content;
        synchronized (this) {
            content = files.get(exchange.getRequestURI().getPath());
        }
        if (content == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(200, content.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(content);
        }
    }

    /**
     * Holds a lazy corpus (a named list of phrases) of this version: the corpus update requests of
     * apps that hold an older version, or none, are told to download it.
     */
    public synchronized void setLazyCorpus(int id, int version, String name, String... phrases) throws IOException {
        try {
            org.json.JSONArray list = new org.json.JSONArray();
            for (String phrase : phrases) {
                list.put(new JSONObject().put("Name", phrase));
            }
            String info = new JSONObject().put("", id).put("Name", name).put("Version", version).put("List", list).toString();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry("corpus.ini"));
                zip.write(info.getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            lazyCorpora.put(id, new Object[] {version, bytes.toByteArray()});
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** The corpus update request: the corpora held that are newer than those listed in "cks". */
    private synchronized String lazyCorpusUpdate(String body) throws JSONException {
        Map<Integer, Integer> held = new HashMap<>();
        org.json.JSONArray cks = new JSONObject(body.isEmpty() ? "{}" : body).optJSONArray("cks");
        for (int i = 0; cks != null && i < cks.length(); i++) {
            JSONObject ck = cks.optJSONObject(i);
            if (ck != null) {
                held.put(ck.optInt("id"), ck.optInt("version_code"));
            }
        }
        org.json.JSONArray data = new org.json.JSONArray();
        for (Map.Entry<Integer, Object[]> corpus : lazyCorpora.entrySet()) {
            int version = (Integer) corpus.getValue()[0];
            Integer have = held.get(corpus.getKey());
            if (have == null || have < version) {
                data.put(new JSONObject().put("id", corpus.getKey()).put("version_code", version)
                        .put("file", "http://localhost:" + HTTP_PORT + "/lazy/" + corpus.getKey() + ".zip"));
            }
        }
        return new JSONObject().put("data", data).toString();
    }

    /**
     * The account backups (/v5/backup/upload/, /list/, /delete/): an upload keeps the request's
     * body for the account (its "params") and file type ("ftype"), the list tells which file types
     * are held, and a delete drops the file type's backup.
     */
    private void backup(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), query);
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = readAll(in);
        }
        String account = query.getOrDefault("params", "");
        String type = query.get("ftype");
        try {
            JSONObject answer = new JSONObject().put("status", 0);
            synchronized (this) {
                if (path.startsWith("/v5/backup/upload")) {
                    backups.put(account + "/" + type, body);
                } else if (path.startsWith("/v5/backup/delete")) {
                    answer.put("deleted", backups.remove(account + "/" + type) != null);
                } else {
                    org.json.JSONArray held = new org.json.JSONArray();
                    for (String key : backups.keySet()) {
                        String heldType = key.substring(key.lastIndexOf('/') + 1);
                        if (key.startsWith(account + "/") && (type == null || type.equals(heldType))) {
                            held.put(heldType);
                        }
                    }
                    answer.put("data", held);
                }
            }
            answer(exchange, answer.toString());
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private void lazyCorpus(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] archive = null;
        if (path.startsWith("/lazy/") && path.endsWith(".zip")) {
            try {
                synchronized (this) {
                    Object[] corpus = lazyCorpora.get(Integer.parseInt(path.substring(6, path.length() - 4)));
                    archive = corpus == null ? null : (byte[]) corpus[1];
                }
            } catch (NumberFormatException e) {
                archive = null;
            }
        } else {
            String body;
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(readAll(in), StandardCharsets.UTF_8);
            }
            try {
                answer(exchange, lazyCorpusUpdate(body));
            } catch (JSONException e) {
                exchange.sendResponseHeaders(400, -1);
                exchange.close();
            }
            return;
        }
        if (archive == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/zip");
        exchange.sendResponseHeaders(200, archive.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(archive);
        }
    }

    /** The notice centre's request: the keys of "noti" whose held notice is newer than asked. */
    private synchronized String noti(Map<String, String> params) throws JSONException {
        JSONObject asked = new JSONObject(params.getOrDefault("noti", "{}"));
        JSONObject data = new JSONObject();
        for (Map.Entry<String, Object[]> notice : notices.entrySet()) {
            JSONObject key = asked.optJSONObject(notice.getKey());
            long version = (Long) notice.getValue()[0];
            if (key != null && key.optLong("message_version") < version) {
                data.put(notice.getKey(), new JSONObject().put("message_version", version));
            }
        }
        return new JSONObject().put("ecode", 0).put("emsg", "").put("data", data).toString();
    }

    /** The notice centre's request, or the content of the notice served at the path. */
    private void notice(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = null;
        try {
            Map<String, String> params = params(exchange);
            if (path.equals("/v5/noti/info")) {
                body = noti(params);
            } else {
                synchronized (this) {
                    for (Object[] notice : notices.values()) {
                        if (path.equals(notice[1])) {
                            String content = (String) notice[2];
                            body = "{\"error\":0,\"msg\":\"\",\"version\":" + notice[0] + ",\"md5\":\""
                                    + sha256(content.getBytes(StandardCharsets.UTF_8)) + "\",\"data\":" + content + "}";
                        }
                    }
                }
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        answer(exchange, body);
    }

    /** Holds this slide input model (null: none, the request then names no file). */
    public synchronized void setSlideModel(byte[] model) {
        slideModel = model;
    }

    /** Where the slide input's model is, with its md5; no address while none is held. */
    private synchronized String slideModelInfo(Map<String, String> params) throws JSONException {
        JSONObject data = new JSONObject();
        if (slideModel != null) {
            data.put("url", "http://localhost:" + HTTP_PORT + "/slidemodel/slide2.bin").put("", md5(slideModel));
        }
        return new JSONObject().put("ecode", 0).put("data", data).toString();
    }

    private void slideModelFile(HttpExchange exchange) throws IOException {
        byte[] model;
        synchronized (this) {
            model = slideModel;
        }
        if (model == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(200, model.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(model);
        }
    }

    /** Holds no release: every check gets "no update". */
    public synchronized void clearRelease() {
        releasePackage = null;
        releaseApk = null;
    }

    /** Holds a core (engine and dictionaries) of this version: checks from older apps get it. */
    public synchronized void setCoreVersion(String version) {
        coreVersion = version;
    }

    public synchronized void setCloudVersion(int version) {
        cloudVersion = version;
    }

    public synchronized byte[] getReleaseApk() {
        return releaseApk;
    }

    /** Holds a search card template of this version (its html); the template checks get it. */
    public void holdCardTemplate(String id, int version, String html) {
        cards.holdTemplate(id, version, html);
    }

    /** Holds no template of the id: the checks that name it are told it is removed. */
    public void dropCardTemplate(String id) {
        cards.dropTemplate(id);
    }

    /** Holds an emoji invert pack of this version: the pack checks of older ones get it. */
    public void holdEmojiInvertPack(int id, int version, byte[] file) {
        cards.holdEmojiPack(id, version, file);
    }

    /** The last uploaded part of the name (v5/upload), or null. */
    public byte[] getUploadedPart(String name) {
        return kept.part(name);
    }

    /** The web view's url reports received, as "type=..&visual=..&url=.." lines. */
    public List<String> getUrlReports() {
        return kept.urlReports();
    }

    /** Ends the session of the account (its uid): its status checks answer "ecode" 1000. */
    public void endSession(String uid) {
        kept.endSession(uid);
    }

    /** The install reports received, as "event=...&version=..." lines. */
    public List<String> getReports() {
        return new ArrayList<>(reports);
    }

    /** The log uploads received: "config_id=<id>" and the posted body, read as Latin-1. */
    public List<String> getLogUploads() {
        return new ArrayList<>(logUploads);
    }

    /** The feedback texts posted through the help and feedback site. */
    public List<String> getFeedbacks() {
        return new ArrayList<>(feedbacks);
    }

    /** Makes this JVM's HTTPS connections accept the server's certificate. */
    public void trust() throws Exception {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init(keyStore);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, factory.getTrustManagers(), null);
        HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
    }

    private void open() throws Exception {
        keyStore = makeKeyStore();
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, PASSWORD.toCharArray());
        sslContext = SSLContext.getInstance("TLS");
        sslContext.init(keys.getKeyManagers(), null, null);

        http = HttpServer.create(new InetSocketAddress("localhost", HTTP_PORT), 0);
        http.createContext("/update", json(this::imeUpdate));
        http.createContext("/cloudsync", json(this::cloudSync));
        http.createContext("/coreupdate", json(this::coreUpdate));
        http.createContext("/report", json(this::report));
        http.createContext("/apk/", this::apk);
        http.createContext("/feedback", this::feedback);
        http.createContext("/sapi/v1/logsalvage/uploadlog", this::logUpload);
        http.createContext("/sapi/v1/ocr/", json(OcrAnswers::answer));
        http.createContext("/v5/gl/", json(params -> storeserver.StoreContentServer.languageList()));
        http.createContext("/v5/lazycorpus/", this::lazyCorpus);
        http.createContext("/v5/backup/", this::backup);
        http.createContext("/lazy/", this::lazyCorpus);
        http.createContext("/files/", this::file);
        http.createContext("/v5/slidemodel/get", json(this::slideModelInfo));
        http.createContext("/slidemodel/", this::slideModelFile);
        http.createContext("/v5/aremoji/categories", json(params -> arCategories()));
        http.createContext("/v5/aremoji/materials", json(this::arMaterials));
        http.createContext("/v5/aremoji/material", json(this::arMaterial));
        http.createContext("/v5/aremoji/emperor", json(this::arEmoticons));
        http.createContext("/v5/aremoji/square", json(this::arSquare));
        http.createContext("/v5/search/data", json(this::emotionSearch));
        http.createContext("/v5/aremoji/sort", json(this::arRank));
        http.createContext("/v5/fonts/list", json(FontAnswers::list));
        http.createContext("/v5/skinfont/getlist", json(FontAnswers::acgPackage));
        http.createContext("/fontpkg/", FontAnswers::file);
        http.createContext("/v5/ad/form", exchange -> {
            try {
                answer(exchange, cards.answer(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), this));
            } catch (JSONException e) {
                throw new IOException(e);
            }
        });
        http.createContext("/v5/upload", kept::upload);
        http.createContext("/v5/object/", kept::object);
        http.createContext("/v5/webview/reporturl", kept::urlReport);
        http.createContext("/v5/account/status", kept::status);
        http.createContext("/", this::notice);
        http.start();

        https = HttpsServer.create(new InetSocketAddress("localhost", HTTPS_PORT), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext));
        https.createContext("/appSelfUpgrade", json(this::appUpgrade));
        https.createContext("/apk/", this::apk);
        https.start();
    }

    /** The upgrade library's check: the release when it is newer than the version asked about. */
    private synchronized String appUpgrade(Map<String, String> params) throws JSONException {
        JSONObject answer = new JSONObject().put("retcode", 0);
        if (!isNewer(params.get("pkgName"), params.get("versionCode"))) {
            return answer.put("message", "no update").toString();
        }
        JSONObject data = new JSONObject()
                .put("pkgName", releasePackage)
                .put("versionCode", releaseVersionCode)
                .put("versionName", releaseVersionName)
                .put("notifyContent", releaseNotes)
                .put("downloadUrl", "https://localhost:" + HTTPS_PORT + "/apk/" + apkName())
                .put("apkSize", releaseApk.length)
                .put("apkSha256", sha256(releaseApk))
                .put("level", releaseLevel);
        if (releaseInstallTiming > 0) {
            data.put("sic", new JSONObject().put("insTime", new JSONArray()
                    .put(new JSONObject().put("insTiming", releaseInstallTiming).put("insExtra", 0))));
        }
        return answer.put("message", "ok").put("data", data).toString();
    }

    /** The input method's own check: "update" Y with the release, or N. */
    private synchronized String imeUpdate(Map<String, String> params) throws JSONException {
        if (!isNewer(params.get("pkgName"), params.get("vercode"))) {
            return new JSONObject().put("update", "N").toString();
        }
        return new JSONObject().put("update", "Y")
                .put("version", releaseVersionName)
                .put("vercode", String.valueOf(releaseVersionCode))
                .put("summary", releaseNotes)
                .put("dlink", "http://localhost:" + HTTP_PORT + "/apk/" + apkName())
                .put("size", releaseApk.length)
                .toString();
    }

    /** The cloud-sync check: "T" when the client knows the cloud's current version, else "F". */
    private synchronized String cloudSync(Map<String, String> params) throws JSONException {
        boolean current = String.valueOf(cloudVersion).equals(params.get("cloudver"));
        return new JSONObject().put("answer", current ? "T" : "F")
                .put("message", current ? "" : "cloud dictionary is at version " + cloudVersion)
                .toString();
    }

    /** The core-update check: "update" Y with the core held when it is newer than the app, or N. */
    private synchronized String coreUpdate(Map<String, String> params) throws JSONException {
        if (coreVersion == null || compareVersions(coreVersion, params.get("version")) <= 0) {
            return new JSONObject().put("update", "N").toString();
        }
        return new JSONObject().put("update", "Y").put("version", coreVersion).toString();
    }

    /** Compares dotted versions part by part as numbers; a missing or unreadable version is oldest. */
    private static int compareVersions(String a, String b) {
        if (b == null || b.isEmpty()) {
            return 1;
        }
        String[] left = a.split("\\.");
        String[] right = b.split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            long l = i < left.length ? parsePart(left[i]) : 0;
            long r = i < right.length ? parsePart(right[i]) : 0;
            if (l != r) {
                return Long.compare(l, r);
            }
        }
        return 0;
    }

    private static long parsePart(String part) {
        try {
            return Long.parseLong(part.replaceAll("[^0-9].*$", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private String report(Map<String, String> params) throws JSONException {
        reports.add("event=" + params.get("event") + "&version=" + params.get("version"));
        return new JSONObject().put("status", 0).toString();
    }

    private boolean isNewer(String pkg, String versionCode) {
        if (releaseApk == null || (pkg != null && !pkg.isEmpty() && !pkg.equals(releasePackage))) {
            return false;
        }
        try {
            return Long.parseLong(versionCode) < releaseVersionCode;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private String apkName() {
        return releasePackage + "-" + releaseVersionCode + ".apk";
    }

    private void apk(HttpExchange exchange) throws IOException {
        byte[] apk;
        synchronized (this) {
            apk = releaseApk != null && exchange.getRequestURI().getPath().endsWith("/" + apkName()) ? releaseApk : null;
        }
        if (apk == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        exchange.sendResponseHeaders(200, apk.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(apk);
        }
    }

    /** The help and feedback page: a form; a post of it is kept and thanked for. */
    private void feedback(HttpExchange exchange) throws IOException {
        String text = "POST".equals(exchange.getRequestMethod()) ? params(exchange).get("text") : null;
        String body;
        if (text != null && !text.trim().isEmpty()) {
            feedbacks.add(text.trim());
            body = "<p>感谢你的反馈</p>";
        } else {
            body = "<h3>帮助与反馈</h3><form method=\"post\" action=\"/feedback\">"
                    + "<textarea name=\"text\" rows=\"6\" placeholder=\"请描述你遇到的问题\"></textarea>"
                    + "<br><input type=\"submit\" value=\"提交\"></form>";
        }
        byte[] bytes = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>")
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A log upload of the data collector: kept with its config id, answered as a success. */
    private void logUpload(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(readAll(in), StandardCharsets.ISO_8859_1);
        }
        logUploads.add((query == null ? "" : query) + "\n" + body);
        answer(exchange, "{\"error\":0,\"msg\":\"\"}");
    }

    /** An answer made from the request's parameters. */
    private interface Answer {
        String make(Map<String, String> params) throws JSONException;
    }

    private static com.sun.net.httpserver.HttpHandler json(Answer answer) {
        return exchange -> {
            try {
                answer(exchange, answer.make(params(exchange)));
            } catch (JSONException e) {
                throw new IOException(e);
            }
        };
    }

    private static void answer(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The query and form parameters of a request. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        try (InputStream in = exchange.getRequestBody()) {
            parse(new String(readAll(in), StandardCharsets.UTF_8), params);
        }
        return params;
    }

    private static void parse(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) > 0) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    /**
     * An apk of the release's own: a zip holding a compiled AndroidManifest.xml that names the
     * package and version, so that the installer side can read it as a package archive.
     */
    private static byte[] makeApk(String pkg, int versionCode, String versionName) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(manifest(pkg, versionCode, versionName));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    /**
     * The binary XML of {@code <manifest package versionCode versionName><application/></manifest>}:
     * a string pool, the attribute resource ids, and the namespace and element chunks.
     */
    private static byte[] manifest(String pkg, int versionCode, String versionName) {
        // the first two strings are the attributes named by the resource map
        String[] strings = {"versionCode", "versionName", "android",
                "http://schemas.android.com/apk/res/android", "package", "manifest", "application",
                pkg, versionName};
        ByteBuffer pool = ByteBuffer.allocate(4096).order(ByteOrder.LITTLE_ENDIAN);
        int stringsStart = 28 + 4 * strings.length;
        pool.position(stringsStart);
        int[] offsets = new int[strings.length];
        for (int i = 0; i < strings.length; i++) {
            offsets[i] = pool.position() - stringsStart;
            pool.putShort((short) strings[i].length());
            for (char c : strings[i].toCharArray()) {
                pool.putChar(c);
            }
            pool.putShort((short) 0);
        }
        while (pool.position() % 4 != 0) {
            pool.put((byte) 0);
        }
        int poolSize = pool.position();
        pool.putShort(0, (short) 0x0001).putShort(2, (short) 28).putInt(4, poolSize)
                .putInt(8, strings.length).putInt(12, 0).putInt(16, 0).putInt(20, stringsStart).putInt(24, 0);
        for (int i = 0; i < strings.length; i++) {
            pool.putInt(28 + 4 * i, offsets[i]);
        }

        ByteBuffer xml = ByteBuffer.allocate(8192).order(ByteOrder.LITTLE_ENDIAN);
        xml.position(8);
        xml.put(pool.array(), 0, poolSize);
        xml.putShort((short) 0x0180).putShort((short) 8).putInt(16).putInt(0x0101021b).putInt(0x0101021c);
        xml.putShort((short) 0x0100).putShort((short) 16).putInt(24).putInt(1).putInt(-1).putInt(2).putInt(3);
        // <manifest> with versionCode (int), versionName and package (strings)
        xml.putShort((short) 0x0102).putShort((short) 16).putInt(36 + 3 * 20).putInt(2).putInt(-1)
                .putInt(-1).putInt(5).putShort((short) 20).putShort((short) 20).putShort((short) 3)
                .putShort((short) 0).putShort((short) 0).putShort((short) 0);
        attribute(xml, 3, 0, -1, 0x10, versionCode);
        attribute(xml, 3, 1, 8, 0x03, 8);
        attribute(xml, -1, 4, 7, 0x03, 7);
        xml.putShort((short) 0x0102).putShort((short) 16).putInt(36).putInt(3).putInt(-1)
                .putInt(-1).putInt(6).putShort((short) 20).putShort((short) 20).putShort((short) 0)
                .putShort((short) 0).putShort((short) 0).putShort((short) 0);
        xml.putShort((short) 0x0103).putShort((short) 16).putInt(24).putInt(3).putInt(-1).putInt(-1).putInt(6);
        xml.putShort((short) 0x0103).putShort((short) 16).putInt(24).putInt(4).putInt(-1).putInt(-1).putInt(5);
        xml.putShort((short) 0x0101).putShort((short) 16).putInt(24).putInt(4).putInt(-1).putInt(2).putInt(3);
        int size = xml.position();
        xml.putShort(0, (short) 0x0003).putShort(2, (short) 8).putInt(4, size);
        return java.util.Arrays.copyOf(xml.array(), size);
    }

    private static void attribute(ByteBuffer xml, int ns, int name, int raw, int type, int data) {
        xml.putInt(ns).putInt(name).putInt(raw).putShort((short) 8).put((byte) 0).put((byte) type).putInt(data);
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    private static String sha256(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** A key store with a key and certificate for localhost, made with the JDK's keytool. */
    private static KeyStore makeKeyStore() throws Exception {
        File file = File.createTempFile("updateserver", ".p12");
        file.delete();
        file.deleteOnExit();
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "localhost", "-keyalg", "RSA",
                "-keysize", "2048", "-validity", "3650", "-dname", "CN=localhost",
                "-ext", "SAN=dns:localhost,ip:127.0.0.1", "-storetype", "PKCS12",
                "-keystore", file.getPath(), "-storepass", PASSWORD, "-keypass", PASSWORD)
                .redirectErrorStream(true).start();
        readAll(process.getInputStream());
        if (!process.waitFor(60, TimeUnit.SECONDS) || process.exitValue() != 0) {
            throw new IOException("keytool could not make the server's certificate");
        }
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            store.load(in, PASSWORD.toCharArray());
        }
        return store;
    }
}
