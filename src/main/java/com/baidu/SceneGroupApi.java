/*
 * A Retrofit endpoint that fetches scene group data as a ResponseBean holding a String, emitted
 * through an RxJava Observable.
 */
package com.baidu;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface SceneGroupApi {
    @GET("sapi/v1/scenegroup/data")
    @Headers({"resp_is_json: 1", "nc: 1"})
    Observable<ResponseBean<String>> getSceneGroupData();
}
