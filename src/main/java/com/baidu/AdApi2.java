/*
 * Retrofit service declaring two ad endpoints, one returning an RxJava stream and one written as a
 * Kotlin coroutine call.
 */
package com.baidu;

import com.baidu.input.shop.repository.ad.AdModel;
import com.baidu.input.shopbase.repository.model.CommonResponse;
import okhttp3.ResponseBody;
import okhttp3.MultipartBody;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Multipart;
import retrofit2.http.Part;
import io.reactivex.Observable;

public interface AdApi2 {
    /**
     * Multipart POST whose raw, unparsed response body arrives through the Observable.
     */
    @Multipart
    @POST("v5/start_screen_ads/list_v2")
    Observable<ResponseBody> fetchStartScreenAds(@Part MultipartBody.Part part);

    /**
     * The result comes back through the Continuation, and the Object return can signal that the
     * call suspended.
     */
    @GET("/v5/solid-window-ads/content")
    Object fetchSolidWindowAd(@Query("mark") String str, kotlin.coroutines.Continuation<? super CommonResponse<AdModel>> continuation);
}
