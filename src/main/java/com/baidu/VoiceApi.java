/*
 * Declares HTTP endpoints for voice features as a Retrofit interface: each method maps to one GET
 * or POST and returns an RxJava Observable of the decoded response. Long version parameters go out
 * as the message_version query parameter, uploads send multipart parts, and translation and search
 * send form-encoded fields.
 */
package com.baidu;

import com.baidu.input.network.bean.DownloadInfo;
import com.baidu.input.network.bean.TurbonetUpdateInfoBean;
import com.baidu.input.ime.voicerecognize.network.bean.VoiceLogFeedbackBean;

import java.util.List;
import java.util.Map;
import okhttp3.ResponseBody;
import okhttp3.MultipartBody;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import retrofit2.http.Multipart;
import retrofit2.http.Part;
import io.reactivex.Observable;

public interface VoiceApi {
    /**
     * Paths starting with / are resolved from the host root of Retrofit's base URL, while ones
     * without it, such as v5/scene/map_search_voice below, are resolved relative to the base URL's
     * path.
     */
    @GET("/v5/offlinevoice/turbonetDownload")
    Observable<ResponseBean<TurbonetUpdateInfoBean>> fetchTurbonetUpdateInfo(@Query("ver") int version);

    @GET("/v5/scene/address_book_voice")
    Observable<ResponseBean<String>> fetchAddressBookVoice(@Query("message_version") long messageVersion);

    /**
     * The caller builds the Part with its own name and body, while tm and sign go in the query
     * string.
     */
    @Multipart
    @POST("/v5/fileUpload/offlineVoiceLog")
    Observable<ApiResponse5<VoiceLogFeedbackBean>> uploadVoiceLog(@Query("tm") long timestamp, @Query("sign") String sign, @Part MultipartBody.Part part);

    /**
     * Returns the raw ResponseBody without conversion, so the caller reads and closes it.
     */
    @Multipart
    @POST("/v5/fb/vt")
    Observable<ResponseBody> uploadFeedbackText(@Part MultipartBody.Part part);

    @GET("/v5/offlinevoice/downloadinfo")
    Observable<ApiResponse5<DownloadInfo>> fetchDownloadInfo(@Query("filetype") String fileType);

    /**
     * Form fields are sent under these names as they stand; with no leading slash the path is
     * relative to the base URL's path.
     */
    @FormUrlEncoded
    @POST("sapi/v1/lang/trans")
    Observable<ApiResponse5<TranslateResult>> translateText(@Field("tans_from") String sourceLang, @Field("tans_to") String targetLang, @Field("enable_mutual_trans") int mutualTrans, @Field("query") String text, @Field("source") String source);

    /**
     * Entries of map become query parameters, while query goes in the form-encoded body.
     */
    @FormUrlEncoded
    @POST("/v5/search/data")
    Observable<ApiResponse5<TranslateResult>> searchData(@QueryMap Map<String, String> map, @Field("query") String query);

    @GET("v5/scene/map_search_voice")
    Observable<ResponseBean<String>> fetchMapSearchVoice(@Query("message_version") long messageVersion);

    @GET("/v5/voice/list")
    Observable<ResponseBean<String>> fetchVoiceList(@Query("message_version") long messageVersion);

    @GET("/v5/onlinevoice/folw_limit_conf")
    Observable<ResponseBean<Object>> fetchFollowLimitConf(@Query("message_version") long messageVersion);

    /**
     * The only endpoint here whose payload is decoded as a list, of InputSymbolEntry.
     */
    @GET("v5/voice/vdtlist_noti")
    Observable<ResponseBean<List<InputSymbolEntry>>> fetchVdtList(@Query("message_version") long messageVersion);

    @GET("/v5/minimalist/android")
    Observable<ResponseBean<String>> fetchMinimalistConfig(@Query("message_version") long messageVersion);

    @GET("v5/blacklist/punctuation")
    Observable<ResponseBean<Object>> fetchPunctuationBlacklist(@Query("message_version") long messageVersion);

    @GET("v5/voice/tips_noti")
    Observable<ResponseBean<Object>> fetchTipsNotice(@Query("message_version") long messageVersion);

    /** The offline voice engine's probability changes (notice probability_change_offline_info). */
    @GET("v5/voice/probability_noti")
    Observable<ResponseBean<Object>> fetchProbabilityInfo(@Query("message_version") long messageVersion);
}
