/*
 * Declares a Retrofit GET call to a relative path that, through the Kotlin continuation parameter,
 * suspends until a CommonResponse wrapping VideoAdFuncRemoteData arrives.
 */
package com.baidu;

import kotlin.coroutines.Continuation;
import retrofit2.http.GET;

import com.baidu.input.shopbase.repository.ad.model.VideoAdFuncRemoteData;
import com.baidu.input.shopbase.repository.model.CommonResponse;

public interface VideoAdFuncApi {
    @GET("sapiv2/hf/pub/advfunction")
    Object fetchAdFunction(Continuation<? super CommonResponse<VideoAdFuncRemoteData>> continuation2);
}
