package com.baidu.input.shop.repository.skin.model

import com.baidu.input.shopbase.repository.model.DynamicItemModel

/**
 * One page of the skins of a category's tab, and whether it is the last page.
 */
data class SkinCategoryDetailTabSkinsModel(
    val items: List<DynamicItemModel> = listOf(),
    val isLastPage: Boolean = true,
    val pageNum: Int = 0
)
