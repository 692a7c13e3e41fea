/*
 * Declares the Retrofit endpoints for ad work: fetching the ad strategy config, reporting a closed
 * ad, reporting svu data and requesting energy for a reward video. Each call returns an RxJava
 * Observable, so no request is made until it is subscribed.
 */
package com.baidu;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * reportCloseAd sends form fields, so Retrofit leaves a null source or string out of the body. The
 * last two calls post a JSON RequestBody that the caller builds.
 */
public interface AdApi {
  /**
   * 广告策略配置
   */
  @GET("/sapiv2/hf/pub/adv/strategyconf")
  Observable<ResponseBean<AdStrategyConfig>> fetchStrategyConfig();

  /**
   * 不喜欢广告点击上报
   */
  @FormUrlEncoded
  @POST("/sapiv2/lf/pub/ads/report_close_ad")
  Observable<ApiResponse5<Void>> reportCloseAd(
      @Field("module")
          int module,

      @Field("source")
          Integer source,

      @Field("url")
          String url,

      @Field("dest_url")
          String destUrl,

      @Field("title")
          String title,

      @Field("desc")
          String desc,

      @Field("close_reason")
          String closeReason);

  /**
   * report svu
   */
  @Headers({ "Content-Type: application/json", "Accept: application/json" })
  @POST("/sapiv2/lf/pub/adv/svu")
  Observable<ApiResponse5<Object>> reportAdSvu(@Body RequestBody svuRequest);

  /**
   * 获取能量
   */
  @Headers({ "Content-Type: application/json", "Accept: application/json" })
  @POST("/sapiv2/hf/pub/adv/getenergy")
  Observable<ApiResponse5<RewardVideoRecord>> getEnergy(@Body RequestBody request);
}
