/*
 * Retrofit GET of /v5/notiv3/info that sends the given map as query parameters and emits the raw
 * response body.
 */
package com.baidu;

import io.reactivex.Observable;
import okhttp3.ResponseBody;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface NotificationApi {

    @MethodAnnotation
    @GET("/v5/notiv3/info")
    Observable<ResponseBody> fetchNotificationInfo(@QueryMap Map<String, String> params);
}
