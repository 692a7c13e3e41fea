/*
 * Declares the app's HTTP endpoints for Retrofit. Each method returns a cold RxJava Observable, or
 * in one case a plain Retrofit Call, and no request is sent until it is subscribed to or executed.
 * Paths without a leading slash resolve beneath the base URL's path. Paths starting with "/"
 * restart from the host root, and @Url methods replace the endpoint entirely. Replies arrive in
 * one of three forms: parsed straight into a bean, wrapped in an envelope such as ResponseBean or
 * ApiResponse5, or as a raw ResponseBody that the caller must read and close.
 */
package com.baidu;

import com.baidu.input.ime.ocr.bean.OCRBaseBean;
import com.baidu.input.ime.ocr.bean.OcrResponse;
import com.baidu.input.network.bean.ACGDownLoadBean;
import com.baidu.input.network.bean.ActiveBean;
import com.baidu.input.network.bean.CangJieBean;
import com.baidu.input.network.bean.CheckCategoryCkBean;
import com.baidu.input.network.bean.CheckUploadSkinBean;
import com.baidu.input.network.bean.CheckWifiBean;
import com.baidu.input.network.bean.CoreFileDownBean;
import com.baidu.input.network.bean.DictBean;
import com.baidu.input.network.bean.PostDictBean;
import com.baidu.input.network.bean.SearchChannelBean;
import com.baidu.input.network.bean.ShareImageBean;
import com.baidu.input.network.bean.SkinDetailBean;
import com.baidu.input.network.bean.SkinDownloadBean;
import com.baidu.input.network.bean.SkinDynamicTouchBean;
import com.baidu.input.network.bean.UploadSkinBean;
import com.baidu.input.network.bean.WordsLibBean;
import com.baidu.input.vivo.network.bean.VivoAccessToken;
import com.baidu.input.vivo.network.bean.VivoTimeBean;

import java.util.List;
import java.util.Map;
import okhttp3.ResponseBody;
import okhttp3.RequestBody;
import okhttp3.MultipartBody;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.Multipart;
import retrofit2.http.Part;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.Url;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;
import retrofit2.http.Streaming;
import retrofit2.Response;
import io.reactivex.Observable;

public interface CloudApiService {
    /**
     * The quote inside the part name closes the name and appends filename="ukey" to the part's
     * Content-Disposition header. The server therefore receives the key as an uploaded file rather
     * than a plain field. The note calls below use the same trick.
     */
    @Multipart
    @POST("/v5/account/bdusschk/?")
    Observable<ResponseBody> verifyAccountUkey(@Part("ukey\";filename=\"ukey\"") RequestBody ukey);

    /**
     * The fixed query c=ac&e=n is written into the path itself. The reply is parsed straight into
     * ActiveBean, with no ResponseBean envelope.
     */
    @GET("v4/?c=ac&e=n")
    Observable<ActiveBean> getActiveInfo();

    /**
     * Each map entry becomes a query parameter. Retrofit throws IllegalArgumentException when the
     * request is built if the map, or any key or value in it, is null.
     */
    @GET("v5/activity/advertisementnonrealtime")
    Observable<ResponseBean<CardAdResponse>> getAdvertisement(@QueryMap Map<String, String> queryMap);

    /**
     * message_version is a primitive long, so it is sent on every call, 0 included. The same holds
     * for every message_version parameter below. An Object payload leaves the parsed shape to the
     * converter.
     */
    @GET("v5/activity_noti/info")
    Observable<ResponseBean<Object>> getActivityNoti(@Query("message_version") long messageVersion);

    /**
     * Map entries follow the bare v4/ path, with no fixed c or e query, unlike the other v4 calls.
     */
    @GET("v4/")
    Observable<CangJieBean> getCangJieInfo(@QueryMap Map<String, String> queryMap);

    @GET("/abtest/v1/pub/hit/hit")
    Observable<ResponseBean<AbTestBean>> getAbTestHit();

    /**
     * The map is sent as an application/x-www-form-urlencoded body. Retrofit requires a
     * form-encoded method to carry at least one field, and the FieldMap counts as one.
     */
    @FormUrlEncoded
    @POST("v5/ppi/getppiinfo")
    Observable<ResponseBean<Object>> getPpiInfo(@FieldMap Map<String, String> fieldMap);

