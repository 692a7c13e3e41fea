package com.baidu

import com.baidu.input.shop.repository.skin.model.BodyRecognizeModel
import com.baidu.input.shop.repository.skin.model.FFmpegModel
import com.baidu.input.shop.repository.skin.model.ImageFilterModel
import com.baidu.input.shop.repository.skin.model.ImageSearchResultItemModel
import com.baidu.input.shop.repository.skin.model.ImageSearchSuggestItemModel
import com.baidu.input.shop.repository.skin.model.SkinCategoryDetailTabModel
import com.baidu.input.shop.repository.skin.model.SkinCategoryDetailTabSkinsModel
import com.baidu.input.shop.repository.skin.model.SkinCategoryModel
import com.baidu.input.shop.repository.skin.model.SkinDetailModel
import com.baidu.input.shop.repository.skin.model.SkinRankTabModel
import com.baidu.input.shop.repository.skin.model.SkinRankTabSkinsModel
import com.baidu.input.shopbase.dynamic.base.resource.parser.SkinDetailResourceModel
import com.baidu.input.shopbase.repository.model.CommonResponse
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * The skin shop's server calls: categories, rankings and their skins, a skin's detail and
 * recommendations, liking a skin, the DIY editor's picture search, filters and body recognition,
 * the ffmpeg library, and plain file downloads. Paths follow the shop's /sapi/v1 scheme.
 */
interface SkinShopApi {
    @GET("/sapi/v1/skin/category")
    suspend fun fetchSkinCategory(): CommonResponse<SkinCategoryModel>

    @GET("/sapi/v1/skin/ranktabs")
    suspend fun fetchSkinRankTabs(): CommonResponse<List<SkinRankTabModel>>

    @GET("/sapi/v1/skin/ranktabskins")
    suspend fun fetchSkinRankTabSkins(
        @Query("id") id: Int,
        @Query("page_num") page: Int,
        @Query("show_fail_tips") showFailTips: Int
    ): CommonResponse<SkinRankTabSkinsModel>

    @GET("/sapi/v1/skin/categorytabs")
    suspend fun fetchSkinCategoryDetailTabs(@Query("id") id: Int): CommonResponse<SkinCategoryDetailTabModel>

    @GET("/sapi/v1/skin/categorytabskins")
    suspend fun fetchSkinCategoryTabSkins(
        @Query("id") id: Int,
        @Query("show_fail_tips") showFailTips: Int
    ): CommonResponse<SkinCategoryDetailTabSkinsModel>

    @GET("/sapi/v1/skin/detail")
    suspend fun fetchSkinDetail(
        @Query("id") id: Int?,
        @Query("debug_json") debugJson: String?
    ): CommonResponse<SkinDetailModel>

    @GET("/sapi/v1/skin/detailrecommend")
    suspend fun fetchSkinDetailRecommend(
        @Query("id") id: Int?,
        @Query("debug_skin_token") debugSkinToken: String?,
        @Query("page_num") page: Int?
    ): CommonResponse<List<SkinDetailResourceModel>>

    /** type "1" takes a like back, "0" likes the skin. */
    @GET("/sapi/v1/skin/givelike")
    suspend fun skinLike(@Query("type") type: String, @Query("token") token: String): CommonResponse<Any>

    @GET("/sapi/v1/skin/ffmpeg")
    suspend fun getFfmpegInfo(): CommonResponse<FFmpegModel>

    @GET("/sapi/v1/diy/imagesuggest")
    suspend fun fetchImageSearchSuggestion(): CommonResponse<List<ImageSearchSuggestItemModel>>

    @GET("/sapi/v1/diy/imagesearch")
    suspend fun fetchImageSearchResult(
        @Query("style") style: String?,
        @Query("cate_type") cateType: Int,
        @Query("page_num") page: Int,
        @Query("force_suggest_word") forceSuggestWord: Int
    ): CommonResponse<List<ImageSearchResultItemModel>>

    @GET("/sapi/v1/diy/imagefilters")
    suspend fun fetchImageFilters(): CommonResponse<List<ImageFilterModel>>

    /** request holds the picture as a Base64 PNG under "image". */
    @POST("/sapi/v1/diy/bodyrecognize")
    suspend fun fetchBodyRecognition(@Body request: Map<String, String>): CommonResponse<BodyRecognizeModel>

    @Streaming
    @GET
    suspend fun downloadFile(@Url url: String): ResponseBody
}
