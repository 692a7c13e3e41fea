package com.baidu.input.shopbase

import com.baidu.input.shopbase.repository.ServiceWrapper
import com.baidu.input.shopbase.repository.dynamic.DynamicPageApi
import com.baidu.input.shopbase.repository.dynamic.DynamicPageRepository

/** Where the shop base's pages get their repositories; each is made once. */
object Injection {
    private val dynamicPageRepository: DynamicPageRepository by lazy {
        DynamicPageRepository(ServiceWrapper.create(DynamicPageApi::class.java))
    }

    /** The dynamic pages' repository. */
    @JvmStatic
    fun model(): DynamicPageRepository = dynamicPageRepository
}
