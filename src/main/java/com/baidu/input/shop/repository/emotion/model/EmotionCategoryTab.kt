package com.baidu.input.shop.repository.emotion.model

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

/**
 * 表情分类下biaoqing分类
 *
 *@param title  标题 如：今日热点
 *@param tabId  标签id 分类中的tab标签id
 *@param tabType  标签数据列表类型
 *@param pageInfo  后段分页数据
 *@param items  标签下数据（表情包列表 or 表情列表）
 */
@JsonClass(generateAdapter = true)
class EmotionCategoryTab<T>(
    @Json(name = "title") val title: String = "",
    @Json(name = "tab_id") val tabId: Int,
    @Json(name = "tab_type") val tabType: Int = 0,
    @Json(name = "page_info") val pageInfo: EmotionPageInfo?,
    @Json(name = "items") val items: T,
)
{
    /**
     * Empty, but it still lets extension functions be declared on EmotionCategoryTab.Companion.
     */
    companion object {
    }
}
