package com.baidu.input.shopbase.repository.model;

/**
 * The modules (sections) of the shop's search result page: skins, fonts, stickers and emoticons,
 * each with its plain, highlighted and recommended variants where the page shows them, and
 * DEFAULT for rows that belong to no module (such as the "no content" row).
 */
public enum SearchResultModuleType {
    SKIN,
    SKIN_HIGHLIGHT,
    SKIN_RECOMMEND,
    FONT,
    FONT_HIGHLIGHT,
    FONT_RECOMMEND,
    STICKER,
    STICKER_PACK,
    STICKER_PACK_EXPOSE,
    EMOTICON,
    EMOTICON_PACK,
    DEFAULT
}
