package com.baidu.input.shopbase.repository

import com.squareup.moshi.Json

/** A shop search: the words, the store searched ([type], a SearchType's tab) and the pages asked for. */
data class SearchResultRequest(
    @Json(name = "keyword") val keyword: String,
    @Json(name = "type") val type: String,
    @Json(name = "page_infos") val pageInfos: List<RequestPageInfo>
) {
    /** The page asked for of one result module (its key). */
    data class RequestPageInfo(
        @Json(name = "module") val moduleKey: String,
        @Json(name = "page_no") val pageNo: Int
    )
}