    /** The notice centre's request: "noti" holds each key's last message_version. */
    @FormUrlEncoded
    @POST("v5/noti/info")
    Observable<ResponseBody> postNoti(@FieldMap Map<String, String> fieldMap);

    @FormUrlEncoded
    @POST("v5/soft_update_noti/info")
    Observable<ResponseBean<Object>> getSoftUpdateInfo(@FieldMap Map<String, String> fieldMap);

    /**
     * The call splits its data: message_version goes in the URL query string, while the map's
     * entries go in the form-encoded POST body. The ad-cell call below does the same.
     */
    @FormUrlEncoded
    @POST("v5/cellloc_noti/info")
    Observable<ResponseBean<Object>> getCellLocationInfo(@Query("message_version") long messageVersion, @FieldMap Map<String, String> fieldMap);

    @FormUrlEncoded
    @POST("v5/ad_cell_noti/info")
    Observable<ResponseBean<Object>> getAdCellInfo(@Query("message_version") long messageVersion, @FieldMap Map<String, String> fieldMap);

    @GET("/v5/acs/airstra")
    Observable<ResponseBean<Object>> getAirStrategy(@QueryMap Map<String, String> queryMap);

    /**
     * The payload is declared as String, so the converter expects a JSON string in that position
     * rather than an object.
     */
    @GET("v5/noti_cloudswitch_noti/info")
    Observable<ResponseBean<String>> getCloudSwitchNoti(@Query("message_version") long messageVersion);

    /**
     * The payload is parsed into NotiSwitchHandler.ConfigData, which ties this endpoint's JSON
     * shape to that nested class.
     */
    @GET("v5/noti_switch_noti/info")
    Observable<ResponseBean<NotiSwitchHandler.ConfigData>> getSwitchNoti(@Query("message_version") long messageVersion);

    /** The log config (notice log_config): the main and voice log switches and the log level. */
    @GET("v5/log_config_noti/info")
    Observable<ResponseBean<LogConfigUploader.LogConfig>> fetchLogConfig(@Query("message_version") long messageVersion);

    @GET("v5/icon_red_point_noti/info")
    Observable<ResponseBean<Object>> getIconRedPoint(@Query("message_version") long messageVersion);

    /** The logo menu's activities (notice logo_menu_contents): "result" holds them encoded. */
    @GET("v5/logo_menu_contents_noti/info")
    Observable<ResponseBean<QueryResult>> getLogoData(@Query("type") int type);

    /**
     * This sits beside getSwitchNoti's path but starts from the host root, and it leaves the
     * payload untyped instead of using ConfigData.
     */
    @GET("/v5/noti_switch_noti/info_new")
    Observable<ResponseBean<Object>> getSwitchNotiNew(@Query("message_version") long messageVersion);

    @FormUrlEncoded
    @POST("v5/syswords_noti/info")
    Observable<ResponseBean<Object>> getSysWordsInfo(@FieldMap Map<String, String> fieldMap);

    @FormUrlEncoded
    @POST("v5/pushword_noti/info")
    Observable<ResponseBean<Object>> getPushWordInfo(@FieldMap Map<String, String> fieldMap);

    @FormUrlEncoded
    @POST("v5/hotwords_noti/info")
    Observable<ResponseBean<Object>> getHotwordsNoti(@FieldMap Map<String, String> fieldMap);

    /**
     * sdk_version is a String, so a null value drops that parameter from the URL. The long version
     * is always present.
     */
    @GET("v5/acs/airwl")
    Observable<ResponseBean<Object>> getAirWhitelist(@Query("message_version") long messageVersion, @Query("sdk_version") String sdkVersion);

    @POST("v4/?c=ac&e=w")
    Observable<CheckWifiBean> checkWifi(@QueryMap Map<String, String> queryMap, @Body MultipartBody body);

    @GET("v4/?c=ac&e=w")
    Observable<ResponseBody> getWifiCheck();

    /**
     * ver and wid are ints, so both are always appended after the path's fixed query.
     */
    @GET("v4/?c=cw&e=cs&")
    Observable<ResponseBody> getCloudWords(@Query("ver") int ver, @Query("wid") int wid);

