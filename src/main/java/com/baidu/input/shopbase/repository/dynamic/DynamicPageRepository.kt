package com.baidu.input.shopbase.repository.dynamic

import com.baidu.input.shopbase.repository.model.DynamicDetailModuleModel
import com.baidu.input.shopbase.repository.model.DynamicLayoutModel
import java.io.IOException

/** Loads the dynamic pages' layouts and module details from the shop server. */
class DynamicPageRepository(private val api: DynamicPageApi) {

    suspend fun fetchLayout(pageMark: String, pageSize: Int): DynamicLayoutModel {
        val res = api.fetchLayout(pageMark, pageSize)
        return res.unpack() ?: throw IOException("layout of $pageMark: ${res.code} ${res.msg}")
    }

    suspend fun fetchDetails(params: List<FetchModuleParam>): List<DynamicDetailModuleModel> {
        val modules = params.joinToString(",") { "${it.pageMark}:${it.moduleId}:${it.pageIndex ?: 0}" }
        val res = api.fetchDetails(modules)
        return res.unpack() ?: throw IOException("details of $modules: ${res.code} ${res.msg}")
    }
}
