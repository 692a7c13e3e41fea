package com.baidu.input.shopbase.repository.emotion

import com.baidu.input.shop.api.model.StickerDetailPageModel
import com.baidu.input.shop.repository.emotion.model.EmoticonCategoryTabItem
import com.baidu.input.shop.repository.emotion.model.EmotionCategoryTab
import com.baidu.input.shop.repository.emotion.model.StickerPackCategoryTabItem
import com.baidu.input.shop.repository.emotion.request.EmotionCategoryPageInfo
import com.baidu.input.shopbase.repository.emotion.model.EmoticonPackDetailModel
import com.baidu.input.shopbase.repository.emotion.model.StickerPackDetailModel
import com.baidu.input.shopbase.repository.emotion.request.EmoticonPackDetailRequest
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

    /** A sticker pack's detail: its cover, author, locks and stickers. */
    @GET("/sapi/v1/stickerpack/detail")
    suspend fun getStickerPackDetail(@Query("id") id: String): CommonResponse<StickerPackDetailModel>

    /** The sticker packs' category tabs, each with the page of its packs asked for. */
    @POST("/sapi/v1/sticker/packreco")
    suspend fun getStickerPackRecommend(
        @Body tabs: Map<String, @JvmSuppressWildcards List<EmotionCategoryPageInfo>>
    ): CommonResponse<List<EmotionCategoryTab<StickerPackCategoryTabItem>>>

    /** An emoticon pack's detail: its cover, author, locks and emoticons. */
    @POST("/sapi/v1/emoticonpack/detail")
    suspend fun getEmoticonPackDetail(@Body request: EmoticonPackDetailRequest): CommonResponse<EmoticonPackDetailModel>

    /** The emoticon packs' category tabs, each with the page of its packs asked for. */
    @POST("/sapi/v1/emoticon/apprecoemoticon")
    suspend fun getEmoticonAppRecommend(
        @Body tabs: Map<String, @JvmSuppressWildcards List<EmotionCategoryPageInfo>>
    ): CommonResponse<List<EmotionCategoryTab<EmoticonCategoryTabItem>>>
}
