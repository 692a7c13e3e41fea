package com.baidu.input.shopbase.repository.emotion.model

import com.baidu.jya
import com.baidu.lya

/**
 * 分页模型
 * @property currentPageNum Int
 * @property totalPage Int
 * @property totalItems Int
 * @property isLastPage Int
 */
@lya(generateAdapter = true)
class EmotionPageInfo(
        @jya(name = "current_page_num") val currentPageNum: Int = 0,
        @jya(name = "total_items") val totalItems: Int = 0,
        @jya(name = "total_page") val totalPage: Int = 0,
        @jya(name = "is_last_page") val isLastPage: Int = 0
)