    /**
     * This uses the same fixed query as getCloudWords but takes ver and wid as Strings, so a null
     * drops that parameter. The reply is parsed into CheckCategoryCkBean.
     */
    @GET("v4/?c=cw&e=cs")
    Observable<CheckCategoryCkBean> checkCategoryVersion(@Query("ver") String ver, @Query("wid") String wid);

    @POST("v4/?c=uws")
    Observable<ResponseBody> getUwsInfo(@QueryMap Map<String, String> queryMap, @Body MultipartBody body);

    /**
     * This is the POST counterpart on e=dy. The RequestBody is posted unchanged, with whatever
     * content type it carries.
     */
    @POST("v4/?c=cw&e=dy&")
    Observable<ResponseBody> postCloudWords(@Query("ver") int ver, @Query("wid") int wid, @Body RequestBody body);

    @POST("v5/vu/chkw")
    Observable<ResponseBody> checkVuWords(@QueryMap Map<String, String> queryMap, @Body RequestBody body);

    /**
     * The reply is parsed straight into a List with no envelope, so the body must be a bare JSON
     * array.
     */
    @GET("/v5/ss/list")
    Observable<List<HotwordRecommendBean>> listSsItems();

    /**
     * This returns a plain retrofit2.Call instead of an Observable. Nothing runs until execute()
     * or enqueue() is called, and a Call can be run only once unless it is cloned.
     */
    @GET("/v5/ss/ai_emoji_list")
    retrofit2.Call<ApiResponse5<AiEmojiItem>> listAiEmoji();

    /**
     * Every meeting call sends one data string. create, quit, status and summary put it in the URL
     * query, where it is percent-encoded. syncMeeting puts it in a form-encoded body instead.
     */
    @GET("/v5/meeting/create/?")
    Observable<ResponseBody> createMeeting(@Query("data") String data);

    @FormUrlEncoded
    @POST("/v5/meeting/sync/?")
    Observable<ResponseBody> syncMeeting(@Field("data") String data);

    @GET("/v5/meeting/quit/?")
    Observable<ResponseBody> quitMeeting(@Query("data") String data);

    @GET("/v5/meeting/status/")
    Observable<ResponseBody> getMeetingStatus(@Query("data") String data);

    @GET("/v5/meeting/summary/?")
    Observable<ResponseBody> getMeetingSummary(@Query("data") String data);

    /**
     * This differs from listAiEmoji: it resolves under the base path, always sends the int source,
     * and returns raw bytes through an Observable.
     */
    @GET("v5/emoji/ai")
    Observable<ResponseBody> getAiEmojiList(@Query("source") int source);

    /**
     * The method is a POST with no body parameter, so Retrofit attaches an empty request body.
     * params and ftype travel in the query string.
     */
    @POST("v5/backup/list/")
    Observable<ResponseBody> listBackupsFiltered(@Query("params") String params, @Query("ftype") String fileType);

    /**
     * Each MultipartBody.Part is added in declaration order, complete with its own headers, and a
     * null part is skipped. If both parts are null, OkHttp refuses to build the empty multipart
     * body.
     */
    @Multipart
    @POST("v5/backup/upload/")
    Observable<ResponseBody> uploadBackup(@Query("params") String params, @Query("ftype") String fileType, @Part MultipartBody.Part firstPart, @Part MultipartBody.Part secondPart);

    @Multipart
    @POST("v5/backup/delete/")
    Observable<ResponseBody> deleteBackup(@Query("params") String params, @Query("ftype") String fileType, @Part MultipartBody.Part part);

    @POST("v5/backup/cloud_merge")
    Observable<ResponseBody> mergeCloudBackup(@Query("params") String params, @Query("ftype") String fileType, @Body RequestBody body);

    /**
     * bduss goes in the URL, followed by the ukey file-style part and the prebuilt file part.
     * Restore and isexist reuse the ukey part but send no file.
     */
    @Multipart
    @POST("/v5/note/backup")
    Observable<NoteBackupResponse<JsonObjectWrapper>> backupNotes(@Query("bduss") String bduss, @Part("ukey\";filename=\"ukey\"") RequestBody ukey, @Part MultipartBody.Part file);

