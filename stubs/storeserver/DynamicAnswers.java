/*
 * The answers of the content server's replacement (StoreContentServer) to the shop's dynamic
 * pages (/sapi/v1/dynamic): a page's layout (the brief of each module and their first pages) and
 * the further pages of some modules. The font shop's page ("font_home") holds a title over the
 * server's fonts in the two-column font grid (author and price), a title over them in a
 * four-column grid, then a title over the same fonts in a horizontal list that loads its further
 * pages itself (on demand); the emotion shop's ("emotion_shop") a title over the emoticon packs
 * in the large emoticon grid (two a row), then the first pack's picture alone (single_image);
 * any other page (the user centre's) a title and the server's skins. Every module gives its entries two to a page (the swiper all on one). The skin and font shops' custom
 * pages ("skin_shop", "font_shop") name two tabs each (multi_page_marks; the skin shop also a
 * third, "_best": the skins as named icons in a toolbar grid, then two a row with their prices), their pages the page mark with "_hot" or
 * "_new"; a font tab's page holds the fonts (the "Hot" tab's also in a horizontal list, the "New" tab's three a row), a
 * skin tab's the skins (the "Hot" tab's also as pictures in a horizontal list, the "New" tab's
 * first as pictures in a swiper over the last one's picture, all on one page, then as named
 * icons, four a row, then three a row, then two a row with their names).
 */
package storeserver;

import java.util.ArrayList;
import java.util.List;

final class DynamicAnswers {
    private DynamicAnswers() {
    }

    /** The font shop's page mark. */
    static final String FONT_PAGE = "font_home";
    /** The custom pages with tabs: the page mark, then the tabs' titles and marks' endings. */
    private static final String[][] TAB_PAGES = {
            {"skin_shop", "Hot", "_hot", "New", "_new", "Best", "_best"},
            {"font_shop", "Hot", "_hot", "New", "_new"},
    };
    /** The items on one page of a module. */
    static final int PAGE_SIZE = 2;

    /** A module of a page: id, mark, type, title, and the kind and indexes of its entries. */
    private static final class Module {
        final String id;
        final String type;
        final String title;
        final int kind;
        final boolean onDemand;
        /** The items on one of its pages. */
        int pageSize = PAGE_SIZE;

        Module(String id, String type, String title, int kind) {
            this(id, type, title, kind, false);
        }

        Module(String id, String type, String title, int kind, boolean onDemand) {
            this.id = id;
            this.type = type;
            this.title = title;
            this.kind = kind;
            this.onDemand = onDemand;
        }

        Module allOnOnePage() {
            pageSize = kind < 0 ? PAGE_SIZE : StoreContentServer.NAMES[kind].length;
            return this;
        }

        int pages() {
            return kind < 0 ? 1 : (StoreContentServer.NAMES[kind].length + pageSize - 1) / pageSize;
        }
    }

