/*
 * The answers of the content server's replacement (StoreContentServer): for each request path
 * that a store page sends, the JSON that the page parses, made from the server's own entries.
 */
package storeserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class StoreAnswers {
    private StoreAnswers() {
    }

    /** The JSON answer for a request, or null when the server knows no such request (404). */
    static String answer(String path, Map<String, String> query) {
        String[] parts = path.replaceAll("^/+", "").split("/");
        switch (parts[0]) {
            case "uri9":
            case "uri11":
                // A skin category's (or banner's) list: every skin.
                return skinList();
            case "uri17":
                // The emoji store's search: the packages whose name holds the keywords (one page of all).
                return emojiSearch(query.get("keywords"), query.get("page"));
            case "uri12":
                // The emoji store: "list", "detail", "ads" (the lists' banners) and "info".
                return emojiStore(parts.length > 1 ? parts[1] : "", query);
            case "uri15":
            case "uri16":
                // One set of emoji (uri15) or emoticon (uri16) packages, by its guid, a page at a time.
                return emojiPage(parts[0].equals("uri15") ? 1 : 5, query);
            case "uri10":
                // One skin's detail by its key: "s" or "t" and then the token or id.
                return skinDetail(query.get("key"));
            case "uri4":
                // A mechanical keyboard skin's detail: "s" or "t" and then its token.
                return parts.length > 1 ? mechanicalDetail(parts[1]) : null;
            case "uri7":
                // The dictionary store: a category's dictionaries ("cateid"), the recommended or the
                // newest ones ("tab"), or else the category list.
                return cellPage(query);
            case "uri8":
                // The dictionary store's search: the dictionaries that hold the keywords (type 1; the
                // suggestions, type 0, show their names).
                return cellSearch(query.get("keywords"), query.get("page"));
            case "sapi":
                // The shop pages' requests (skins, fonts, stickers, goods).
                return ShopAnswers.answer(path, query);
            case "v5":
                // The input types' packs (v5/gl/list): every pack of LANG_PACKS.
                return parts.length > 1 && parts[1].equals("gl") ? languageList() : null;
            case "skin":
                // The recommended skins of a user mode ("code" 1 classic, 2 acg).
                return parts.length > 1 && parts[1].equals("recommend") ? recommendList(parse(query.get("code"), 0)) : null;
            case "uri13":
                // A page of the hot words: num from sf on.
                return hotWords(parse(query.get("sf"), 0), parse(query.get("num"), 9));
            default:
                return null;
        }
    }

    static String img(int kind, int i) {
        return StoreContentServer.KINDS[kind] + "/" + i + ".png";
    }

    static String token(int kind, int i) {
        return StoreContentServer.KINDS[kind] + "-" + (i + 1);
    }

    static String q(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') {
                b.append('\\');
            }
            b.append(c);
        }
        return b.append('"').toString();
    }

    // --- emoji ---

    /** The pictures in an emoji package (the detail shows them, eight to a page). */
    static final int PICTURES = 8;
    /** The texts of the symbol packages, by package. */
    static final String[][] SYMBOLS = {
            {"(^_^)", "(*^_^*)", "o(^_^)o", "(^o^)/", "\\(^_^)/", "(=^_^=)", "(^_-)", "(^.^)"},
            {"(T_T)", "(;_;)", "(>_<)", "(._.)", "(-_-)", "(Q_Q)", "(u_u)", "(=_=)"},
    };

    /** The store's id of an entry of a kind (1 emoji, 5 symbol): emoji 1.., symbols 101... */
    static int id(int kind, int i) {
        return (kind == 5 ? 101 : 1) + i;
    }

    /** An emoji (kind 1) or symbol (kind 5) package as the store lists it. */
    static String emojiItem(int kind, int i) {
        String name = StoreContentServer.NAMES[kind][i];
        String guid = token(kind, i);
        StringBuilder b = new StringBuilder("{\"id\":").append(id(kind, i))
                .append(",\"guid\":").append(q(guid))
                .append(",\"name\":").append(q(name))
                .append(",\"author\":\"Store\",\"intro\":").append(q("A plain " + name + " package"))
                .append(",\"thumb\":").append(q(StoreContentServer.base() + "img/" + img(kind, i)))
                .append(",\"url\":").append(q(StoreContentServer.base() + "pkg/" + guid + ".bde"))
                .append(",\"size\":").append(2000 * (i + 1)).append(",\"down\":").append(50 * (i + 1))
                .append(",\"ver\":1");
        if (kind == 5) {
            b.append(",\"content\":").append(q(StoreContentServer.base() + "uri12/content?guid=" + guid));
        } else {
            b.append(",\"previews\":[").append(q(StoreContentServer.base() + "img/" + img(kind, i))).append(']');
        }
        return b.append('}').toString();
    }

    static int kindOf(String kind) {
        return "emoticon".equals(kind) ? 5 : 1;
    }

    static String emojiStore(String what, Map<String, String> query) {
        switch (what) {
            case "list":
                return emojiList(kindOf(query.get("kind")), query, "hot_new".equals(query.get("order"))
                        || "hottest".equals(query.get("order")));
            case "detail": {
                int kind = kindOf(query.get("kind"));
                for (int i = 0; i < StoreContentServer.NAMES[kind].length; i++) {
                    if (String.valueOf(id(kind, i)).equals(query.get("id"))) {
                        return "{\"data\":" + emojiItem(kind, i) + "}";
                    }
                }
                return null;
            }
            case "info":
            case "content": {
                for (int kind : new int[]{1, 5}) {
                    for (int i = 0; i < StoreContentServer.NAMES[kind].length; i++) {
                        if (token(kind, i).equals(query.get("guid"))) {
                            return what.equals("info") ? "{\"data\":" + emojiItem(kind, i) + "}" : symbolContent(i);
                        }
                    }
                }
                return null;
            }
            case "ads": {
                // The banners: the emoji set (opens its page) and the first entry (opens its detail).
                int kind = "emoticon_ads".equals(query.get("pos")) ? 5 : 1;
                return "{\"list\":[{\"type\":2,\"img\":" + q(StoreContentServer.base() + "img/" + img(kind, 0))
                        + ",\"desc\":\"All " + KIND_NAMES[kind] + "\",\"guid\":" + q(KIND_NAMES[kind] + "-set")
                        + ",\"name\":\"All " + KIND_NAMES[kind] + "\"},{\"type\":1,\"img\":"
                        + q(StoreContentServer.base() + "img/" + img(kind, 1)) + ",\"desc\":"
                        + q(StoreContentServer.NAMES[kind][1]) + ",\"item\":" + emojiItem(kind, 1) + "}]}";
            }
            default:
                return null;
        }
    }

    static final String[] KIND_NAMES = {"", "emoji", "", "", "", "emoticons"};

    /** A page of a list: sf entries shown already, num more; newest first, or hottest first. */
    static String emojiList(int kind, Map<String, String> query, boolean hot) {
        int count = StoreContentServer.NAMES[kind].length;
        int sf = parse(query.get("sf"), 0);
        int num = parse(query.get("num"), 10);
        StringBuilder b = new StringBuilder("{\"icon\":").append(q(kind == 5 ? "Emoticons" : "Emoji"))
                .append(",\"hasmore\":").append(sf + num < count ? 1 : 0).append(",\"list\":[");
        for (int n = sf; n < Math.min(count, sf + num); n++) {
            // Hottest first: the most downloaded (the last) first.
            int i = hot ? count - 1 - n : n;
            b.append(n == sf ? "" : ",").append(emojiItem(kind, i));
        }
        return b.append("]}").toString();
    }

    /** A set's page (the banner's package list): every package of the kind. */
    static String emojiPage(int kind, Map<String, String> query) {
        if (!(KIND_NAMES[kind] + "-set").equals(query.get("guid"))) {
            return null;
        }
        return emojiList(kind, query, false);
    }

    static String symbolContent(int i) {
        StringBuilder b = new StringBuilder("{\"items\":[");
        for (int k = 0; k < SYMBOLS[i].length; k++) {
            b.append(k == 0 ? "" : ",").append(q(SYMBOLS[i][k]));
        }
        return b.append("]}").toString();
    }

    static int parse(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * A package file ("GUID.bde"): a zip of the package's pictures under images/ (an emoji
     * package) or of its texts in symbols.json (a symbol package).
     */
    static byte[] pack(String name) throws IOException {
        for (int kind : new int[]{1, 5}) {
            for (int i = 0; i < StoreContentServer.NAMES[kind].length; i++) {
                if (!(token(kind, i) + ".bde").equals(name)) {
                    continue;
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try (ZipOutputStream zip = new ZipOutputStream(out)) {
                    if (kind == 5) {
                        zip.putNextEntry(new ZipEntry("symbols.json"));
                        zip.write(symbolContent(i).getBytes(StandardCharsets.UTF_8));
                        zip.closeEntry();
                    } else {
                        for (int p = 0; p < PICTURES; p++) {
                            zip.putNextEntry(new ZipEntry("images/" + (p + 1) + ".png"));
                            zip.write(StoreContentServer.image(KINDS_EMOJI + "/" + ((i + p) % 4) + ".png"));
                            zip.closeEntry();
                        }
                    }
                }
                return out.toByteArray();
            }
        }
        return null;
    }

    static final String KINDS_EMOJI = "emoji";

    static String emojiSearch(String keywords, String page) {
        String k = keywords == null ? "" : keywords.trim().toLowerCase();
        StringBuilder b = new StringBuilder("{\"list\":[");
        boolean first = true;
        // Everything fits on page 0; later pages are empty.
        if (page == null || "0".equals(page)) {
            for (int i = 0; i < StoreContentServer.NAMES[1].length; i++) {
                String name = StoreContentServer.NAMES[1][i];
                if (!name.toLowerCase().contains(k)) {
                    continue;
                }
                b.append(first ? "" : ",").append(emojiItem(1, i));
                first = false;
            }
        }
        return b.append("]}").toString();
    }

    // --- dictionaries ---

    /** The dictionary store's categories; CELL_CATEGORY says which one each dictionary is in. */
    static final String[] CATEGORIES = {"Science", "Society"};
    static final int[] CELL_CATEGORY = {0, 0, 1};
    /** The words of each dictionary (its keywords are the first three). */
    static final String[][] CELL_WORDS = {
            {"compiler", "kernel", "bytecode", "router", "bandwidth"},
            {"antibody", "vaccine", "enzyme", "insulin"},
            {"statute", "plaintiff", "verdict", "tribunal", "appeal", "counsel"},
    };

    /** The store's id of a dictionary: 1001 on. */
    static int cellId(int i) {
        return 1001 + i;
    }

    static String cellItem(int i) {
        String[] words = CELL_WORDS[i];
        return "{\"id\":" + cellId(i) + ",\"name\":" + q(StoreContentServer.NAMES[4][i])
                + ",\"wordsnum\":" + words.length + ",\"keywords\":" + q(words[0] + "," + words[1] + "," + words[2])
                + ",\"dlink\":" + q("cell/" + cellId(i) + ".bcd") + "}";
    }

    /** A page of dictionaries and categories as the store's lists read it; everything is on page 1. */
    static String cellList(java.util.List<Integer> cells, boolean categories, String page) {
        StringBuilder b = new StringBuilder("{\"pageinfo\":{\"total\":1,\"current\":")
                .append(parse(page, 1)).append("},\"cellinfo\":{\"domain\":").append(q(StoreContentServer.base()))
                .append(",\"celllist\":[");
        for (int k = 0; k < cells.size(); k++) {
            b.append(k == 0 ? "" : ",").append(cellItem(cells.get(k)));
        }
        b.append("]}");
        if (categories) {
            b.append(",\"cateinfo\":{\"catelist\":[");
            for (int c = 0; c < CATEGORIES.length; c++) {
                b.append(c == 0 ? "" : ",").append("{\"category_id\":").append(q(String.valueOf(c + 1)))
                        .append(",\"category_name\":").append(q(CATEGORIES[c]))
                        .append(",\"description\":").append(q("The dictionaries of " + CATEGORIES[c].toLowerCase())).append('}');
            }
            b.append("]}");
        }
        return b.append('}').toString();
    }

    static String cellPage(Map<String, String> query) {
        java.util.List<Integer> cells = new java.util.ArrayList<>();
        String cate = query.get("cateid");
        String tab = query.get("tab");
        for (int i = 0; i < CELL_WORDS.length; i++) {
            if (cate != null ? String.valueOf(CELL_CATEGORY[i] + 1).equals(cate) : tab != null) {
                cells.add(i);
            }
        }
        if (cate != null && cells.isEmpty()) {
            return null;
        }
        if ("new".equals(tab)) {
            // The newest first: the last added.
            java.util.Collections.reverse(cells);
        }
        return cellList(cells, cate == null && tab == null, query.get("page"));
    }

    static String cellSearch(String keywords, String page) {
        String k = keywords == null ? "" : keywords.trim().toLowerCase();
        java.util.List<Integer> cells = new java.util.ArrayList<>();
        for (int i = 0; i < CELL_WORDS.length; i++) {
            String text = (StoreContentServer.NAMES[4][i] + " " + String.join(" ", CELL_WORDS[i])).toLowerCase();
            if (!k.isEmpty() && text.contains(k)) {
                cells.add(i);
            }
        }
        return cellList(cells, false, page);
    }

    /** The hot words: ids 1 on, all of one version. */
    static final String[] HOT_WORDS = {"Spring festival", "Moon landing", "Marathon", "New stadium", "Snow storm"};
    static final int HOT_VERSION = 7;

    static String hotWords(int sf, int num) {
        StringBuilder b = new StringBuilder("{\"top_baidu_url\":").append(q(StoreContentServer.base() + "hot"))
                .append(",\"search_word\":").append(q(HOT_WORDS[0])).append(",\"hotlist\":[");
        for (int n = sf; n < Math.min(HOT_WORDS.length, sf + num); n++) {
            b.append(n == sf ? "" : ",").append("{\"id\":").append(n + 1).append(",\"version\":").append(HOT_VERSION)
                    .append(",\"word\":").append(q(HOT_WORDS[n])).append(",\"word_desc\":")
                    .append(q("What people search for: " + HOT_WORDS[n].toLowerCase()))
                    .append(",\"link\":").append(q(StoreContentServer.base() + "hot/" + (n + 1)))
                    .append(",\"pic\":").append(q(StoreContentServer.base() + "img/" + img(4, n % 3)))
                    .append(",\"isnew\":").append(n < 2 ? 1 : 0).append('}');
        }
        return b.append("]}").toString();
    }

    /** The input types' packs: type name, version name and code, name to show, description. */
    static final String[][] LANG_PACKS = {
            {"仓颉", "1.2", "3", "仓颉输入", "倉頡字根輸入，需下载词库"},
            {"注音", "1.1", "2", "注音输入", "注音符號輸入，需下载词库"},
            {"手写", "2.0", "2", "手写输入", "新的手写识别模型"},
    };

    static String languageList() {
        StringBuilder b = new StringBuilder("{\"entries\":[");
        for (int i = 0; i < LANG_PACKS.length; i++) {
            String[] p = LANG_PACKS[i];
            b.append(i == 0 ? "" : ",").append("{\"name\":").append(q(p[0]))
                    .append(",\"versionName\":").append(q(p[1])).append(",\"versionCode\":").append(p[2])
                    .append(",\"url\":").append(q(StoreContentServer.base() + "pack/" + i + ".bin"))
                    .append(",\"displayName\":").append(q(p[3])).append(",\"description\":").append(q(p[4]))
                    .append(",\"info\":").append(q(p[1])).append(",\"note\":").append(q(p[4])).append('}');
        }
        return b.append("]}").toString();
    }

    /** An input type's pack ("/pack/N.bin"): "bipt", its name and version as "key=value" lines. */
    static byte[] languagePack(String name) {
        int i = Integer.parseInt(name.replace(".bin", ""));
        if (i < 0 || i >= LANG_PACKS.length) {
            return null;
        }
        return ("bipt\nname=" + LANG_PACKS[i][0] + "\nversion=" + LANG_PACKS[i][1] + "\n")
                .getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    /**
     * A dictionary file: "bipt", then its id, name and version as "key=value" lines, an empty line
     * and its words, one a line. "/cell/ID.bcd" is a store dictionary; the hot-word dictionary
     * (uri13 with cell=1) is empty when the version asked for ("ver") is the newest.
     */
    static byte[] cellFile(String path, Map<String, String> query) {
        String name;
        int id;
        String[] words;
        if (path.startsWith("/uri13")) {
            if (String.valueOf(HOT_VERSION).equals(query.get("ver"))) {
                return new byte[0];
            }
            id = 900;
            name = "Hot words";
            words = HOT_WORDS;
        } else {
            int i = -1;
            for (int c = 0; c < CELL_WORDS.length; c++) {
                if (path.equals("/cell/" + cellId(c) + ".bcd")) {
                    i = c;
                }
            }
            if (i < 0) {
                return null;
            }
            id = cellId(i);
            name = StoreContentServer.NAMES[4][i];
            words = CELL_WORDS[i];
        }
        StringBuilder b = new StringBuilder("bipt").append("id=").append(id).append("\nname=").append(name)
                .append("\nver=1\n\n");
        for (String word : words) {
            b.append(word).append('\n');
        }
        return b.toString().getBytes(StandardCharsets.UTF_8);
    }

    // --- skins ---

    static String skin(int i) {
        return skin(i + 1, token(0, i), StoreContentServer.NAMES[0][i], img(0, i));
    }

    /** A skin as the store lists it; its file is "skinfile/TOKEN.bds". */
    static String skin(int id, String token, String name, String img) {
        StringBuilder b = new StringBuilder("{");
        b.append("\"id\":").append(id)
                .append(",\"token\":").append(q(token))
                .append(",\"name\":").append(q(name))
                .append(",\"author\":\"Store\",\"down\":\"").append(100 * id)
                .append("\",\"desc\":").append(q("A plain " + name + " skin"))
                .append(",\"size\":\"120K\",\"is_skin\":1")
                .append(",\"url\":").append(q(StoreContentServer.base() + "skinfile/" + token + ".bds"));
        for (int d : new int[]{100, 150, 300}) {
            b.append(",\"imgt_").append(d).append("\":").append(q(img));
            b.append(",\"imgshd_").append(d).append("\":").append(q(img));
        }
        return b.append('}').toString();
    }

    static String skinList() {
        StringBuilder b = new StringBuilder("{\"domain\":").append(q(StoreContentServer.base()))
                .append(",\"imgpre\":\"img/\",\"list\":[");
        for (int i = 0; i < StoreContentServer.NAMES[0].length; i++) {
            b.append(i == 0 ? "" : ",").append(skin(i));
        }
        return b.append("]}").toString();
    }

    /**
     * The recommended skins of a user mode, in the form of the skin lists: the classic mode (1)
     * recommends the first two of the server's skins, the acg mode (2) the last two.
     */
    static String recommendList(int code) {
        if (code != 1 && code != 2) {
            return null;
        }
        int count = StoreContentServer.NAMES[0].length;
        StringBuilder b = new StringBuilder("{\"domain\":").append(q(StoreContentServer.base()))
                .append(",\"imgpre\":\"img/\",\"list\":[");
        int from = code == 1 ? 0 : count - 2;
        for (int i = from; i < from + 2; i++) {
            b.append(i == from ? "" : ",").append(skin(i));
        }
        return b.append("]}").toString();
    }

    static String skinDetail(String key) {
        if (key == null || key.length() < 2) {
            return null;
        }
        String id = key.substring(1);
        for (int i = 0; i < StoreContentServer.NAMES[0].length; i++) {
            if (id.equals(token(0, i)) || id.equals(String.valueOf(i + 1))) {
                return "{\"domain\":" + q(StoreContentServer.base()) + ",\"imgpre\":\"img/\",\"data\":" + skin(i) + "}";
            }
        }
        return null;
    }

    /** The mechanical keyboards' skins: the token and the name of each. */
    static final String[][] MECHANICAL = {
            {"mechanical_kb_2_g913", "G913"}, {"mechanical_kb_2_g813", "G813"},
            {"mechanical_kb_3_k845", "K845"}, {"mechanical_kb_10_pop", "POP KEYS"},
            {"mechanical_kb_7_dot", "DOT"}, {"mechanical_kb_5_flow", "FLOW"},
            {"mechanical_kb_4_touch", "TOUCH"}, {"mechanical_kb_10_edge", "EDGE"},
            {"mechanical_kb_12_block", "BLOCK"}, {"mechanical_kb_10_1212", "1212"},
            {"mechanical_kb_13_f97", "F97"},
    };

    /** The index of the mechanical skin of a token, or -1. */
    static int mechanicalIndex(String token) {
        for (int i = 0; i < MECHANICAL.length; i++) {
            if (MECHANICAL[i][0].equals(token)) {
                return i;
            }
        }
        return -1;
    }

    static String mechanicalSkin(int i) {
        return skin(1001 + i, MECHANICAL[i][0], MECHANICAL[i][1], img(0, i % StoreContentServer.NAMES[0].length));
    }

    /** A mechanical skin's detail by its key: "s" or "t" and then its token. */
    static String mechanicalDetail(String key) {
        int i = key.length() < 2 ? -1 : mechanicalIndex(key.substring(1));
        if (i < 0) {
            return null;
        }
        return "{\"domain\":" + q(StoreContentServer.base()) + ",\"imgpre\":\"img/\",\"data\":" + mechanicalSkin(i) + "}";
    }

    /**
     * A skin file ("skinfile/TOKEN.bds", or a mechanical skin's "uri4/TOKEN"): a zip of its
     * description (info.json: id, name, author, version, token, desc), its preview picture, and
     * the two files that a skin must hold to be applied: its style sheet (res/default.css, one
     * style drawn from the one tile of res/keys.ini over res/keys.png, the skin's picture) and
     * its keyboard layout (gen.ini, a panel of the default keys); null for a path that names no
     * skin of the server.
     */
    static byte[] skinFile(String path) throws IOException {
        String token;
        if (path.startsWith("/skinfile/") && path.endsWith(".bds")) {
            token = path.substring("/skinfile/".length(), path.length() - 4);
        } else if (path.startsWith("/uri4/")) {
            token = path.substring("/uri4/".length());
        } else {
            return null;
        }
        int id;
        String name;
        int picture;
        int m = mechanicalIndex(token);
        if (m >= 0) {
            id = 1001 + m;
            name = MECHANICAL[m][1];
            picture = m % StoreContentServer.NAMES[0].length;
        } else {
            picture = -1;
            for (int i = 0; i < StoreContentServer.NAMES[0].length; i++) {
                if (token(0, i).equals(token)) {
                    picture = i;
                }
            }
            if (picture < 0 || path.startsWith("/uri4/")) {
                return null;
            }
            id = picture + 1;
            name = StoreContentServer.NAMES[0][picture];
        }
        String info = "{\"id\":" + q(String.valueOf(id)) + ",\"name\":" + q(name) + ",\"author\":\"Store\""
                + ",\"version\":\"1\",\"token\":" + q(token) + ",\"key\":" + q(token) + ",\"desc\":" + q("A plain " + name + " skin") + "}";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("info.json"));
            zip.write(info.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            byte[] art = StoreContentServer.image(img(0, picture));
            String[][] entries = {{"res/default.css", "[GLO]\nstylecount=1\n\n[STY1]\nnormal=keys,1\n"},
                    {"res/keys.ini", "[GLO]\ntilecount=1\n\n[IMG1]\nbox=0,0,16,16\n"}, {"gen.ini", "[PAN]\n"}};
            for (String[] entry : entries) {
                zip.putNextEntry(new ZipEntry(entry[0]));
                zip.write(entry[1].getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            zip.putNextEntry(new ZipEntry("res/keys.png"));
            zip.write(art);
            zip.closeEntry();
            zip.putNextEntry(new ZipEntry("preview.png"));
            zip.write(art);
            zip.closeEntry();
        }
        return out.toByteArray();
    }
}
