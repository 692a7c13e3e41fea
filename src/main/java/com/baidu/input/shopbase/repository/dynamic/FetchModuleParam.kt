package com.baidu.input.shopbase.repository.dynamic

import com.baidu.input.shopbase.dynamic.module.DynamicModuleType

/**
 * What a detail request asks for one module: the page and module, and which page of the module's
 * items (none for its first).
 */
data class FetchModuleParam(
    val pageMark: String,
    val moduleId: String,
    val moduleType: DynamicModuleType,
    val pageIndex: Int? = null
)