    @Multipart
    @POST("/v5/note/restore")
    Observable<NoteBackupResponse<NoteBackupResponse.NoteBackupUrl>> restoreNotes(@Query("bduss") String bduss, @Part("ukey\";filename=\"ukey\"") RequestBody ukey);

    @Multipart
    @POST("/v5/note/isexist")
    Observable<NoteBackupResponse<NoteBackupResponse.NoteExistResponse>> checkNoteExists(@Part("ukey\";filename=\"ukey\"") RequestBody ukey);

    @POST("/api/file/")
    Observable<ResponseBody> uploadFile(@Body RequestBody body);

    /**
     * All three values are Strings, so any that is null is silently left out of the URL.
     */
    @GET("v5/download/direct")
    Observable<ResponseBody> getDirectDownload(@Query("tm") String time, @Query("download_key") String downloadKey, @Query("sign") String sign);

    /**
     * The v5 backup calls below carry params in the query string, while their v4 twins rely on a
     * fixed c=backup&e=… query and put everything in the body. This path lacks the trailing slash
     * of listBackupsFiltered's, so the two calls reach distinct URLs.
     */
    @POST("v5/backup/list")
    Observable<ResponseBody> listBackups(@Query("params") String params, @Body RequestBody body);

    @POST("v4/?c=backup&e=list")
    Observable<ResponseBody> listBackupsV4(@Body RequestBody body);

    @POST("v5/backup/upload")
    Observable<ResponseBody> uploadBackupParams(@Query("params") String params, @Body RequestBody body);

    @POST("v4/?c=backup&e=upload")
    Observable<ResponseBody> uploadBackupV4(@Body RequestBody body);

    @POST("v5/backup/delete")
    Observable<ResponseBody> deleteBackupParams(@Query("params") String params, @Body RequestBody body);

    @POST("v4/?c=backup&e=delete")
    Observable<ResponseBody> deleteBackupV4(@Body RequestBody body);

    @POST("v5/uwscloud/merge")
    Observable<ResponseBody> mergeUwsCloud(@Query("params") String params, @Body RequestBody body);

    @POST("v5/pcsbackup/cloud_merge")
    Observable<ResponseBody> mergePcsBackup(@Query("params") String params, @Body RequestBody body);

    @GET("/v5/cz3wordslib/get")
    Observable<ResponseBean<WordsLibBean>> getWordsLib(@Query("message_version") long messageVersion);

    @GET("/v5/corefiledown/ensys")
    Observable<ResponseBean<CoreFileDownBean>> getCoreFileDownload(@Query("message_version") long messageVersion);

    @GET("v5/gl/list/?")
    Observable<DictionaryResponse> getFiveGList(@Query("core_five_g") int coreFiveG);

    @GET("/sapi/v1/ppdict/getppdict")
    Observable<ResponseBean<PostDictBean>> getPostDict();

    @GET("v5/hotword_ads/list")
    Observable<ResponseBody> getHotwordAds(@Query("sf") int sf, @Query("num") int num, @Query("dsf") int dsf);

    @GET("/sapi/v1/blacklist/blacklistresource")
    Observable<ResponseBean<DictBean>> getBlacklistResource(@Query("response_type") String responseType);

    @GET("v5/nonrealtime_noti/list")
    Observable<ResponseBean<Object>> listNonRealtimeNoti(@Query("message_version") long messageVersion);

    @GET("/v5/slidemodel/get")
    Observable<ResponseBean<Object>> getSlideModel(@Query("message_version") long messageVersion);

    @GET("v5/blacklist/int_guidance")
    Observable<ResponseBean<Object>> getBlacklistGuidance(@Query("message_version") long messageVersion);

    @GET("/v5/doutu/get")
    Observable<ResponseBean<Object>> getDoutuList(@Query("message_version") long messageVersion);

    /**
     * With no leading slash, sapiv2 resolves under the base URL's path. The calls starting with
     * /sapi or /sapiv2 resolve from the host root instead.
     */
    @GET("sapiv2/hf/pub/maptriggerwords")
    Observable<ResponseBean<Object>> getMapTriggerWords();

