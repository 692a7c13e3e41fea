/*
 * The answers of the content server's replacement (StoreContentServer) to the shop pages'
 * requests under /sapi/v1: the JSON envelope {"code":0,"msg":"","data":...} around data made from
 * the server's own entries.
 */
package storeserver;

import java.util.Map;

final class ShopAnswers {
    private ShopAnswers() {
    }

    /** The answer to a shop request ("/sapi/v1/KIND/WHAT"), or null when there is none (404). */
    static String answer(String path, Map<String, String> query) {
        String[] parts = path.replaceAll("^/+", "").split("/");
        if (parts.length < 4 || !"v1".equals(parts[1])) {
            return null;
        }
        String data;
        switch (parts[2] + "/" + parts[3]) {
            case "skin/ranktabs":
                data = rankTabs();
                break;
            case "skin/detail":
                data = skinDetail(StoreAnswers.parse(query.get("id"), 0));
                break;
            case "skin/ranktabskins":
                data = rankTabSkins(StoreAnswers.parse(query.get("id"), 0), StoreAnswers.parse(query.get("page_num"), 1));
                break;
            case "diy/imagesuggest":
                data = imageSuggest();
                break;
            case "diy/imagesearch":
                data = imageSearch(query.get("style"), StoreAnswers.parse(query.get("page_num"), 0));
                break;
            case "stickerdetails/detail":
                data = stickerDetail(query.get("id"));
                break;
            case "stickerpack/detail":
                data = stickerPackDetail(query.get("id"));
                break;
            case "sticker/packreco":
                data = stickerPackTabs(query.get("body"));
                break;
            case "emoticonpack/detail":
                data = emoticonPackDetail(bodyValue(query.get("body"), "id"));
                break;
            case "emoticon/apprecoemoticon":
                data = emoticonPackTabs(query.get("body"));
                break;
            case "font/detail":
                data = fontDetail(query.get("token"));
                break;
            case "font/detailrecommend":
                data = fontRecommend(query.get("token"));
                break;
            case "font/listbytag":
                data = fontsByTag(StoreAnswers.parse(query.get("tag_id"), -1), StoreAnswers.parse(query.get("page_num"), 1));
                break;
            case "dynamic/layout":
                data = DynamicAnswers.layout(query.get("page_mark"));
                break;
            case "dynamic/details":
                data = DynamicAnswers.details(query.get("modules"));
                break;
            case "metasearch/hint":
                data = searchHint(query.get("tab"));
                break;
            case "stickershop/search":
                data = search(query.get("body"));
                break;
            case "metasearch/keywordrecommend":
                data = keywordRecommend(query.get("tab"));
                break;
            case "purchase/list":
                data = PurchaseAnswers.list(query.get("body"));
                break;
            case "purchase/delete":
                data = PurchaseAnswers.delete(query.get("body"));
                break;
            case "sticker/feedback":
                // A user's feedback on a sticker or a pack: kept, and counted in the answer.
                if (query.get("body") == null) {
                    return null;
                }
                FEEDBACK.add(query.get("body"));
                data = "{\"count\":" + FEEDBACK.size() + "}";
                break;
            default:
                data = null;
        }
        return data == null ? null : "{\"code\":0,\"msg\":\"\",\"data\":" + data + "}";
    }

    /** The kind of entries that a search tab ("skin", "sticker", "font") looks in; -1 for none. */
    static int searchKind(String tab) {
        return "skin".equals(tab) ? 0 : "sticker".equals(tab) ? 2 : "font".equals(tab) ? 3 : -1;
    }

    /** A store's search hint: its first entry's name, which a search without words looks for. */
    static String searchHint(String tab) {
        int kind = searchKind(tab);
        if (kind < 0) {
            return null;
        }
        String first = StoreContentServer.NAMES[kind][0];
        return "{\"hint_text\":" + StoreAnswers.q("大家都在搜：" + first) + ",\"default_text\":" + StoreAnswers.q(first) + "}";
    }

