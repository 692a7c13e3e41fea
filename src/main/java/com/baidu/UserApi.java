package com.baidu;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The account endpoints, made by {@link ConfigHolder}'s Retrofit (RxJava 2 call adapter) and
 * wrapped into {@link ApiCall}s by ApiRequests.
 */
public interface UserApi {
    @GET("sapi/v1/personalcenter/getpersonalinfo")
    Observable<ApiResponse5<String>> getPersonalInfo();

    /** The account's personal information and how each item is used, for the privacy centre. */
    @GET("sapi/v1/personalcenter/getprivacyinfo")
    Observable<ApiResponse5<PrivacyAccountInfoModel>> getPrivacyAccountInfo();

    /**
     * The part name carries a filename clause, so the body is sent as a file part named ukey.
     */
    @Multipart
    @POST("/v5/account/bdusschk/?")
    Observable<ResponseBody> checkBduss(@Part("ukey\";filename=\"ukey\"") RequestBody requestBody);
}