    @GET("/v5/hotspots/switch_new")
    Observable<ResponseBean<Object>> getHotspotSwitch(@Query("message_version") long messageVersion);

    @GET("/v5/contentdown/skintoken")
    Observable<ResponseBean<SkinDynamicTouchBean>> getSkinToken(@Query("message_version") long messageVersion);

    @GET("/v5/access/video")
    Observable<ResponseBody> getVideoAccess();

    /** The user's cloud dictionary of the given kind, as a file. */
    @GET("/v5/ciku/sync")
    Observable<ResponseBody> getCloudDict(@Query("uid") String uid, @Query("type") int type);

    /** The installed skins' and themes' ids with their versions, as a JSON array; the answer lists those with an update. */
    @FormUrlEncoded
    @POST("/v5/skin/updatecheck")
    Observable<ResponseBody> checkThemeVersions(@Field("list") String list);

    @POST("/v5/hotspots/upload")
    Observable<ResponseBody> uploadHotspots(@Body MultipartBody body);

    @GET("v5/tab_oem_noti/info")
    Observable<ResponseBean<Object>> getTabOemNoti(@Query("message_version") long messageVersion);

    @GET("v5/diy/check_exists")
    Observable<ApiResponse5<CheckUploadSkinBean>> checkSkinExists(@Query("token") String token);

    /**
     * These two calls post the same kind of prebuilt multipart body. The first goes to the v4
     * query-style route and the second to the v5 path route.
     */
    @POST("v4/?c=fb&e=an")
    Observable<ResponseBody> postFeedbackEvent(@Body MultipartBody body);

    @POST("v5/fb/an")
    Observable<ResponseBody> postFeedback(@Body MultipartBody body);

    @GET("/v5/screeneggs/relationship")
    Observable<ResponseBean<Object>> getScreenEggsRelationship(@Query("message_version") long messageVersion);

    @GET("v5/cc/info")
    Observable<ResponseBean<Object>> getCcNoti(@Query("message_version") long messageVersion);

    @GET("v5/ads/info")
    Observable<ResponseBean<Object>> getAdsNoti(@Query("message_version") long messageVersion);

    @GET("v5/aremoji/so")
    Observable<ResponseBean<Object>> getAremojiSo(@Query("message_version") long messageVersion);

    @GET("v5/activity/last_update_time")
    Observable<ResponseBean<Object>> getLastUpdateActivityTime(@Query("message_version") long messageVersion);

    @GET("/v5/screeneggs/strategy")
    Observable<ResponseBean<Object>> getScreenEggsStrategy(@Query("message_version") long messageVersion);

    @POST("v5/emojiinvert/upgrade")
    Observable<ResponseBody> upgradeEmojiInvert(@Body RequestBody body);

    /**
     * The query map stays in the URL, while the search text is sent as a single field in the form
     * body.
     */
    @FormUrlEncoded
    @POST("/v5/search/data")
    Observable<ApiResponse5<TranslateResult>> searchData(@QueryMap Map<String, String> queryMap, @Field("query") String query);

    @GET("/sapi/v1/scenespacevoice/channelsget")
    Observable<ResponseBean<SearchChannelBean>> getSearchChannels();

    @GET("v5/wordlib/gkw_std")
    Observable<ResponseBean<Object>> getGkwStd(@Query("message_version") long messageVersion);

    @GET("/v5/string_safty_replace/list")
    Observable<ResponseBean<String>> getSafeReplaceList(@Query("message_version") long messageVersion);

    @POST("/sapi/v1/vivooem/oem_d")
    Observable<ResponseBean<SkinDownloadBean>> getOemDownload(@Body RequestBody body);

    @GET("sapi/v1/imehandwritehalfscreenservice/list")
    Observable<ResponseBean<NotiComposingBean>> getHandwriteList(@Query("message_version") long messageVersion);

    /**
     * The method is a POST with no parameters, so Retrofit sends an empty body.
     */
    @POST("v5/screeneggs/upgrade")
    Observable<ResponseBody> upgradeScreenEggs();

    @GET("sapi/v1/sugapp/getconf")
    Observable<ResponseBody> getSugAppConfig();