    /**
     * A store's recommended words: the names of its first three entries (the first one marked hot),
     * each searched for when touched; no colours.
     */
    static String keywordRecommend(String tab) {
        int kind = searchKind(tab);
        if (kind < 0) {
            return null;
        }
        String[] names = StoreContentServer.NAMES[kind];
        StringBuilder b = new StringBuilder("{\"color\":[],\"recommend\":[");
        for (int i = 0; i < Math.min(3, names.length); i++) {
            b.append(i == 0 ? "" : ",").append("{\"action_type\":\"search\",\"address\":\"\",\"highlight\":")
                    .append(i == 0 ? 1 : 0).append(",\"id\":").append(StoreAnswers.q(tab + (i + 1)))
                    .append(",\"image\":\"\",\"name\":").append(StoreAnswers.q(names[i])).append('}');
        }
        return b.append("]}").toString();
    }

    /**
     * A shop search (the JSON body: keyword, type and the pages asked for, each a module key and a
     * page number): for each page of a store's module, the entries of that store whose name holds
     * the words (case ignored), PAGE_SIZE a page.
     */
    static String search(String body) {
        if (body == null) {
            return null;
        }
        java.util.regex.Matcher k = java.util.regex.Pattern.compile("\"keyword\"\\s*:\\s*\"([^\"]*)\"").matcher(body);
        String word = k.find() ? k.group(1).toLowerCase() : "";
        java.util.regex.Matcher pages = java.util.regex.Pattern
                .compile("\\{\\s*\"module\"\\s*:\\s*\"([^\"]*)\"\\s*,\\s*\"page_no\"\\s*:\\s*(\\d+)\\s*\\}").matcher(body);
        StringBuilder b = new StringBuilder("[");
        while (pages.find()) {
            int kind = searchKind(pages.group(1));
            if (kind < 0) {
                continue;
            }
            java.util.List<Integer> found = new java.util.ArrayList<>();
            String[] names = StoreContentServer.NAMES[kind];
            for (int i = 0; i < names.length; i++) {
                if (names[i].toLowerCase().contains(word)) {
                    found.add(i);
                }
            }
            int page = Math.max(1, Integer.parseInt(pages.group(2)));
            int from = (page - 1) * DynamicAnswers.PAGE_SIZE;
            int to = Math.min(found.size(), page * DynamicAnswers.PAGE_SIZE);
            StringBuilder items = new StringBuilder("[");
            for (int j = from; j < to; j++) {
                items.append(items.length() == 1 ? "" : ",").append(DynamicAnswers.item(kind, found.get(j)));
            }
            b.append(b.length() == 1 ? "" : ",").append("{\"type\":").append(StoreAnswers.q(pages.group(1)))
                    .append(",\"items\":").append(items).append("],\"page_info\":{\"page_no\":").append(page)
                    .append(",\"is_last_page\":").append(to >= found.size()).append("}}");
        }
        return b.append(']').toString();
    }

    /** The words that the picture search suggests: the first word of each skin's name, with its picture. */
    static String imageSuggest() {
        StringBuilder b = new StringBuilder("[");
        String[] names = StoreContentServer.NAMES[0];
        for (int i = 0; i < names.length; i++) {
            b.append(i == 0 ? "" : ",").append("{\"title\":").append(StoreAnswers.q(names[i].split(" ")[0]))
                    .append(",\"imageUrl\":").append(StoreAnswers.q(base() + "img/" + StoreAnswers.img(0, i))).append('}');
        }
        return b.append(']').toString();
    }

    /**
     * The skin editor's picture search: the server's skin pictures whose name holds the word (all
     * of them without one), on the first page only.
     */
    static String imageSearch(String word, int page) {
        StringBuilder b = new StringBuilder("[");
        String[] names = StoreContentServer.NAMES[0];
        for (int i = 0; page == 0 && i < names.length; i++) {
            if (word != null && !names[i].toLowerCase().contains(word.toLowerCase())) {
                continue;
            }
            String url = StoreAnswers.q(base() + "img/" + StoreAnswers.img(0, i));
            b.append(b.length() == 1 ? "" : ",").append("{\"id\":").append(StoreAnswers.q("diy" + (i + 1)))
                    .append(",\"imageUrl\":").append(url).append(",\"thumbnailUrl\":").append(url).append('}');
        }
        return b.append(']').toString();
    }

    // --- font detail ---

    /** The price of the server's font N (the last one is sold, the others free). */
    static float fontPrice(int i) {
        return i == StoreContentServer.NAMES[3].length - 1 ? 3f : 0f;
    }

