package com.baidu;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import com.baidu.input.emojis.material.ARMaterial;
import com.baidu.input.emojis.material.ARMaterialCategroyList;
import com.baidu.input.emotion.data.db.greendao.gen.EmotionBean;
import com.baidu.input.emotion.data.manager.emoji.update.EmojiResBean;

import java.util.List;
import java.util.Map;

/**
 * Endpoint declarations for the emoji and sticker services. Observable methods hand back a
 * stream, while Call methods hand back a request that the caller must execute or enqueue.
 */
public interface EmojiApi {
    //获取表情包分类信息：
    @MethodLabel("/v5/aremoji/getcategory")
    Observable<ApiResponse5<ARMaterialCategroyList>> getCategory(@Query("phonetype") int phonetype);

    //获取表情包信息。
    @MethodLabel("v5/aremoji/info")
    Observable<ApiResponse5<ARMaterial>> getArInfo(@Query("id") int id, @Query("phonetype") int phonetype);

    /**
     * The version goes in the query string, while the CPU model is sent as a form field.
     */
    @FormUrlEncoded
    @POST("/v5/performance/info")
    Observable<ApiResponse5<PerformanceData>> getPerformanceInfo(@Query("performance_version") long version, @Field("performance") String cpuModel);

    /**
     * The request body is sent unchanged and the raw ResponseBody comes back, so the caller does
     * all parsing.
     */
    @POST("sapi/v1/stickerpack/getstickerpackbyid")
    Observable<ResponseBody> getStickerPackById(@ParamQualifier RequestBody params);

    //获取表情包列表：
    @MethodLabel("/v5/aremoji/getlist")
    Observable<ApiResponse5<List<ARMaterial>>> getArList(@Query("timestamp") Long timestamp,
                                                          @Query("phonetype") int phonetype, @Query("sdkversion") String sdkVersion, @Query("isNewThumb") int isNewThumb);

    /**
     * is_add is an int flag rather than a boolean.
     */
    @MethodLabel("/sapi/v1/stickerpack/collectcount")
    Observable<ResponseBody> collectStickerPack(@Query("sticker_pack_id") String stickerId, @Query("is_add") int isAdd);

    /**
     * Takes the same parameters as aiMatchClickLog. The body is declared as JSON through the
     * Content-Type header.
     */
    @Headers("Content-Type:application/json")
    @POST("/sapi/v1/image/aimatchshowlog")
    Observable<ApiResponse5<String>> aiMatchShowLog(@Query("type") String type, @Query("dv") Long dv, @Query("sid") Long sid, @Query("tn") String tn, @Query("fp") Integer fp, @ParamQualifier RequestBody body);

    /**
     * Parts are passed as a name-to-body map, so the caller picks the part names.
     */
    @Multipart
    @POST("/v5/aremoji/uploadAndGeneratePic")
    Observable<ImageResult> uploadAndGeneratePic(@EncodingHint Map<String, RequestBody> params);

    @FormUrlEncoded
    @POST("/v5/search/data")
    Observable<ApiResponse5<List<EmotionBean>>> searchData(@HeaderMap Map<String, String> queryMap, @Field("query") String query);

    /**
     * Returns a Call, so unlike the Observable methods nothing is sent until the caller runs it.
     */
    @MethodLabel("/v5/ss/ai_emoji_list")
    Call<ApiResponse5<AiEmojiItem>> getAiEmojiList();

    //获取表情包广场内容
    @Multipart
    @POST("v5/aremoji/square")
    Call<ApiResponse5<List<ResourceItem2>>> getSquare(@Part MultipartBody.Part params, @Query("page") int page, @Query("page_size") int page_size);

    @Multipart
    @POST("v5/aremoji/sort")
    Call<ApiResponse5<List<ResourceItem2>>> sortArMaterial(@Part MultipartBody.Part params, @Query("id") long id);