    private static List<Module> modules(String pageMark) {
        List<Module> list = new ArrayList<>();
        if (FONT_PAGE.equals(pageMark)) {
            list.add(new Module("1", "title", "热门字体", -1));
            list.add(new Module("2", "v2_grid6", "", 3));
            list.add(new Module("3", "title", "精选字体", -1));
            list.add(new Module("4", "v4_grid2", "", 3));
            list.add(new Module("5", "title", "全部字体", -1));
            list.add(new Module("6", "h1_list4", "", 3, true));
        } else if (pageMark.equals("font_shop_new")) {
            list.add(new Module("1", "title", "最新字体", -1));
            list.add(new Module("2", "v3_grid", "", 3));
        } else if (pageMark.equals("skin_shop_new")) {
            list.add(new Module("0", "swiper", "", 0).allOnOnePage());
            list.add(new Module("1", "title", "新品皮肤", -1));
            list.add(new Module("2", "v4_grid", "", 0));
            list.add(new Module("3", "title", "人气皮肤", -1));
            list.add(new Module("4", "v3_grid3", "", 0));
            list.add(new Module("5", "title", "本周推荐", -1));
            list.add(new Module("6", "v2_grid5", "", 0));
        } else if (pageMark.equals("skin_shop_hot")) {
            list.add(new Module("1", "title", "猜你喜欢", -1));
            list.add(new Module("2", "v2_grid2", "", 0));
            list.add(new Module("3", "title", "精选皮肤", -1));
            list.add(new Module("4", "h2_list", "", 0, true));
        } else if (pageMark.equals("skin_shop_best")) {
            list.add(new Module("0", "toolbar", "", 0).allOnOnePage());
            list.add(new Module("1", "title", "精品皮肤", -1));
            list.add(new Module("2", "v2_grid4", "", 0));
            list.add(new Module("3", "title", "更多皮肤", -1));
            list.add(new Module("4", "v3_grid2", "", 0));
        } else if (pageMark.equals("emotion_shop")) {
            list.add(new Module("1", "title", "热门表情", -1));
            list.add(new Module("2", "v2_emoticon_grid", "", 5));
            list.add(new Module("3", "single_image", "", 5).allOnOnePage());
        } else if (pageMark.startsWith("font_shop_")) {
            list.add(new Module("1", "title", "推荐字体", -1));
            list.add(new Module("2", "v2_grid6", "", 3));
            list.add(new Module("3", "title", "字体一览", -1));
            list.add(new Module("4", "h1_list3", "", 3, true));
        } else {
            list.add(new Module("1", "title", "猜你喜欢", -1));
            list.add(new Module("2", "v2_grid2", "", 0));
        }
        return list;
    }

    /** The layout of a page: every module's brief and the first page of each. */
    static String layout(String pageMark) {
        if (pageMark == null || pageMark.isEmpty()) {
            return null;
        }
        for (String[] page : TAB_PAGES) {
            if (page[0].equals(pageMark)) {
                StringBuilder tabs = new StringBuilder("[");
                for (int i = 1; i + 1 < page.length; i += 2) {
                    tabs.append(i > 1 ? "," : "").append("{\"page_id\":").append(StoreAnswers.q(pageMark + page[i + 1]))
                            .append(",\"title\":").append(StoreAnswers.q(page[i])).append('}');
                }
                return "{\"page_mark\":" + StoreAnswers.q(pageMark)
                        + ",\"brief_modules\":[],\"detail_modules\":[],\"multi_page_marks\":" + tabs + "]}";
            }
        }
        StringBuilder briefs = new StringBuilder("[");
        StringBuilder details = new StringBuilder("[");
        for (Module m : modules(pageMark)) {
            briefs.append(briefs.length() > 1 ? "," : "").append("{\"module_id\":").append(StoreAnswers.q(m.id))
                    .append(",\"module_mark\":").append(StoreAnswers.q(pageMark + "-" + m.id))
                    .append(",\"module_name\":").append(StoreAnswers.q(m.type + m.id))
                    .append(",\"module_type\":").append(StoreAnswers.q(m.type))
                    .append(",\"load_config\":{\"load_on_demand\":").append(m.onDemand).append("}}");
            details.append(details.length() > 1 ? "," : "").append(detail(pageMark, m, 1));
        }
        return "{\"page_mark\":" + StoreAnswers.q(pageMark) + ",\"brief_modules\":" + briefs
                + "],\"detail_modules\":" + details + "]}";
    }

    /** The pages asked for: "pageMark:moduleId:pageIndex" each, joined by ',' (index 0 is the first). */
    static String details(String modules) {
        if (modules == null) {
            return null;
        }
        StringBuilder b = new StringBuilder("[");
        for (String one : modules.split(",")) {
            String[] p = one.split(":");
            if (p.length != 3) {
                continue;
            }
            for (Module m : modules(p[0])) {
                int page = Math.max(1, StoreAnswers.parse(p[2], 1));
                if (m.id.equals(p[1]) && page <= m.pages()) {
                    b.append(b.length() > 1 ? "," : "").append(detail(p[0], m, page));
                }
            }
        }
        return b.append(']').toString();
    }

