package com.baidu.input.shopbase.repository.emotion.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 分页模型
 * @property currentPageNum Int
 * @property totalPage Int
 * @property totalItems Int
 * @property isLastPage Int
 */
@JsonClass(generateAdapter = true)
class EmotionPageInfo(
        @Json(name = "current_page_num") val currentPageNum: Int = 0,
        @Json(name = "total_items") val totalItems: Int = 0,
        @Json(name = "total_page") val totalPage: Int = 0,
        @Json(name = "is_last_page") val isLastPage: Int = 0
)
