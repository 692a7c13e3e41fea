package com.baidu.input.shopbase

import com.baidu.input.api.font.model.FontConfig
import com.baidu.input.shopbase.repository.ServiceWrapper
import com.baidu.input.shopbase.repository.dynamic.DynamicPageApi
import com.baidu.input.shopbase.repository.dynamic.DynamicPageRepository

/** Where the shop base's pages get their repositories; each is made once. */
object Injection {
    private val dynamicPageRepository: DynamicPageRepository by lazy {
        DynamicPageRepository(ServiceWrapper.create(DynamicPageApi::class.java))
    }

    /** The keyboard's default font tokens, as the font pages check them. */
    val fontConfig = FontConfig(setOf("system", "systemfontoken"))

    /** The dynamic pages' repository. */
    @JvmStatic
    fun model(): DynamicPageRepository = dynamicPageRepository
}
