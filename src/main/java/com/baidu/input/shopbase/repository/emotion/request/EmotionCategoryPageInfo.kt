package com.baidu.input.shopbase.repository.emotion.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The page of an emotion category tab that a recommendation request asks for; either value may
 * be left out.
 */
@JsonClass(generateAdapter = true)
data class EmotionCategoryPageInfo(
    @Json(name = "tab_id") val tabId: Int? = null,
    @Json(name = "page_num") val pageNum: Int? = null
)
