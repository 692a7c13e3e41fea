/*
 * The replacement server's form route (POST v5/ad/form), which two checks of the app share. The
 * search cards' template check posts "query=" and its JSON ({"search_tpl_version", "frm_version",
 * "data":[{"tplid","tpl_version"}]}, Base64 where the app's coder runs): the answer lists, in the
 * form TemplateListParser reads ({"data":[{"tplid","tpl_version","tpl_url","type"}]}), each template
 * that the server holds newer than asked (type "1", its zip under /files/cards/) and each asked one
 * that it no longer holds (type "2"). The emoji invert pack check posts {"cks":[{"id",
 * "version_code"}]}: the answer lists the packs held newer than asked ({"data":[{"id",
 * "version_code","net_level","file"}]}). The server holds one card template of its own, a card
 * that shows its data's title.
 */
package updateserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class CardAnswers {
    /** The card templates held, by id: {version, the card's html}. */
    private final Map<String, Object[]> templates = new LinkedHashMap<>();
    /** The emoji invert packs held, by id: {version, file}. */
    private final Map<Integer, Object[]> emojiPacks = new HashMap<>();

    CardAnswers() {
        templates.put("3001", new Object[] {2, "<html><body><div>{{title}}</div></body></html>"});
    }

    synchronized void holdTemplate(String id, int version, String html) {
        templates.put(id, new Object[] {version, html});
    }

    synchronized void dropTemplate(String id) {
        templates.remove(id);
    }

    synchronized void holdEmojiPack(int id, int version, byte[] file) {
        emojiPacks.put(id, new Object[] {version, file});
    }

    /** The answer to a post of the form route. */
    synchronized String answer(String body, UpdateServer files) throws JSONException, IOException {
        JSONArray data = new JSONArray();
        if (body.startsWith("query=")) {
            String query = body.substring("query=".length()).trim();
            JSONObject asked = new JSONObject(query.startsWith("{") ? query
                    : new String(Base64.getMimeDecoder().decode(query), StandardCharsets.UTF_8));
            Map<String, String> held = new HashMap<>();
            JSONArray list = asked.optJSONArray("data");
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject tpl = list.optJSONObject(i);
                if (tpl != null) {
                    held.put(tpl.optString("tplid"), tpl.optString("tpl_version"));
                }
            }
            for (Map.Entry<String, Object[]> tpl : templates.entrySet()) {
                int version = (Integer) tpl.getValue()[0];
                if (version > number(held.get(tpl.getKey()))) {
                    byte[] zip = zip("card.html", (String) tpl.getValue()[1]);
                    data.put(new JSONObject().put("tplid", tpl.getKey()).put("tpl_version", String.valueOf(version))
                            .put("tpl_url", files.setFile("cards/" + tpl.getKey() + "_" + version + ".zip", zip))
                            .put("type", "1"));
                }
            }
            for (String id : held.keySet()) {
                if (!templates.containsKey(id)) {
                    data.put(new JSONObject().put("tplid", id).put("tpl_version", held.get(id)).put("type", "2"));
                }
            }
        } else {
            JSONArray cks = new JSONObject(body.isEmpty() ? "{}" : body).optJSONArray("cks");
            Map<Integer, Integer> held = new HashMap<>();
            for (int i = 0; cks != null && i < cks.length(); i++) {
                JSONObject ck = cks.optJSONObject(i);
                if (ck != null) {
                    held.put(ck.optInt("id"), ck.optInt("version_code"));
                }
            }
            for (Map.Entry<Integer, Object[]> pack : emojiPacks.entrySet()) {
                int version = (Integer) pack.getValue()[0];
                Integer have = held.get(pack.getKey());
                if (have == null || have < version) {
                    data.put(new JSONObject().put("id", pack.getKey()).put("version_code", version).put("net_level", 0)
                            .put("file", files.setFile("emoji_invert/" + pack.getKey() + "_" + version,
                                    (byte[]) pack.getValue()[1])));
                }
            }
        }
        return new JSONObject().put("error", 0).put("data", data).toString();
    }

    private static int number(String version) {
        try {
            return version == null ? -1 : Integer.parseInt(version.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static byte[] zip(String name, String content) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            out.putNextEntry(new ZipEntry(name));
            out.write(content.getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        return bytes.toByteArray();
    }
}
