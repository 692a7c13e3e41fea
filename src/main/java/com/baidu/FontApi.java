package com.baidu;

import com.baidu.input.shopbase.repository.font.model.FontDetailModel;
import com.baidu.input.shopbase.repository.font.model.FontRecommendResourceModel;
import com.baidu.input.shopbase.repository.font.model.FontTagSearchModel;
import com.baidu.input.shopbase.repository.model.CommonResponse;

import java.util.List;

import kotlin.coroutines.Continuation;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Each call returns Object and takes a Continuation as its last argument. Paths come from
 * GET and query names from Query.
 */
public interface FontApi {
    @GET("/sapi/v1/font/listbytag")
    Object getFontsByTag(@Query("tag_id") int i, @Query("page_num") int i2, Continuation<? super CommonResponse<FontTagSearchModel>> continuation2);

    @GET("/sapi/v1/font/detail")
    Object getFontDetail(@Query("client_keyboard_type") int i, @Query("token") String str, Continuation<? super CommonResponse<FontDetailModel>> continuation2);

    /**
     * is_add is sent as a String, not a boolean.
     */
    @GET("/sapi/v1/font/givelike")
    Object likeFont(@Query("is_add") String str, @Query("token") String str2, Continuation<? super CommonResponse<Object>> continuation2);

    /**
     * onlyff is boxed, so null is allowed.
     */
    @GET("/sapi/v1/font/detailrecommend")
    Object getRecommendedFonts(@Query("token") String str, @Query("current_skin_token") String str2, @Query("current_font_token") String str3, @Query("onlyff") Integer num, Continuation<? super CommonResponse<List<FontRecommendResourceModel>>> continuation2);

    /**
     * Unlike the others, GET here has no path: the file's whole link is the argument.
     */
    @GET
    @Streaming
    Object downloadFile(@Url String str, Continuation<? super ResponseBody> continuation2);
}
