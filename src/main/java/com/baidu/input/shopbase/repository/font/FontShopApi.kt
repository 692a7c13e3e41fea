package com.baidu.input.shopbase.repository.font

import com.baidu.input.shopbase.repository.font.model.FontDetailModel
import com.baidu.input.shopbase.repository.model.CommonResponse
import retrofit2.http.GET
import retrofit2.http.Query

/** The font shop's server call for a font's detail (the fonts recommended beside it come through FontApi). */
interface FontShopApi {
    @GET("/sapi/v1/font/detail")
    suspend fun fetchFontDetail(@Query("token") token: String?): CommonResponse<FontDetailModel>
}
