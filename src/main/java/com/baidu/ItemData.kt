package com.baidu

import com.baidu.input.shopbase.repository.model.SearchResultModuleType
import com.baidu.input.shopbase.search.result.presenter.SearchResultViewType

/**
 * One row of the shop's search result list: the module it belongs to, how it is shown, the
 * resources it carries, whether it is the first row of its module, and its title text if any.
 */
data class ItemData(
    val moduleType: SearchResultModuleType,
    val viewType: SearchResultViewType,
    val items: List<Any>,
    var isFirstRow: Boolean = false,
    val title: String? = null
)
