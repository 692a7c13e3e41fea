/*
 * Declares Retrofit endpoints as RxJava Observables: one fetches a list of log access
 * configurations, two upload a file as a multipart part.
 */
package com.baidu;

import java.util.List;
import okhttp3.ResponseBody;
import okhttp3.MultipartBody;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Multipart;
import retrofit2.http.Part;
import io.reactivex.Observable;

public interface LogSalvageApi {
    @GET("/sapi/v1/logsalvage/accessconfig")
    Observable<ResponseBean<List<DataFeedbackConfig>>> fetchAccessConfig();

    /**
     * The config id rides in the query string beside the file part.
     */
    @Multipart
    @POST("/sapi/v1/logsalvage/uploadlog")
    Observable<ResponseBody> uploadLog(@Query("config_id") String configId, @Part MultipartBody.Part file);

    /**
     * Path and signature are query parameters.
     */
    @Multipart
    @POST("/res/file/us")
    Observable<ResponseBody> uploadResourceFile(@Query("rspath") String rsPath, @Query("rssign") String rsSign, @Part MultipartBody.Part file);

}
