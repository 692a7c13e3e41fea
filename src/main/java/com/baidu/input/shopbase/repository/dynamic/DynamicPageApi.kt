package com.baidu.input.shopbase.repository.dynamic

import com.baidu.input.shopbase.repository.model.CommonResponse
import com.baidu.input.shopbase.repository.model.DynamicDetailModuleModel
import com.baidu.input.shopbase.repository.model.DynamicLayoutModel
import retrofit2.http.GET
import retrofit2.http.Query

/** The shop server's dynamic pages: a page's layout, and the details of some of its modules. */
interface DynamicPageApi {
    @GET("/sapi/v1/dynamic/layout")
    suspend fun fetchLayout(
        @Query("page_mark") pageMark: String,
        @Query("page_size") pageSize: Int
    ): CommonResponse<DynamicLayoutModel>

    /** [modules] lists "pageMark:moduleId:pageIndex" of each module asked for, joined by ','. */
    @GET("/sapi/v1/dynamic/details")
    suspend fun fetchDetails(@Query("modules") modules: String): CommonResponse<List<DynamicDetailModuleModel>>
}