    private static String detail(String pageMark, Module m, int page) {
        StringBuilder items = new StringBuilder("[");
        if (m.kind >= 0) {
            String[] names = StoreContentServer.NAMES[m.kind];
            int end = m.type.equals("single_image") ? 1 : Math.min(names.length, page * m.pageSize);
            for (int i = (page - 1) * m.pageSize; i < end; i++) {
                items.append(items.length() > 1 ? "," : "").append(item(m.kind, i));
            }
        } else {
            items.append("{\"type\":0,\"data\":{\"title\":").append(StoreAnswers.q(m.title)).append("}}");
        }
        return "{\"module_id\":" + StoreAnswers.q(m.id) + ",\"module_mark\":" + StoreAnswers.q(pageMark + "-" + m.id)
                + ",\"module_name\":" + StoreAnswers.q(m.type + m.id) + ",\"module_type\":" + StoreAnswers.q(m.type)
                + ",\"module_title\":" + StoreAnswers.q(m.title) + ",\"page_index\":" + page
                + ",\"max_page_index\":" + m.pages()
                + (m.type.equals("swiper") ? ",\"background_image\":" + StoreAnswers.q(StoreContentServer.base() + "img/" + StoreAnswers.img(m.kind, StoreContentServer.NAMES[m.kind].length - 1)) : "")
                + ",\"items\":" + items + "]}";
    }

    /** An entry as a module's item: id, name, picture, and the fields its resource model reads. */
    static String item(int kind, int i) {
        if (kind == 5) {
            // An emoticon pack (click type 3, its detail), by its store id.
            String id = StoreAnswers.q(String.valueOf(StoreAnswers.id(5, i)));
            String url = StoreAnswers.q(StoreContentServer.base() + "img/" + StoreAnswers.img(5, i));
            return "{\"type\":3,\"data\":{\"type\":3,\"id\":" + id + ",\"title\":" + StoreAnswers.q(StoreContentServer.NAMES[5][i])
                    + ",\"image_url\":" + url + ",\"extras\":{\"id\":" + id + ",\"emoticon_pack_id\":" + StoreAnswers.id(5, i)
                    + ",\"img\":" + url + "}}}";
        }
        String name = StoreContentServer.NAMES[kind][i];
        String url = StoreContentServer.base() + "img/" + StoreAnswers.img(kind, i);
        String extras = "{\"id\":" + StoreAnswers.q(String.valueOf(i + 1)) + ",\"token\":"
                + StoreAnswers.q(StoreAnswers.token(kind, i)) + ",\"title\":" + StoreAnswers.q(name)
                + ",\"author\":\"Store\",\"author_avatar\":" + StoreAnswers.q(url) + ",\"show_type\":1"
                + ",\"image\":{\"en_key_26\":" + StoreAnswers.q(url) + ",\"key_26\":" + StoreAnswers.q(url)
                + ",\"key_9\":" + StoreAnswers.q(url) + "}"
                + (kind == 3 ? ",\"price_tag\":{\"current_price\":" + ShopAnswers.fontPrice(i)
                        + ",\"original_price\":" + ShopAnswers.fontPrice(i) + "}" : "") + "}";
        // The item's type (and its data's, which the page converts by) is its click type: 1 a
        // skin's detail, 2 a font's.
        String type = kind == 3 ? "2" : "1";
        return "{\"type\":" + type + ",\"data\":{\"type\":" + type + ",\"id\":" + StoreAnswers.q(String.valueOf(i + 1)) + ",\"title\":"
                + StoreAnswers.q(name) + ",\"image_url\":" + StoreAnswers.q(url) + ",\"extras\":" + extras + "}}";
    }
}
