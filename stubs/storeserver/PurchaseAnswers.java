/*
 * The purchase records of the content server's replacement (StoreContentServer): the goods that
 * each user has bought, by kind (0 font, 1 skin, 12 AI avatar) and token, as the shop's
 * "my purchases" page lists and deletes them (/sapi/v1/purchase/list and purchase/delete). The
 * records are the server's own; a user without an id (signed out) has none, and no payment reaches
 * this machine (the billing stand-in answers unpaid), so a user's list holds only what was
 * recorded for them.
 */
package storeserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class PurchaseAnswers {
    /** The records of each user id: kind and token, in the order they were bought. */
    static final Map<String, List<String[]>> RECORDS = new LinkedHashMap<>();

    private PurchaseAnswers() {
    }

    /** Records that a user bought the goods of a kind. */
    static synchronized void record(String uid, int kind, String token) {
        if (uid == null || uid.isEmpty()) {
            return;
        }
        RECORDS.computeIfAbsent(uid, k -> new ArrayList<>()).add(new String[]{String.valueOf(kind), token});
    }

    /** The user's purchases: the skins, fonts and AI avatars of their records. */
    static synchronized String list(String body) {
        String uid = field(body, "uid");
        StringBuilder skins = new StringBuilder();
        StringBuilder fonts = new StringBuilder();
        StringBuilder avatars = new StringBuilder();
        for (String[] record : RECORDS.getOrDefault(uid == null ? "" : uid, new ArrayList<>())) {
            int kind = StoreAnswers.parse(record[0], -1);
            String token = record[1];
            if (kind == 12) {
                append(avatars, "{\"id\":" + StoreAnswers.q(token) + ",\"title\":" + StoreAnswers.q(token) + "}");
                continue;
            }
            String[] names = StoreContentServer.NAMES[kind == 1 ? 0 : 3];
            int i = Math.max(0, StoreAnswers.parse(token.replaceAll("\\D", ""), 1) - 1) % names.length;
            String url = StoreContentServer.base() + "img/" + StoreAnswers.img(kind == 1 ? 0 : 3, i);
            String item = "{\"title\":" + StoreAnswers.q(names[i]) + ",\"token\":" + StoreAnswers.q(token)
                    + ",\"image\":{\"key_9\":" + StoreAnswers.q(url) + ",\"key_26\":" + StoreAnswers.q(url) + "}}";
            append(kind == 1 ? skins : fonts, item);
        }
        return "{\"purchased_skins\":[" + skins + "],\"purchased_fonts\":[" + fonts + "],\"purchased_avatar\":[" + avatars + "]}";
    }

    /** Takes the named goods off the user's records; answers how many records went. */
    static synchronized String delete(String body) {
        String uid = field(body, "uid");
        List<String[]> records = RECORDS.get(uid == null ? "" : uid);
        int removed = 0;
        if (records != null) {
            Matcher item = Pattern.compile("\\{\"type\":(\\d+),\"tokens\":\\[([^\\]]*)\\]").matcher(body);
            while (item.find()) {
                String kind = item.group(1);
                for (String token : item.group(2).split(",")) {
                    String plain = token.trim().replaceAll("^\"|\"$", "");
                    int before = records.size();
                    records.removeIf(r -> r[0].equals(kind) && r[1].equals(plain));
                    removed += before - records.size();
                }
            }
        }
        return "{\"count\":" + removed + "}";
    }

    private static void append(StringBuilder b, String item) {
        b.append(b.length() == 0 ? "" : ",").append(item);
    }

    /** A string field of a flat JSON body, or null. */
    private static String field(String body, String name) {
        if (body == null) {
            return null;
        }
        Matcher m = Pattern.compile("\"" + name + "\":\"([^\"]*)\"").matcher(body);
        return m.find() ? m.group(1) : null;
    }
}
