package com.baidu.input.shopbase.repository.font

import com.baidu.input.shopbase.repository.font.model.FontDetailModel
import com.baidu.input.shopbase.repository.font.model.FontRecommendResourceModel
import com.baidu.input.shopbase.repository.model.CommonResponse
import retrofit2.http.GET
import retrofit2.http.Query

/** The font shop's server calls: a font's detail and the fonts and skins recommended beside it. */
interface FontShopApi {
    @GET("/sapi/v1/font/detail")
    suspend fun fetchFontDetail(@Query("token") token: String?): CommonResponse<FontDetailModel>

    @GET("/sapi/v1/font/detailrecommend")
    suspend fun fetchFontDetailRecommend(@Query("token") token: String?): CommonResponse<List<FontRecommendResourceModel>>
}
