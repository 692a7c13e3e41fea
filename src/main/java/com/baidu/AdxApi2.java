/*
 * Retrofit endpoints returning RxJava Observables: a GET that takes one query parameter and
 * fetches an ad record, and a form-encoded POST that sends a map of fields.
 */
package com.baidu;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AdxApi2 {
    @GET("/sapiv2/lf/pub/ads/get_csj_adx")
    Observable<ApiResponse5<AdInfo>> getCsjAdx(@Query("param") String str);

    @FormUrlEncoded
    @POST("/sapiv2/lf/pub/ads/report_csj_adx")
    Observable<ApiResponse5<Object>> reportCsjAdx(@FieldMap Map<String, String> map);
}
