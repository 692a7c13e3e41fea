package com.baidu.input.shopbase.repository.emotion

import com.baidu.input.shop.api.model.StickerDetailPageModel
import com.baidu.input.shopbase.repository.emotion.request.StickerFeedbackRequest
import com.baidu.input.shopbase.repository.model.CommonResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The sticker and emoticon shop's server calls. */
interface EmotionShopApi {
    @POST("/sapi/v1/sticker/feedback")
    suspend fun submitStickerFeedback(@Body request: StickerFeedbackRequest): CommonResponse<Any?>

    /** A sticker's detail page: the sticker, the pack recommended with it and its kin. */
    @GET("/sapi/v1/stickerdetails/detail")
    suspend fun getStickerDetail(@Query("id") id: String): CommonResponse<StickerDetailPageModel>
}
