package com.baidu.input.shopbase.repository.model

import com.squareup.moshi.Json

/**
 * One result module of a shop search as the server gives it: its key ([type], a
 * SearchResultModuleType's), the page of its items and where that page stands.
 */
data class SearchResultModel(
    @Json(name = "type") val type: String = "",
    @Json(name = "items") val items: List<DynamicItemModel>? = null,
    @Json(name = "page_info") val pageInfo: PageInfo = PageInfo()
) {
    data class PageInfo(
        @Json(name = "page_no") val pageNo: Int = 1,
        @Json(name = "is_last_page") val isLastPage: Boolean = true
    )
}
