package com.baidu;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface UserApi {
    @GET("sapi/v1/personalcenter/getpersonalinfo")
    Call<ApiResponse5<String>> getPersonalInfo();

    /**
     * The part name carries a filename clause, so the body is sent as a file part named ukey.
     */
    @Multipart
    @POST("/v5/account/bdusschk/?")
    Call<ResponseBody> checkBduss(@Part("ukey\";filename=\"ukey\"") RequestBody requestBody);
}
