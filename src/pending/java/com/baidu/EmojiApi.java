package com.baidu;

import okhttp3.RequestBody;
import com.baidu.input.emojis.material.ARMaterial;
import com.baidu.input.emojis.material.ARMaterialCategroyList;
import com.baidu.input.emotion.data.db.greendao.gen.EmotionBean;
import com.baidu.input.emotion.data.manager.emoji.update.EmojiResBean;

import java.util.List;
import java.util.Map;

/**
 * Endpoint declarations for the emoji and sticker services. Observable3 methods hand back a
 * stream, while Call methods hand back a request that the caller must execute or enqueue.
 */
public interface EmojiApi {
    //获取表情包分类信息：
    @MethodLabel("/v5/aremoji/getcategory")
    Observable3<ApiResponse5<ARMaterialCategroyList>> getCategory(@Query("phonetype") int phonetype);

    //获取表情包信息。
    @MethodLabel("v5/aremoji/info")
    Observable3<ApiResponse5<ARMaterial>> getArInfo(@Query("id") int id, @Query("phonetype") int phonetype);

    /**
     * The version goes in the query string, while the CPU model is sent as a form field.
     */
    @MethodAnnotation
    @Url("/v5/performance/info")
    Observable3<ApiResponse5<PerformanceData>> getPerformanceInfo(@Query("performance_version") long version, @Field("performance") String cpuModel);

    /**
     * The request body is sent unchanged and the raw ResponseBody comes back, so the caller does
     * all parsing.
     */
    @Url("sapi/v1/stickerpack/getstickerpackbyid")
    Observable3<ResponseBody> getStickerPackById(@ParamQualifier RequestBody params);

    //获取表情包列表：
    @MethodLabel("/v5/aremoji/getlist")
    Observable3<ApiResponse5<List<ARMaterial>>> getArList(@Query("timestamp") Long timestamp,
                                                          @Query("phonetype") int phonetype, @Query("sdkversion") String sdkVersion, @Query("isNewThumb") int isNewThumb);

    /**
     * is_add is an int flag rather than a boolean.
     */
    @MethodLabel("/sapi/v1/stickerpack/collectcount")
    Observable3<ResponseBody> collectStickerPack(@Query("sticker_pack_id") String stickerId, @Query("is_add") int isAdd);

    /**
     * Takes the same parameters as aiMatchClickLog. The body is declared as JSON through the
     * Content-Type header.
     */
    @HeadersAnnotation("Content-Type:application/json")
    @Url("/sapi/v1/image/aimatchshowlog")
    Observable3<ApiResponse5<String>> aiMatchShowLog(@Query("type") String type, @Query("dv") Long dv, @Query("sid") Long sid, @Query("tn") String tn, @Query("fp") Integer fp, @ParamQualifier RequestBody body);

    /**
     * Parts are passed as a name-to-body map, so the caller picks the part names.
     */
    @Headers
    @Url("/v5/aremoji/uploadAndGeneratePic")
    Observable3<ImageResult> uploadAndGeneratePic(@EncodingHint Map<String, RequestBody> params);

    @MethodAnnotation
    @Url("/v5/search/data")
    Observable3<ApiResponse5<List<EmotionBean>>> searchData(@HeaderMap Map<String, String> queryMap, @Field("query") String query);

    /**
     * Returns a Call, so unlike the Observable3 methods nothing is sent until the caller runs it.
     */
    @MethodLabel("/v5/ss/ai_emoji_list")
    Call<ApiResponse5<AiEmojiItem>> getAiEmojiList();

    //获取表情包广场内容
    @Headers
    @Url("v5/aremoji/square")
    Call<ApiResponse5<List<ResourceItem2>>> getSquare(@Body MultipartBody.Part params, @Query("page") int page, @Query("page_size") int page_size);

    @Headers
    @Url("v5/aremoji/sort")
    Call<ApiResponse5<List<ResourceItem2>>> sortArMaterial(@Body MultipartBody.Part params, @Query("id") long id);

    @Headers
    @Url("v5/aremoji/canceluploaddiyvideo")
    Call<ApiResponse5<JsonObjectWrapper>> cancelUploadDiyVideo(@Body MultipartBody.Part param1, @Body MultipartBody.Part param2);

    @Headers
    @Url("v5/aremoji/uploaddiyvideo")
    Call<ApiResponse5<JsonObjectWrapper>> uploadDiyVideo(@Body MultipartBody.Part param1, @Body MultipartBody.Part param2, @Body MultipartBody.Part param3, @Body MultipartBody.Part param4, @Body MultipartBody.Part param5);

