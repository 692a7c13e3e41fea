/*
 * The answers of the content server's replacement (StoreContentServer): for each request path
 * that a store page sends, the JSON that the page parses, made from the server's own entries.
 */
package storeserver;

import java.util.Map;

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
            case "uri16":
                // The emoji store: the packages whose name holds the keywords (one page of all).
                return emojiSearch(query.get("keywords"), query.get("page"));
            case "uri10":
                // One skin's detail by its key: "s" or "t" and then the token or id.
                return skinDetail(query.get("key"));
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
                b.append(first ? "" : ",").append("{\"id\":").append(q(token(1, i)))
                        .append(",\"name\":").append(q(name))
                        .append(",\"author\":\"Store\",\"intro\":").append(q(name + " emoji"))
                        .append(",\"thumb\":").append(q(StoreContentServer.base() + "img/" + img(1, i)))
                        .append(",\"size\":").append(40 + i).append(",\"down\":").append(50 * (i + 1)).append('}');
                first = false;
            }
        }
        return b.append("]}").toString();
    }

    // --- skins ---

    static String skin(int i) {
        String img = img(0, i);
        StringBuilder b = new StringBuilder("{");
        b.append("\"id\":").append(i + 1)
                .append(",\"token\":").append(q(token(0, i)))
                .append(",\"name\":").append(q(StoreContentServer.NAMES[0][i]))
                .append(",\"author\":\"Store\",\"down\":\"").append(100 * (i + 1))
                .append("\",\"desc\":").append(q("A plain " + StoreContentServer.NAMES[0][i] + " skin"))
                .append(",\"size\":\"120K\",\"is_skin\":1")
                .append(",\"url\":").append(q(StoreContentServer.base() + "skinfile/" + token(0, i) + ".bds"));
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
}