    @Multipart
    @POST("v5/aremoji/canceluploaddiyvideo")
    Call<ApiResponse5<JsonObjectWrapper>> cancelUploadDiyVideo(@Part MultipartBody.Part param1, @Part MultipartBody.Part param2);

    @Multipart
    @POST("v5/aremoji/uploaddiyvideo")
    Call<ApiResponse5<JsonObjectWrapper>> uploadDiyVideo(@Part MultipartBody.Part param1, @Part MultipartBody.Part param2, @Part MultipartBody.Part param3, @Part MultipartBody.Part param4, @Part MultipartBody.Part param5);

    //根据版本号获取so文件
    @MethodLabel("/v5/aremoji/sofilelist")
    Call<ApiResponse5<ArModuleBean>> getSoFileList(@Query("sdk_version") String sdkVersion, @Query("timestamp") long timestamp, @Query("soversion") long soVersion);

    @MethodLabel("sapi/v1/sticker/pnlrecooldman")
    Observable<ResponseBody> getPnlRecoCooldown();

    /**
     * Both values travel as form fields, and the single int id is sent under the name "ids".
     */
    @FormUrlEncoded
    @POST("/v5/aremoji/getTips")
    Observable<ApiResponse5<Object>> getTips(@Field("ids") int id, @Field("phonetype") int phonetype);

    /**
     * There is no fixed path; the whole address is supplied at call time.
     */
    @MethodLabel
    @Streaming
    Observable<ResponseBody> getByUrl(@ParameterAnnotation2 String url);

    @Headers("Content-Type:application/json")
    @POST("/sapi/v1/image/aimatchclicklog")
    Observable<ApiResponse5<String>> aiMatchClickLog(@Query("type") String type, @Query("dv") Long dv, @Query("sid") Long sid, @Query("tn") String tn, @Query("fp") Integer fp, @ParamQualifier RequestBody body);

    /**
     * Only header values are sent; there is no query or body argument.
     */
    @POST("v5/search/recommand_emoji")
    Observable<ApiResponse5<List<EmotionBean>>> recommendSearch(@HeaderMap Map<String, String> queryMap);

    @Multipart
    @POST("v5/aremoji/emperor")
    Call<ApiResponse5<List<ResourceItem2>>> getEmperor(@Part MultipartBody.Part params, @Query("page") int page, @Query("page_size") int page_size);

    /**
     * Uses the same path as getEmojiResourcePackageRx, which returns a Call of ApiResponse5
     * instead of an Observable of Response.
     */
    @MethodLabel("/v5/emoji/emoji_resource_package")
    Observable<Response<EmojiResBean>> getEmojiResourcePackage();

    @MethodLabel("sapi/v1/stickerdetails/details")
    Observable<ResponseBody> getStickerDetails(@Query("id") String id);

    @MethodLabel("sapi/v1/stickerdetails/recommend")
    Observable<ResponseBody> getStickerRecommend(@HeaderMap Map<String, String> queryMap);

    @Multipart
    @POST("v5/aremoji/my")
    Call<ApiResponse5<List<ResourceItem2>>> getMyArList(@Part MultipartBody.Part params, @Query("page") int page, @Query("page_size") int page_size);

    @MethodLabel("sapi/v1/sticker/pnlreco")
    Observable<ResponseBody> getPnlReco();

    @FormUrlEncoded
    @POST("/v5/aremoji/getMusic")
    Observable<ApiResponse5<List<MusicInfo>>> getMusic(@Field("music_id") String id);

    @MethodLabel("/sapi/v1/emoticon/pnlrecoemoticon")
    Observable<ApiResponse5<List<EmoticonItem>>> getPnlRecoEmoticon();

    /**
     * 太和 回调
     */
    @FormUrlEncoded
    @POST("/v5/aremoji/taiheCallback")
    Observable<ResponseBody> taiheCallback(@Field("data") String data);

    //获取最新时间戳
    @MethodLabel("/v5/aremoji/getlasttimestamp")
    Observable<ApiResponse5<LastTimestamp>> getLastTimestamp();

