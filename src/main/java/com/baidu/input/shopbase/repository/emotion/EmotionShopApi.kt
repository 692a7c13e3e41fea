package com.baidu.input.shopbase.repository.emotion

import com.baidu.input.shopbase.repository.emotion.request.StickerFeedbackRequest
import com.baidu.input.shopbase.repository.model.CommonResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** The sticker and emoticon shop's server calls. */
interface EmotionShopApi {
    @POST("/sapi/v1/sticker/feedback")
    suspend fun submitStickerFeedback(@Body request: StickerFeedbackRequest): CommonResponse<Any?>
}
