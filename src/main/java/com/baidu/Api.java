/*
 * Declares Retrofit endpoints, each returning an RxJava Observable. The template search and the
 * realtime ad request post a raw RequestBody. The non-realtime ad request is a GET whose JSON is
 * parsed into ApiResponse5<CardAdResponse>.
 */
package com.baidu;

import io.reactivex.Observable;

import okhttp3.ResponseBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface Api {
    @POST("v5/search/tpl")
    Observable<ResponseBody> searchTemplates(@Body RequestBody body);

    @POST("v5/activity/advertisementrealtime")
    Observable<ResponseBody> getRealtimeAd(@Query("app_package_name") String packageName, @Query("skin_token") String token, @Query("ctrid") int ctrid, @Body RequestBody body);

    @GET("v5/activity/advertisementnonrealtime")
    Observable<ApiResponse5<CardAdResponse>> getNonRealtimeAd(@Query("request_from") int requestFrom);
}
