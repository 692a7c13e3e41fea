package com.baidu.input.shopbase.search.result

import com.baidu.input.shopbase.constants.SearchType
import com.baidu.input.shopbase.repository.model.SearchResultModuleType

/**
 * The modules that a store's search result page shows, in their order, each with whether a title
 * row stands over its results.
 */
enum class SearchResultConfig(val sortedModuleTypes: Map<SearchResultModuleType, Boolean>) {
    SKIN(linkedMapOf(
        SearchResultModuleType.SKIN_HIGHLIGHT to false,
        SearchResultModuleType.SKIN to true,
        SearchResultModuleType.SKIN_RECOMMEND to true)),
    STICKER(linkedMapOf(
        SearchResultModuleType.STICKER_PACK_EXPOSE to false,
        SearchResultModuleType.STICKER to true,
        SearchResultModuleType.STICKER_PACK to true,
        SearchResultModuleType.EMOTICON_PACK to true,
        SearchResultModuleType.EMOTICON to true)),
    FONT(linkedMapOf(
        SearchResultModuleType.FONT_HIGHLIGHT to false,
        SearchResultModuleType.FONT to true,
        SearchResultModuleType.FONT_RECOMMEND to true));

    fun hasTitle(type: SearchResultModuleType): Boolean = sortedModuleTypes[type] == true

    companion object {
        fun of(searchType: SearchType): SearchResultConfig = when (searchType) {
            SearchType.SKIN -> SKIN
            SearchType.STICKER -> STICKER
            SearchType.FONT -> FONT
        }
    }
}
