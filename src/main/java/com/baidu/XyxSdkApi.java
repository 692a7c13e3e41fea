/*
 * Retrofit declarations of two POST endpoints. Each takes a raw request body plus headers from the
 * caller and emits the parsed token or game response as an RxJava Observable.
 */
package com.baidu;

import java.util.Map;
import okhttp3.RequestBody;
import retrofit2.http.POST;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import io.reactivex.Observable;

public interface XyxSdkApi {
    @POST("xyx_sdk/gw/get_token")
    Observable<LoginInfoBean> getToken(@Body RequestBody requestBody, @HeaderMap Map<String, String> headers);

    @POST("xyx_sdk/gw/get_game")
    Observable<GameConfigResponse> getGame(@Body RequestBody requestBody, @HeaderMap Map<String, String> headers);
}