    //根据版本号获取so文件
    @MethodLabel("/v5/aremoji/sofilelist")
    Call<ApiResponse5<ArModuleBean>> getSoFileList(@Query("sdk_version") String sdkVersion, @Query("timestamp") long timestamp, @Query("soversion") long soVersion);

    @MethodLabel("sapi/v1/sticker/pnlrecooldman")
    Observable3<ResponseBody> getPnlRecoCooldown();

    /**
     * Both values travel as form fields, and the single int id is sent under the name "ids".
     */
    @MethodAnnotation
    @Url("/v5/aremoji/getTips")
    Observable3<ApiResponse5<Object>> getTips(@Field("ids") int id, @Field("phonetype") int phonetype);

    /**
     * There is no fixed path; the whole address is supplied at call time.
     */
    @MethodLabel
    @Headers3
    Observable3<ResponseBody> getByUrl(@ParameterAnnotation2 String url);

    @HeadersAnnotation("Content-Type:application/json")
    @Url("/sapi/v1/image/aimatchclicklog")
    Observable3<ApiResponse5<String>> aiMatchClickLog(@Query("type") String type, @Query("dv") Long dv, @Query("sid") Long sid, @Query("tn") String tn, @Query("fp") Integer fp, @ParamQualifier RequestBody body);

    /**
     * Only header values are sent; there is no query or body argument.
     */
    @Url("v5/search/recommand_emoji")
    Observable3<ApiResponse5<List<EmotionBean>>> recommendSearch(@HeaderMap Map<String, String> queryMap);

    @Headers
    @Url("v5/aremoji/emperor")
    Call<ApiResponse5<List<ResourceItem2>>> getEmperor(@Body MultipartBody.Part params, @Query("page") int page, @Query("page_size") int page_size);

    /**
     * Uses the same path as getEmojiResourcePackageRx, which returns a Call of ApiResponse5
     * instead of an Observable3 of Response.
     */
    @MethodLabel("/v5/emoji/emoji_resource_package")
    Observable3<Response<EmojiResBean>> getEmojiResourcePackage();

    @MethodLabel("sapi/v1/stickerdetails/details")
    Observable3<ResponseBody> getStickerDetails(@Query("id") String id);

    @MethodLabel("sapi/v1/stickerdetails/recommend")
    Observable3<ResponseBody> getStickerRecommend(@HeaderMap Map<String, String> queryMap);

    @Headers
    @Url("v5/aremoji/my")
    Call<ApiResponse5<List<ResourceItem2>>> getMyArList(@Body MultipartBody.Part params, @Query("page") int page, @Query("page_size") int page_size);

    @MethodLabel("sapi/v1/sticker/pnlreco")
    Observable3<ResponseBody> getPnlReco();

    @MethodAnnotation
    @Url("/v5/aremoji/getMusic")
    Observable3<ApiResponse5<List<MusicInfo>>> getMusic(@Field("music_id") String id);

    @MethodLabel("/sapi/v1/emoticon/pnlrecoemoticon")
    Observable3<ApiResponse5<List<EmoticonItem>>> getPnlRecoEmoticon();

    /**
     * 太和 回调
     */
    @MethodAnnotation
    @Url("/v5/aremoji/taiheCallback")
    Observable3<ResponseBody> taiheCallback(@Field("data") String data);

    //获取最新时间戳
    @MethodLabel("/v5/aremoji/getlasttimestamp")
    Observable3<ApiResponse5<LastTimestamp>> getLastTimestamp();

    /**
     * 统计
     */
    @MethodAnnotation
    @Url("/v5/aremoji/statistics")
    Observable3<ApiResponse5<JsonObjectWrapper>> statistics(@Field("data") String data);

    /**
     * Returns a raw ApiResponse with no payload type, so callers get no typed data.
     */
    @MethodLabel("/v5/aremoji/getsound")
    Observable3<ApiResponse> getSound();

    /**
     * The argument is sent as the "keyword" query parameter.
     */
    @MethodLabel("/v5/aremoji/getduipiclist")
    Call<ApiResponse5<List<ArFightBean>>> getDuipicList(@Query("keyword") String name);

    @MethodLabel("/v5/emoji/emoji_resource_package")
    Call<ApiResponse5<EmojiResBean>> getEmojiResourcePackageRx();
}