    @GET("sapi/v1/sugapp/geticonconf")
    Observable<ResponseBody> getSugIconConfig();

    /**
     * The value travels in the form body, where the form encoder percent-escapes characters such
     * as +, / and =.
     */
    @FormUrlEncoded
    @POST("sapi/v1/sugadv/report")
    Observable<ResponseBody> reportSugAdv(@Field("data_b64") String dataBase64);

    @GET("v5/slide_noti/info")
    Observable<ResponseBean<SlideHandler.SlideOnceRequest>> getSlideNoti(@Query("message_version") long messageVersion);

    @GET("sapi/v1/server/time")
    Observable<ApiResponse5<VivoTimeBean>> getServerTime();

    @GET("/sapi/v1/vivostuck/getconf")
    Observable<ResponseBean<Object>> getVivoStuckConfig();

    /**
     * params is added first and the map's entries after it. A map key named params would therefore
     * put that name in the URL twice.
     */
    @POST("v4/?c=uwst")
    Observable<ResponseBody> reportUwsStats(@Query("params") String params, @QueryMap Map<String, String> queryMap, @Body MultipartBody body);

    @GET("sapi/v1/wordslibsconfigure/configure")
    Observable<ResponseBean<Object>> getWordsLibConfig();

    @FormUrlEncoded
    @POST("v5/position/info")
    Observable<ResponseBean<String>> getPositionInfo(@FieldMap Map<String, String> fieldMap);

    /** The scene groups: which apps belong to which input scene (AES, Base64). */
    @GET("v5/scene/group_confs")
    Observable<ResponseBean<String>> getSceneGroupConfig();

    /**
     * sf and num are Strings here, unlike the int parameters of getHotwordAds, so a null omits
     * them.
     */
    @GET("v5/fonts/list")
    Observable<ResponseBody> getFontList(@Query("sf") String sf, @Query("num") String num);

    @GET("v5/activity/whiteData")
    Observable<ResponseBean<AppRuleConfig>> getWhiteData(@Query("message_version") long messageVersion);

    /**
     * whiteVer fills the {whiteVer} segment and is percent-encoded. A null value makes Retrofit
     * throw IllegalArgumentException.
     */
    @GET("res/file/cloudinput/white/{whiteVer}")
    Observable<ResponseBody> getWhiteFile(@Path("whiteVer") String whiteVer);

    @POST
    Observable<ResponseBody> postCustomUrl(@Url String url, @Body RequestBody body);

    @GET
    @Streaming
    Observable<ResponseBody> fetchPlainUrl(@Url String url);

    /**
     * Wrapping the body in Response exposes the status code and headers, and a non-2xx reply is
     * emitted as a Response instead of failing the stream the way the body-only methods do. The
     * header map adds per-call headers, and a null key or value in it throws.
     */
    @GET
    @Streaming
    Observable<Response<ResponseBody>> fetchUrlWithHeaders(@Url String url, @HeaderMap Map<String, String> headers);

    @GET
    Observable<ResponseBody> fetchUrl(@Url String url);

    /**
     * This builds the same request as fetchUrl. Both buffer the full body before emitting it.
     */
    @GET
    Observable<ResponseBody> fetchRawResponse(@Url String url);

    /**
     * The call sends a GET, with data appended to the given URL's query. postUrlWithData builds
     * the identical request.
     */
    @GET
    Observable<ResponseBody> postUrlData(@Url String url, @Query("data") String data);

    /**
     * The call sends a GET, with the map's entries added after any query the URL already holds.
     */
    @GET
    Observable<ResponseBody> postUrlParams(@Url String url, @QueryMap Map<String, String> queryMap);

    @GET
    Observable<ResponseBody> postUrlWithData(@Url String url, @Query("data") String data);

    /**
     * The three asac calls share one path and all send act. They differ only in which int counters
     * follow it, and ints are always sent.
     */
    @GET("sw/asac.php?")
    Observable<ResponseBody> reportAsacClick(@Query("act") String act, @Query("click") int click);

    @GET("sw/asac.php?")
    Observable<ResponseBody> reportAsacDf(@Query("act") String act, @Query("df") int df);

