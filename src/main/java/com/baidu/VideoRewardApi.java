/*
 * Retrofit service with RxJava results: one multipart POST that requests an incentive video for a
 * channel, and one GET of an absolute URL returning the raw body.
 */
package com.baidu;

import okhttp3.ResponseBody;
import okhttp3.MultipartBody;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Multipart;
import retrofit2.http.Part;
import retrofit2.http.Url;
import io.reactivex.Observable;

public interface VideoRewardApi {
    @POST("v5/incentive_video/get_video_v2")
    @Multipart
    Observable<ApiResponse5<SspAds>> getIncentiveVideo(@Query("video_channel") String str, @Part MultipartBody.Part part);

    @GET
    Observable<ResponseBody> fetchUrl(@Url String str);
}