    /**
     * 统计
     */
    @FormUrlEncoded
    @POST("/v5/aremoji/statistics")
    Observable<ApiResponse5<JsonObjectWrapper>> statistics(@Field("data") String data);

    /**
     * Returns a raw ApiResponse with no payload type, so callers get no typed data.
     */
    @MethodLabel("/v5/aremoji/getsound")
    Observable<ApiResponse> getSound();

    /**
     * The argument is sent as the "keyword" query parameter.
     */
    @MethodLabel("/v5/aremoji/getduipiclist")
    Call<ApiResponse5<List<ArFightBean>>> getDuipicList(@Query("keyword") String name);

    @MethodLabel("/v5/emoji/emoji_resource_package")
    Call<ApiResponse5<EmojiResBean>> getEmojiResourcePackageRx();

    // ---- the sticker, AR and emoji resource calls that EmotionApiHelper makes ----

    /** A module of the sticker shop: its stickers after cursor, for a tag and a module type. */
    @GET("sapi/v1/sticker/module")
    Observable<ApiResponse5<ModuleInfo2>> stickerModule(@Query("tag") String tag, @Query("cursor") long cursor, @Query("type") long type);

    /** The sticker tags of a category. */
    @GET("sapi/v1/sticker/tags")
    Observable<ApiResponse5<List<StickerTagItem>>> stickersByTag(@Query("cid") String cid);

    /** A page of the user's stickers; the ids go in the "ukey" part. */
    @Multipart
    @POST("v5/aremoji/page")
    Observable<ApiResponse5<List<ResourceItem2>>> stickerPage(@Part MultipartBody.Part ids, @Query("cursor") int cursor, @Query("page_size") int pageSize);

    /** The stickers of a list after cursor; the ids go in the "ukey" part. */
    @Multipart
    @POST("v5/aremoji/list")
    Observable<ApiResponse5<List<ResourceItem2>>> stickerList(@Part MultipartBody.Part ids, @Query("cursor") int cursor, @Query("page_size") int pageSize);

    /** A page of stickers, liked ones (1) or all (0). */
    @Multipart
    @POST("v5/aremoji/liked")
    Observable<ApiResponse5<List<ResourceItem2>>> pagedStickers(@Part MultipartBody.Part ids, @Query("liked") int liked, @Query("page_size") int pageSize);

    /** The stickers changed since lastModified. */
    @Multipart
    @POST("v5/aremoji/bytime")
    Observable<ApiResponse5<List<ResourceItem2>>> stickerPageByTime(@Part MultipartBody.Part ids, @Query("last_modified") long lastModified);

    /** Uploads a made sticker: its config, key, video (or image), cover and animated cover. */
    @Multipart
    @POST("v5/aremoji/uploaddiy")
    Observable<ApiResponse5<JsonObjectWrapper>> uploadSticker(@Part MultipartBody.Part config, @Part MultipartBody.Part key, @Part MultipartBody.Part video, @Part MultipartBody.Part cover, @Part MultipartBody.Part coverGif);

    /** Binds a sticker's id to the user's key. */
    @Multipart
    @POST("v5/aremoji/uploadkey")
    Observable<ApiResponse5<JsonObjectWrapper>> uploadKeyAndId(@Part MultipartBody.Part id, @Part MultipartBody.Part key);

    @GET("/v5/ss/ai_emoji_config")
    Observable<ApiResponse5<AiEmojiItem>> aiEmojiConfig();

    /** The AR materials of a category, sorted ascending (1) or not (0). */
    @GET("/v5/aremoji/materials")
    Observable<ApiResponse5<List<ARMaterial>>> arMaterials(@Query("cid") Long cid, @Query("ab_version") int abVersion, @Query("sdkversion") String sdkVersion, @Query("asc") int asc);

    @GET("/v5/aremoji/material")
    Observable<ApiResponse5<ARMaterial>> arMaterial(@Query("id") int id, @Query("ab_version") int abVersion);