    /** The server's font of the token, or -1. */
    static int fontIndex(String token) {
        for (int i = 0; i < StoreContentServer.NAMES[3].length; i++) {
            if (StoreAnswers.token(3, i).equals(token)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A font's detail page: its name, author, description, tags, preview picture, price and the
     * link of its font file ("fontfile/TOKEN.ttf"); the second font also its long picture.
     */
    static String fontDetail(String token) {
        int i = fontIndex(token);
        if (i < 0) {
            return null;
        }
        String name = StoreContentServer.NAMES[3][i];
        String url = StoreContentServer.base() + "img/" + StoreAnswers.img(3, i);
        float price = fontPrice(i);
        int lock = price > 0 ? 1 : 0;
        return "{\"id\":" + (i + 1) + ",\"token\":" + StoreAnswers.q(token) + ",\"title\":" + StoreAnswers.q(name)
                + ",\"author\":\"Store\",\"description\":" + StoreAnswers.q(name + ": a font of the store, for the keyboard's keys and candidates.")
                + ",\"download_number\":" + (100 * (i + 1)) + ",\"praise\":" + (10 * (i + 1))
                + ",\"download_link\":" + StoreAnswers.q(StoreContentServer.base() + "fontfile/" + token + ".ttf")
                + ",\"is_lock_all\":" + lock + ",\"pay_lock\":" + lock
                + ",\"price_tag\":{\"current_price\":" + price + ",\"original_price\":" + price + "}"
                + ",\"tags\":[{\"name\":" + StoreAnswers.q(name) + ",\"id\":" + (i + 1) + "},{\"name\":"
                + StoreAnswers.q(ALL_FONTS_TAG) + ",\"id\":" + ALL_FONTS_TAG_ID + "}]"
                // The second font shows its glyphs in one long picture (the long-picture page).
                + (i == 1 ? ",\"detail_long_img\":" + StoreAnswers.q(url) : "")
                + ",\"show_type\":1,\"image\":{\"en_key_26\":" + StoreAnswers.q(url) + ",\"key_26\":" + StoreAnswers.q(url)
                + ",\"key_9\":" + StoreAnswers.q(url) + "}}";
    }

    /** The tag that every font of the server carries beside its own (tag N+1 holds font N alone). */
    static final String ALL_FONTS_TAG = "全部字体";
    static final int ALL_FONTS_TAG_ID = 100;
    /** The fonts of a tag's page. */
    static final int FONTS_PAGE = 10;

    /**
     * The fonts of a tag, ten to a page (page_num from 1), titled with the tag's name; an unknown
     * tag gives none, a page past the end an empty list.
     */
    static String fontsByTag(int tagId, int pageNum) {
        String[] names = StoreContentServer.NAMES[3];
        java.util.List<Integer> fonts = new java.util.ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            if (tagId == ALL_FONTS_TAG_ID || tagId == i + 1) {
                fonts.add(i);
            }
        }
        if (fonts.isEmpty()) {
            return null;
        }
        int pages = (fonts.size() + FONTS_PAGE - 1) / FONTS_PAGE;
        StringBuilder items = new StringBuilder("[");
        for (int k = (pageNum - 1) * FONTS_PAGE; k >= 0 && k < Math.min(fonts.size(), pageNum * FONTS_PAGE); k++) {
            int i = fonts.get(k);
            String url = StoreAnswers.q(StoreContentServer.base() + "img/" + StoreAnswers.img(3, i));
            items.append(items.length() > 1 ? "," : "").append("{\"id\":").append(StoreAnswers.q(String.valueOf(i + 1)))
                    .append(",\"title\":").append(StoreAnswers.q(names[i]))
                    .append(",\"token\":").append(StoreAnswers.q(StoreAnswers.token(3, i)))
                    .append(",\"show_type\":1,\"image\":{\"key_26\":").append(url).append(",\"key_9\":").append(url).append("}")
                    .append(",\"is_lock_all\":").append(fontPrice(i) > 0 ? 1 : 0)
                    .append(",\"pay_lock\":").append(fontPrice(i) > 0 ? 1 : 0)
                    .append(",\"price_tag\":{\"current_price\":").append(fontPrice(i))
                    .append(",\"original_price\":").append(fontPrice(i)).append("}}");
        }
        String title = tagId == ALL_FONTS_TAG_ID ? ALL_FONTS_TAG : names[fonts.get(0)];
        return "{\"items\":" + items + "],\"page_current_num\":" + pageNum + ",\"page_title\":" + StoreAnswers.q(title)
                + ",\"page_total_num\":" + pages + "}";
    }

    /** The fonts recommended beside one: the server's other fonts. */
    static String fontRecommend(String token) {
        StringBuilder items = new StringBuilder("[");
        for (int i = 0; i < StoreContentServer.NAMES[3].length; i++) {
            if (StoreAnswers.token(3, i).equals(token)) {
                continue;
            }
            String url = StoreContentServer.base() + "img/" + StoreAnswers.img(3, i);
            items.append(items.length() > 1 ? "," : "").append("{\"id\":").append(StoreAnswers.q(String.valueOf(i + 1)))
                    .append(",\"title\":").append(StoreAnswers.q(StoreContentServer.NAMES[3][i]))
                    .append(",\"token\":").append(StoreAnswers.q(StoreAnswers.token(3, i)))
                    .append(",\"image\":{\"key_26\":").append(StoreAnswers.q(url)).append("}")
                    .append(",\"is_lock_all\":").append(fontPrice(i) > 0 ? 1 : 0)
                    .append(",\"pay_lock\":").append(fontPrice(i) > 0 ? 1 : 0)
                    .append(",\"price_tag\":{\"current_price\":").append(fontPrice(i))
                    .append(",\"original_price\":").append(fontPrice(i)).append("}}");
        }
        return "[{\"list_type\":\"font_recommend\",\"items\":" + items + "]}]";
    }

    // --- sticker detail ---

    /**
     * A sticker's detail page: sticker "sN" is the picture N-1 of the server's stickers, in the
     * pack of the same name; the pack comes recommended with it and the other stickers follow.
     */
    static String stickerDetail(String id) {
        String[] names = StoreContentServer.NAMES[2];
        int i = id != null && id.startsWith("s") ? StoreAnswers.parse(id.substring(1), 0) - 1 : -1;
        if (i < 0 || i >= names.length) {
            return null;
        }
        String url = StoreAnswers.q(base() + "img/" + StoreAnswers.img(2, i));
        StringBuilder b = new StringBuilder("{\"detail\":{\"id\":").append(StoreAnswers.q(id))
                .append(",\"title\":").append(StoreAnswers.q(names[i])).append(",\"img\":").append(url)
                .append(",\"thumbnail\":").append(url).append(",\"width\":96,\"height\":96")
                .append(",\"sticker_pack_info\":{\"id\":").append(StoreAnswers.q("p" + (i + 1)))
                .append(",\"title\":").append(StoreAnswers.q(names[i])).append("}}")
                .append(",\"recommend\":[{\"type\":1,\"data\":{\"id\":").append(StoreAnswers.q("p" + (i + 1)))
                .append(",\"title\":").append(StoreAnswers.q(names[i])).append(",\"image_url\":").append(url)
                .append("}}],\"others\":[");
        for (int n = 0, k = 0; n < names.length; n++) {
            if (n == i) {
                continue;
            }
            b.append(k++ == 0 ? "" : ",").append("{\"type\":1,\"data\":{\"id\":").append(StoreAnswers.q("s" + (n + 1)))
                    .append(",\"title\":").append(StoreAnswers.q(names[n])).append(",\"image_url\":")
                    .append(StoreAnswers.q(base() + "img/" + StoreAnswers.img(2, n))).append("}}");
        }
        return b.append("]}").toString();
    }

    // --- sticker packs ---

    /** A sticker as a pack's list gives it: the item and, as its extras, the sticker's resource. */
    static String stickerItem(int n) {
        String url = StoreAnswers.q(base() + "img/" + StoreAnswers.img(2, n));
        String name = StoreAnswers.q(StoreContentServer.NAMES[2][n]);
        String id = StoreAnswers.q("s" + (n + 1));
        return "{\"type\":1,\"data\":{\"id\":" + id + ",\"title\":" + name + ",\"image_url\":" + url
                + ",\"extras\":{\"id\":" + id + ",\"title\":" + name + ",\"img\":" + url + ",\"thumbnail\":" + url
                + ",\"thumbnail_sp\":" + url + ",\"width\":96,\"height\":96,\"o_width\":96,\"o_height\":96"
                + ",\"event_id\":\"\",\"keyword\":" + name + ",\"query\":\"\",\"source_type\":0,\"is_lock_all\":0"
                + ",\"pay_lock\":0,\"share_lock\":0,\"view_video_lock\":0,\"user_unlock\":0"
                + ",\"price_tag\":{\"current_price\":0,\"original_price\":0}}}}";
    }

    /**
     * Pack "pN" of the server's stickers: named after sticker N-1, which leads it, followed by the
     * server's other stickers; free, with its author and description.
     */
    static String stickerPackDetail(String id) {
        String[] names = StoreContentServer.NAMES[2];
        int i = id != null && id.startsWith("p") ? StoreAnswers.parse(id.substring(1), 0) - 1 : -1;
        if (i < 0 || i >= names.length) {
            return null;
        }
        String url = StoreAnswers.q(base() + "img/" + StoreAnswers.img(2, i));
        StringBuilder stickers = new StringBuilder("[");
        for (int k = 0; k < names.length; k++) {
            stickers.append(k == 0 ? "" : ",").append(stickerItem((i + k) % names.length));
        }
        return "{\"id\":" + StoreAnswers.q(id) + ",\"title\":" + StoreAnswers.q(names[i])
                + ",\"summary\":" + StoreAnswers.q(names[i] + " stickers") + ",\"description\":"
                + StoreAnswers.q("Stickers for " + names[i].toLowerCase() + " chats, " + names.length + " in all.")
                + ",\"author\":\"Sticker Studio\",\"author_img\":" + url + ",\"cnum\":" + (names.length * 100 + i)
                + ",\"img\":" + url + ",\"thumbnail\":" + url + ",\"pt_detail_img\":" + url + ",\"icon\":" + url
                + ",\"version\":1,\"is_lock_all\":0,\"share_lock\":0,\"view_video_lock\":0,\"pay_lock\":0"
                + ",\"user_unlock\":0,\"user_vip\":0,\"price_tag\":{\"current_price\":0,\"original_price\":0}"
                + ",\"sticker_infos\":" + stickers.append(']') + ",\"share_infos\":[]}";
    }

    // --- emoticon packs ---

    /** A string or number value of a JSON body's key, or null. */
    static String bodyValue(String body, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"" + key + "\"\\s*:\\s*\"?([^\",}]*)")
                .matcher(body == null ? "" : body);
        return m.find() ? m.group(1) : null;
    }

    /** The index of the emoticon pack of a store id (the symbol packages, 101..), or -1. */
    static int emoticonIndex(String id) {
        int i = StoreAnswers.parse(id, 0) - StoreAnswers.id(5, 0);
        return i >= 0 && i < StoreAnswers.SYMBOLS.length ? i : -1;
    }

    /** An emoticon pack as the shop's lists give it: id, name and cover. */
    static String emoticonPackItem(int i) {
        return "{\"type\":1,\"data\":{\"id\":" + StoreAnswers.q(String.valueOf(StoreAnswers.id(5, i))) + ",\"title\":"
                + StoreAnswers.q(StoreContentServer.NAMES[5][i]) + ",\"image_url\":"
                + StoreAnswers.q(base() + "img/" + StoreAnswers.img(5, i)) + "}}";
    }

    /** The emoticon pack of a store id: the symbol package's texts as its emoticons; free. */
    static String emoticonPackDetail(String id) {
        int i = emoticonIndex(id);
        if (i < 0) {
            return null;
        }
        String name = StoreContentServer.NAMES[5][i];
        String url = StoreAnswers.q(base() + "img/" + StoreAnswers.img(5, i));
        StringBuilder emoticons = new StringBuilder("[");
        for (int k = 0; k < StoreAnswers.SYMBOLS[i].length; k++) {
            String text = StoreAnswers.q(StoreAnswers.SYMBOLS[i][k]);
            emoticons.append(k == 0 ? "" : ",").append("{\"type\":1,\"data\":{\"id\":")
                    .append(StoreAnswers.q(id + "-" + (k + 1))).append(",\"title\":").append(text).append("}}");
        }
        return "{\"id\":" + StoreAnswers.q(id) + ",\"title\":" + StoreAnswers.q(name)
                + ",\"summary\":" + StoreAnswers.q(name + " emoticons") + ",\"description\":"
                + StoreAnswers.q("Emoticons for " + name.toLowerCase() + ", " + StoreAnswers.SYMBOLS[i].length + " in all.")
                + ",\"author\":\"Emoticon Studio\",\"author_img\":" + url + ",\"cnum\":" + (100 + i)
                + ",\"img\":" + url + ",\"thumbnail\":" + url + ",\"detail_img\":" + url + ",\"icon\":" + url
                + ",\"version\":1,\"is_lock_all\":0,\"share_lock\":0,\"view_video_lock\":0,\"pay_lock\":0"
                + ",\"user_unlock\":0,\"user_vip\":0,\"price_tag\":{\"current_price\":0,\"original_price\":0}"
                + ",\"emoticon_infos\":" + emoticons.append(']') + ",\"share_infos\":[]}";
    }

    /**
     * The category tabs of the emoticon packs (tab 1 every pack, 2 the packs by name; all tabs when
     * the body names none), each with its packs on one page.
     */
    static String emoticonPackTabs(String body) {
        java.util.Set<Integer> wanted = new java.util.HashSet<>();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"tab_id\"\\s*:\\s*(\\d+)").matcher(body == null ? "" : body);
        while (m.find()) {
            wanted.add(Integer.parseInt(m.group(1)));
        }
        String[] names = StoreContentServer.NAMES[5];
        StringBuilder b = new StringBuilder("[");
        for (int t = 0; t < PACK_TABS.length; t++) {
            if (!wanted.isEmpty() && !wanted.contains(t + 1)) {
                continue;
            }
            Integer[] order = new Integer[names.length];
            for (int n = 0; n < names.length; n++) {
                order[n] = n;
            }
            if (t == 1) {
                java.util.Arrays.sort(order, (x, y) -> names[x].compareTo(names[y]));
            }
            StringBuilder packs = new StringBuilder("[");
            for (Integer n : order) {
                packs.append(packs.length() > 1 ? "," : "").append(emoticonPackItem(n));
            }
            b.append(b.length() > 1 ? "," : "").append("{\"title\":").append(StoreAnswers.q(PACK_TABS[t]))
                    .append(",\"tab_id\":").append(t + 1).append(",\"tab_type\":2,\"page_info\":{\"current_page_num\":1")
                    .append(",\"total_items\":").append(names.length).append(",\"total_page\":1,\"is_last_page\":1}")
                    .append(",\"items\":{\"emoticon_pack\":").append(packs).append("]}}");
        }
        return b.append(']').toString();
    }

