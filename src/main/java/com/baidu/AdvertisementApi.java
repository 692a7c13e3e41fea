package com.baidu;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The ad server's routes that {@link ApiClient2} runs: the card ads of one ad type, a form post
 * (the template query) and a JSON post of the client info and show info to a path the caller
 * names. Made by {@link ConfigHolder}'s Retrofit (RxJava 2 call adapter, gson).
 */
public interface AdvertisementApi {

    /**
     * The route of the card ads of one ad type.
     */
    String CARD_AD_PATH = "v5/ad/card";

    /**
     * The route of the form post (the template query).
     */
    String FORM_PATH = "v5/ad/form";

    /** The query parameter that carries the ad type. */
    String AD_TYPE_PARAM = "ad_type";

    /** The query parameter that carries the query. */
    String QUERY_PARAM = "query";

    /** The card ads of the given ad type. */
    @GET(CARD_AD_PATH)
    Observable<ApiResponse5<CardAdResponse>> fetchCardAd(@Query(AD_TYPE_PARAM) int adType);

    /** Posts the (encrypted) form body; the answer is the raw body. */
    @POST(FORM_PATH)
    Observable<ResponseBody> postForm(@Body RequestBody body);

    /** Posts the JSON body to the given path (relative to the base address). */
    @POST
    Observable<ResponseBody> postJson(@Url String path, @Query(QUERY_PARAM) String query,
            @Query(AD_TYPE_PARAM) int adType, @Body RequestBody body);
}