    @GET("/v5/aremoji/categories")
    Observable<ApiResponse5<ARMaterialCategroyList>> arCategories(@Query("ab_version") int abVersion);

    @GET("/v5/aremoji/bytype")
    Observable<ApiResponse5<Object>> stickersByType(@Query("type") int type, @Query("ab_version") int abVersion);

    /** Reports the device's AR performance (a JSON object) for an Android version. */
    @FormUrlEncoded
    @POST("/v5/aremoji/reportdevice")
    Observable<ApiResponse5<DeviceReport>> reportDevice(@Query("android_version") long androidVersion, @Field("info") String info);

    @GET("/sapi/v1/emoticon/categories")
    Observable<ApiResponse5<List<EmoticonItem>>> categories();

    @GET("/v5/emoji/config")
    Observable<ApiResponse5<EmojiConfig>> emojiConfig();

    /** The stickers of the given ids, joined by commas. */
    @GET("sapi/v1/sticker/byids")
    Observable<ApiResponse5<List<StickerItem>>> stickersByIds(@Query("ids") String ids);

    @GET("sapi/v1/sticker/resourceinfo")
    Observable<ApiResponse5<JsonObjectWrapper>> resourceInfo(@Query("id") String stickerId);

    @Streaming
    @GET("sapi/v1/sticker/file")
    Observable<ResponseBody> stickerFile(@Query("path") String filePath);

    @GET("sapi/v1/sticker/recommendbanner")
    Observable<ResponseBody> recommendBanner();

    @GET("sapi/v1/sticker/newest")
    Observable<ResponseBody> newestStickers();

    /** A sticker's details, by id or by image address. */
    @GET("sapi/v1/stickerdetails/detail")
    Observable<ResponseBody> stickerDetail(@QueryMap Map<String, String> params);

    @GET("sapi/v1/stickerdetails/info")
    Observable<ResponseBody> stickerInfo(@Query("id") String stickerId, @Query("type") int type);

    /** A sticker, asked for with a JSON body {"id": ...}. */
    @POST("sapi/v1/stickerdetails/byjson")
    Observable<ResponseBody> stickerByJson(@Body RequestBody body);

    @GET("/v5/emoji/emoji_resource_package")
    Observable<ResponseBean<EmojiResBean>> emojiResBean();

    @GET("/v5/emoji/emoji_resource_package")
    Observable<ApiResponse5<EmojiResBean>> emojiRes();

    @GET("/v5/emoji/categories")
    Observable<ApiResponse5<List<EmojiCategory>>> emojiCategories();

    /** Uploads the images (and the result) of a made sticker; the part names carry the file names. */
    @Multipart
    @POST("/v5/aremoji/uploadimages")
    Observable<ImageResult> uploadImages(@PartMap Map<String, RequestBody> parts);

    /** Reports a click on a search result; the event's fields go in the JSON body. */
    @Headers("Content-Type:application/json")
    @POST("/sapi/v1/search/clicklog")
    Observable<ApiResponse5<String>> reportClick(@Query("event") String eventName, @Query("category") String category, @Query("page") String page, @Query("tab") String tab, @Query("extra") String extra, @Body RequestBody body);

    /** Reports a search query; the event's fields go in the JSON body. */
    @Headers("Content-Type:application/json")
    @POST("/sapi/v1/search/querylog")
    Observable<ApiResponse5<String>> reportQuery(@Query("event") String eventName, @Query("category") String category, @Query("page") String page, @Query("tab") String tab, @Query("extra") String extra, @Body RequestBody body);

    /** The AR materials' background music tracks of the given ids, joined by commas. */
    @GET("sapi/v1/ar/music/byids")
    Observable<ApiResponse5<List<MusicItem>>> musicByIds(@Query("ids") String ids);

    /** Reports which AR music tracks were played (a UsageReport as JSON). */
    @FormUrlEncoded
    @POST("sapi/v1/ar/music/report")
    Observable<ReportResponse> reportMusicUsage(@Field("data") String report);
}
