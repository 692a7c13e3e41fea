package com.baidu.input.shopbase.search.result.presenter;

/**
 * How a row of the shop's search result list is shown: a module title, a "no content" note, a
 * "load more" row, or the item layout of one kind of resource.
 */
public enum SearchResultViewType {
    TITLE,
    NO_CONTENT,
    LOAD_MORE,
    SKIN,
    FONT_HIGHLIGHT,
    STICKER,
    STICKER_PACK,
    STICKER_PACK_EXPOSE,
    EMOTICON_PACK,
    FONT,
    EMOTICON,
    DEFAULT
}
