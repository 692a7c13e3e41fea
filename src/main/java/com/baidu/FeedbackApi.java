package com.baidu;

import okhttp3.ResponseBody;
import okhttp3.MultipartBody;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Body;
import io.reactivex.Observable;

/**
 * 埋点
 *
 */
public interface FeedbackApi {
    /**
     * 实时接口post请求
     */
    @POST("/v5/fb/rt")
    Observable<ResponseBody> reportRealtime(@Body MultipartBody body,
                            @Query("log_type") int logType);

    /**
     * 状态接口post请求
     */
    @POST("/v5/fb/st")
    Observable<ResponseBody> reportStatus(@Body MultipartBody body,
                          @Query("log_type") int logType,
                          @Query("agid") String agid);

    /**
     * 资源大循环日志post请求
     */
    @POST("/v5/fb/resloop")
    Observable<ResponseBody> reportResLoop(@Body MultipartBody multiBody);
    /**
     * rtq接口post请求
     */
    @POST("/v5/fb/rtq")
    Observable<ResponseBody> reportRealtimeQuery(@Body MultipartBody multiBody);
    /**
     * strt接口post请求
     */
    @POST("/v5/fb/strt")
    Observable<ResponseBody> reportStartRealtime(@Body MultipartBody multiBody,
                                 @Query("log_type") int logType);

}
