package com.baidu;

import okhttp3.RequestBody;

public interface UserApi {
    @GET("sapi/v1/personalcenter/getpersonalinfo")
    Call<ApiResponse<String>> getPersonalInfo();

    /**
     * The part name carries a filename clause, so the body is sent as a file part named ukey.
     */
    @Multipart
    @POST("/v5/account/bdusschk/?")
    Call<ResponseBody> checkBduss(@Part("ukey\";filename=\"ukey\"") RequestBody requestBody);
}
