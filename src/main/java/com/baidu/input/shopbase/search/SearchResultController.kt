/*
 * Keeps one result section per SearchResultModuleType and fills them from SearchRepository
 * responses. fetchResult asks for page 1 of every module group the customizer enables, then
 * replaces the contents of every section. fetchMoreResult asks the repository for the next page of
 * a single module and appends it. Both paths pass through applyResults, which matches each
 * response entry to its section by type key and converts the items with mapToItems. The sections
 * are created once and held for the controller's lifetime, so callers reading sectionMap see the
 * same section objects these fetches update.
 */
package com.baidu.input.shopbase.search

import com.baidu.DynamicDataItem
import com.baidu.ResourceParserGetter
import com.baidu.input.shopbase.dynamic.base.resource.DynamicResourceClickType
import com.baidu.ModuleHolderManager
import com.baidu.PresenterRegistry
import com.baidu.SearchResultSection
import com.baidu.input.shopbase.constants.SearchType
import com.baidu.input.shopbase.repository.SearchRepository
import com.baidu.input.shopbase.repository.SearchResultRequest
import com.baidu.input.shopbase.repository.ServiceWrapper
import com.baidu.input.shopbase.repository.exception.ImeShopServerException
import com.baidu.input.shopbase.repository.model.DynamicItemModel
import com.baidu.input.shopbase.repository.model.SearchResultModel
import com.baidu.input.shopbase.repository.model.SearchResultModuleType

class SearchResultController {
    /**
     * Built eagerly from every enum value, so a lookup by any SearchResultModuleType always finds
     * a section.
     */
    private val modules =
        SearchResultModuleType.values().map { type ->
            type to
                SearchResultSection(
                    type,
                    type.extra,
                    PresenterRegistry.getPresenter(type)
                )
        }.toMap()

    // Returns a copy so callers cannot change the sections held here
    val sectionMap: Map<SearchResultModuleType, SearchResultSection>
        get() = modules.toMap()

    /**
     * The repository, and the read of ServiceWrapper.searchService, are deferred until the first
     * search.
     */
    private val repoLazy = lazy {
        SearchRepository(ServiceWrapper.searchService)
    }

    private val repository: SearchRepository
        get() {
            return repoLazy.value
        }

    /**
     * Flags are read on each call, so a change in the customizer shows up on the next fresh
     * search. If every flag is off, the list is empty.
     */
    private fun buildPageInfos(): List<SearchResultRequest.RequestPageInfo> {
        return buildList {
            if (ModuleHolderManager.instance.getCustomizer().isShowImeSkinStore()) {
                add(SearchResultRequest.RequestPageInfo(SearchResultModuleType.SKIN.key, 1))
                add(
                    SearchResultRequest.RequestPageInfo(
                        SearchResultModuleType.SKIN_HIGHLIGHT.key,
                        1
                    )
                )
                add(
                    SearchResultRequest.RequestPageInfo(
                        SearchResultModuleType.SKIN_RECOMMEND.key,
                        1
                    )
                )
            }
            if (ModuleHolderManager.instance.getCustomizer().isShowImeEmotionStore()) {
                add(SearchResultRequest.RequestPageInfo(SearchResultModuleType.STICKER.key, 1))
                add(
                    SearchResultRequest.RequestPageInfo(
                        SearchResultModuleType.STICKER_PACK.key,
                        1
                    )
                )
                add(
                    SearchResultRequest.RequestPageInfo(
                        SearchResultModuleType.SKIN_RECOMMEND.key,
                        1
                    )
                )
                add(
                    SearchResultRequest.RequestPageInfo(
                        SearchResultModuleType.STICKER_PACK_EXPOSE.key,
                        1
                    )
                )
                add(SearchResultRequest.RequestPageInfo(SearchResultModuleType.EMOTICON_PACK.key, 1))
                add(SearchResultRequest.RequestPageInfo(SearchResultModuleType.EMOTICON.key, 1))
            }
            if (ModuleHolderManager.instance.getCustomizer().isShowImeFontStore()) {
                add(SearchResultRequest.RequestPageInfo(SearchResultModuleType.FONT.key, 1))
                add(SearchResultRequest.RequestPageInfo(SearchResultModuleType.FONT_HIGHLIGHT.key, 1))
                add(SearchResultRequest.RequestPageInfo(SearchResultModuleType.FONT_RECOMMEND.key, 1))
            }
        }
    }

    private fun applyResults(
        keyword: String,
        resultData: List<SearchResultModel>,
        isLoadMore: Boolean
    ) {
        // If two response entries map to the same type, the later one wins.
        val searchResultMap = resultData.associateBy { SearchResultModuleType.fromKey(it.type) }
        modules.forEach { (type, module) ->
            if (searchResultMap.containsKey(type)) {
                val items = mapToItems(searchResultMap[type]!!.items!!)
                // A load-more call appends the items; a fresh search replaces the section's items
                // for this keyword.
                if (isLoadMore) {
                    module.appendItems(keyword, items)
                } else {
                    module.replaceItems(keyword, items)
                }
                module.setPageInfo(searchResultMap[type]!!.pageInfo)
            } else {
                // A fresh search drops sections that got no results
                if (!isLoadMore) {
                    module.getItems().clear()
                }
            }
        }
    }

    private fun mapToItems(data: List<DynamicItemModel>?): List<DynamicDataItem> {
        if (data.isNullOrEmpty()) {
            return emptyList()
        }
        // Each item is converted by the parser registered for its click type.
        return data.map {
            // The numeric type is used as an index into the enum values. An out-of-range or
            // negative index, such as 99, falls back to NONE.
            val type = DynamicResourceClickType.values().getOrElse(it.data.type) { DynamicResourceClickType.NONE }
            // The resolved click type is stamped onto each model after the parser builds it.
            ResourceParserGetter.getParser(type).createModel(it.data).also { item -> item.resourceClickType = type }
        }
    }

    suspend fun fetchResult(keyword: String, type: SearchType) {
        try {
            val extra = buildPageInfos()
            val response = repository.search(keyword, type, extra)
            // isLoadMore is false, so sections with no entry in the response are emptied.
            applyResults(keyword, response, false)
        } catch (e: ImeShopServerException) {
            // A server exception leaves every section as it was. Any other exception still reaches
            // the caller.
            return
        }
    }

    suspend fun fetchMoreResult(
        type: SearchResultModuleType,
        searchType: SearchType,
        keyword: String
    ) {
        // A null next-page request ends the call before any network request is made. Errors from
        // the repository are not caught here.
        val extra = modules[type]!!.buildNextPageRequest() ?: return
        val response = repository.search(
            keyword,
            searchType,
            listOf(extra)
        )
        applyResults(keyword, response, true)
    }
}
