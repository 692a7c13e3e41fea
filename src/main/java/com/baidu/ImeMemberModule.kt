package com.baidu

import com.baidu.input.imemember.api.enums.ProductSourceEnum

/**
 * The member shop's products offered beside a locked resource: [loadProducts] hands the cached
 * list to [onCache] and the server's to [onRemote].
 */
interface ImeMemberModule {
    fun loadProducts(
        source: ProductSourceEnum,
        onCache: (ImeMemberProducts) -> Unit,
        onRemote: (ImeMemberProducts) -> Unit
    )
}

/** The module registered for [module]. */
fun <T> findModule(module: Class<T>): T = ServiceLocator2.get(module)
