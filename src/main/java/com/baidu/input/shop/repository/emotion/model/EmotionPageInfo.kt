package com.baidu.input.shop.repository.emotion.model

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

/**
 * 分页信息
 *
 *@param currentPageNum  当前页码
 *@param totalItems  总的数据数量
 *@param totalPage  总的页数
 *@param isLastPage  是否最后一页
 */

@JsonClass(generateAdapter = true)
class EmotionPageInfo(
    @Json(name = "current_page_num") val currentPageNum: Int = 0,
    @Json(name = "total_items") val totalItems: Int = 0,
    @Json(name = "total_page") val totalPage: Int = 0,
    @Json(name = "is_last_page") val isLastPage: Int = 0,
)