    /** A pack as the shop's lists give it: id, name and cover. */
    static String packItem(int n) {
        return "{\"type\":1,\"data\":{\"id\":" + StoreAnswers.q("p" + (n + 1)) + ",\"title\":"
                + StoreAnswers.q(StoreContentServer.NAMES[2][n]) + ",\"image_url\":"
                + StoreAnswers.q(base() + "img/" + StoreAnswers.img(2, n)) + "}}";
    }

    /** The sticker shop's category tabs: 1 every pack, 2 the packs by name. */
    static final String[] PACK_TABS = {"Hot", "A to Z"};

    /**
     * The category tabs of the sticker packs ("tabs": the tab_id and page_num wanted; all tabs
     * when none is named), each with its packs on one page.
     */
    static String stickerPackTabs(String body) {
        java.util.Set<Integer> wanted = new java.util.HashSet<>();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"tab_id\"\\s*:\\s*(\\d+)").matcher(body == null ? "" : body);
        while (m.find()) {
            wanted.add(Integer.parseInt(m.group(1)));
        }
        String[] names = StoreContentServer.NAMES[2];
        StringBuilder b = new StringBuilder("[");
        for (int t = 0; t < PACK_TABS.length; t++) {
            if (!wanted.isEmpty() && !wanted.contains(t + 1)) {
                continue;
            }
            Integer[] order = new Integer[names.length];
            for (int n = 0; n < names.length; n++) {
                order[n] = n;
            }
            if (t == 1) {
                java.util.Arrays.sort(order, (x, y) -> names[x].compareTo(names[y]));
            }
            StringBuilder packs = new StringBuilder("[");
            for (Integer n : order) {
                packs.append(packs.length() > 1 ? "," : "").append(packItem(n));
            }
            b.append(b.length() > 1 ? "," : "").append("{\"title\":").append(StoreAnswers.q(PACK_TABS[t]))
                    .append(",\"tab_id\":").append(t + 1).append(",\"tab_type\":2,\"page_info\":{\"current_page_num\":1")
                    .append(",\"total_items\":").append(names.length).append(",\"total_page\":1,\"is_last_page\":1}")
                    .append(",\"items\":{\"sticker_pack\":").append(packs).append("]}}");
        }
        return b.append(']').toString();
    }

    /** The feedback bodies received, oldest first. */
    static final java.util.List<String> FEEDBACK = new java.util.concurrent.CopyOnWriteArrayList<>();

    static String base() {
        return StoreContentServer.base();
    }

    // --- skin ranking ---

    /** The ranking's tabs: 1 the most downloaded skins first, 2 by name. */
    static final String[] RANK_TABS = {"Hot", "A to Z"};
    /** The skins on a page of a ranking tab. */
    static final int RANK_PAGE_SIZE = 2;

    static String rankTabs() {
        StringBuilder b = new StringBuilder("[");
        for (int i = 0; i < RANK_TABS.length; i++) {
            b.append(i == 0 ? "" : ",").append("{\"id\":").append(i + 1).append(",\"name\":")
                    .append(StoreAnswers.q(RANK_TABS[i])).append('}');
        }
        return b.append(']').toString();
    }

    /**
     * A shop skin's detail page by its id (1 for the first skin): its name, summary, preview picture
     * and the address of its file.
     */
    static String skinDetail(int id) {
        int i = id - 1;
        if (i < 0 || i >= StoreContentServer.NAMES[0].length) {
            return null;
        }
        String name = StoreContentServer.NAMES[0][i];
        return "{\"id\":" + StoreAnswers.q(String.valueOf(id)) + ",\"token\":" + StoreAnswers.q(StoreAnswers.token(0, i))
                + ",\"title\":" + StoreAnswers.q(name) + ",\"author\":\"Store\""
                + ",\"summary\":" + StoreAnswers.q(name + ": a skin of the store, for the keyboard.")
                // Free; its file is the server's skin file (a skin of server file type 1).
                + ",\"download_link\":" + StoreAnswers.q(base() + "skinfile/" + StoreAnswers.token(0, i) + ".bds")
                + ",\"skin_file_type\":\"1\""
                + ",\"image\":{\"key_26\":" + StoreAnswers.q(base() + "img/" + StoreAnswers.img(0, i)) + "}}";
    }

    /** A skin as the shop's dynamic lists give an item: its id, name, picture and token. */
    static String skinItem(int i) {
        return "{\"type\":1,\"data\":{\"id\":" + StoreAnswers.q(String.valueOf(i + 1))
                + ",\"title\":" + StoreAnswers.q(StoreContentServer.NAMES[0][i])
                + ",\"image_url\":" + StoreAnswers.q(base() + "img/" + StoreAnswers.img(0, i))
                + ",\"extras\":{\"token\":" + StoreAnswers.q(StoreAnswers.token(0, i)) + "}}}";
    }

    /**
     * A page of a ranking tab's skins (tab 1: the most downloaded, the last entry, first; tab 2:
     * by name); the first page's first skin is its highlight.
     */
    static String rankTabSkins(int tab, int page) {
        if (tab < 1 || tab > RANK_TABS.length) {
            return null;
        }
        int count = StoreContentServer.NAMES[0].length;
        Integer[] order = new Integer[count];
        for (int n = 0; n < count; n++) {
            order[n] = count - 1 - n;
        }
        if (tab == 2) {
            java.util.Arrays.sort(order, (a, b) -> StoreContentServer.NAMES[0][a].compareTo(StoreContentServer.NAMES[0][b]));
        }
        int pages = (count + RANK_PAGE_SIZE - 1) / RANK_PAGE_SIZE;
        int from = (page - 1) * RANK_PAGE_SIZE;
        StringBuilder highlight = new StringBuilder("[");
        StringBuilder items = new StringBuilder("[");
        for (int n = Math.max(0, from); n < Math.min(count, from + RANK_PAGE_SIZE); n++) {
            if (n == 0) {
                highlight.append(skinItem(order[n]));
            } else {
                items.append(items.length() > 1 ? "," : "").append(skinItem(order[n]));
            }
        }
        return "{\"highlight\":" + highlight + "],\"is_last_page\":" + (page >= pages ? 1 : 0)
                + ",\"items\":" + items + "],\"items_count\":" + count + ",\"page_count\":" + pages
                + ",\"page_num\":" + page + ",\"pagesize\":" + RANK_PAGE_SIZE + "}";
    }
}
