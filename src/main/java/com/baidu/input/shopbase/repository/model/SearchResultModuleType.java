package com.baidu.input.shopbase.repository.model;

/**
 * The modules (sections) of the shop's search result page: skins, fonts, stickers and emoticons,
 * each with its plain, highlighted and recommended variants where the page shows them, and
 * DEFAULT for rows that belong to no module (such as the "no content" row).
 */
public enum SearchResultModuleType {
    SKIN("skin", "皮肤", true),
    SKIN_HIGHLIGHT("skin_highlight", "皮肤", false),
    SKIN_RECOMMEND("skin_recommend", "推荐皮肤", false),
    FONT("font", "字体", true),
    FONT_HIGHLIGHT("font_highlight", "字体", false),
    FONT_RECOMMEND("font_recommend", "推荐字体", false),
    STICKER("sticker", "表情", true),
    STICKER_PACK("sticker_pack", "表情包", true),
    STICKER_PACK_EXPOSE("sticker_pack_expose", "表情包", false),
    EMOTICON("emoticon", "颜文字", true),
    EMOTICON_PACK("emoticon_pack", "颜文字包", true),
    DEFAULT("default", "", false);

    private final String key;
    private final String title;
    private final boolean extra;

    SearchResultModuleType(String key, String title, boolean extra) {
        this.key = key;
        this.title = title;
        this.extra = extra;
    }

    /** The module's key in the shop server's search request and answer. */
    public String getKey() {
        return key;
    }

    /** The module's title over its results. */
    public String getTitle() {
        return title;
    }

    /** Whether the module's results page on: a load-more row follows them. */
    public boolean getExtra() {
        return extra;
    }

    /** The module of the given key, or DEFAULT. */
    public static SearchResultModuleType fromKey(String key) {
        for (SearchResultModuleType type : values()) {
            if (type.key.equals(key)) {
                return type;
            }
        }
        return DEFAULT;
    }
}