    @GET("sw/asac.php?")
    Observable<ResponseBody> reportAsacAction(@Query("act") String act, @Query("firstpage") int firstPage, @Query("secondpage") int secondPage, @Query("next") int next, @Query("checkbox") int checkbox, @Query("toinput") int toInput, @Query("appe") int appe);

    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded;charset=utf-8")
    @POST("/oauth/2.0/access_token")
    Observable<VivoAccessToken> getVivoAccessToken(@FieldMap Map<String, String> fieldMap);

    @GET("/sapi/v1/cz5/download")
    Observable<ResponseBean<DictBean>> getDictDownload(@Query("main_ver") int mainVer, @Query("zi_cnt") int ziCount, @Query("sys_ver") int sysVer, @Query("cate_ver") int cateVer, @Query("gram_ver") int gramVer);

    @Multipart
    @POST("v5/diy/upload_custom")
    Observable<ApiResponse5<UploadSkinBean>> uploadCustomSkin(@Part("have_local_img") RequestBody haveLocalImg, @Part("contribute") RequestBody contribute, @Part("type") RequestBody type, @Part("document_diy_text") RequestBody documentDiyText, @Part("name") RequestBody name, @Part("author") RequestBody author, @Part("uid") RequestBody uid, @Part("ukey") RequestBody ukey, @Part("sign") RequestBody sign, @Part("contain_gif") RequestBody containGif, @Part MultipartBody.Part firstPart, @Part MultipartBody.Part secondPart);

    @GET("v5/skin/market?sort=recommend")
    Observable<ResponseBody> getSkinMarket(@Query("recommend_type") int recommendType);

    @GET("v5/skinV2/detail")
    Observable<ApiResponse5<SkinDetailBean>> getSkinDetail(@Query("token") String token, @Query("id") String id);

    @GET("v5/skin/items/{parameter}/detail")
    Observable<ResponseBody> getSkinItemDetail(@Path("parameter") String parameter);

    @GET("/v5/skinfont/getlist")
    Observable<ApiResponse5<ACGDownLoadBean>> getSkinFontList(@Query("type") int type);

    @FormUrlEncoded
    @POST("v5/skin/upgrade")
    Observable<ResponseBody> upgradeSkin(@Field("cks") String cks);

    @GET("v5/skin_ads/preview")
    Observable<ResponseBody> getSkinAdPreview(@Query("token") String token, @Query("adZone") int adZone);

    @GET("v5/skin_ads/previewSkinCallback")
    Observable<ResponseBody> skinAdPreviewCallback(@Query("adId") int adId);

    @Multipart
    @POST("/v5/skinV2/uploadShareImg")
    Observable<ApiResponse5<ShareImageBean>> uploadShareImage(@Part("skinType") RequestBody skinType, @Part("shareSource") RequestBody shareSource, @Part("token") RequestBody token, @Part MultipartBody.Part image);

    @GET("v5/search_ads/list")
    Observable<ResponseBody> listSearchAds();

    /**
     * The JSON Content-Type header overrides whatever media type the passed RequestBody carries.
     */
    @Headers("Content-Type:application/json")
    @POST("sapi/v1/ocr/ocrtranslateresult")
    Observable<OCRBaseBean<OcrResponse>> translateOcrResult(@Body RequestBody body);

    /**
     * from_ver and to_ver are longs, so both always appear in the URL, and the body is posted as
     * given.
     */
    @POST("v5/corpora/incre")
    Observable<ResponseBody> getCorporaIncrement(@Query("from_ver") long fromVer, @Query("to_ver") long toVer, @Body RequestBody body);

    @GET("sapi/v1/logomenu/data")
    Observable<ResponseBean<LogoMenuData>> getLogoMenuData(@Query("suvc") int suvc);

    @GET("sapi/v1/serverlog/list")
    Observable<ResponseBean<Object>> getServerLogList(@Query("message_version") long messageVersion);

    /**
     * The leading slash resolves this sapiv2 path from the host root, unlike getMapTriggerWords.
     */
    @GET("/sapiv2/hf/pub/icon/c")
    Observable<ResponseBean<CandDistributeIconList>> getIconConfig();
}
