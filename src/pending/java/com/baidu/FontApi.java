package com.baidu;

import com.baidu.input.shopbase.repository.font.model.FontDetailModel;
import com.baidu.input.shopbase.repository.font.model.FontRecommendResourceModel;
import com.baidu.input.shopbase.repository.font.model.FontTagSearchModel;
import com.baidu.input.shopbase.repository.model.CommonResponse;

import java.util.List;
import okhttp3.ResponseBody;

/**
 * Each call returns Object and takes a Continuation2 as its last argument. Paths come from
 * MethodLabel and query names from QueryParam.
 */
public interface FontApi {
    @MethodLabel("/sapi/v1/font/listbytag")
    Object getFontsByTag(@QueryParam("tag_id") int i, @QueryParam("page_num") int i2, Continuation2<? super CommonResponse<FontTagSearchModel>> continuation2);

    @MethodLabel("/sapi/v1/font/detail")
    Object getFontDetail(@QueryParam("client_keyboard_type") int i, @QueryParam("token") String str, Continuation2<? super CommonResponse<FontDetailModel>> continuation2);

    /**
     * is_add is sent as a String, not a boolean.
     */
    @MethodLabel("/sapi/v1/font/givelike")
    Object likeFont(@QueryParam("is_add") String str, @QueryParam("token") String str2, Continuation2<? super CommonResponse<Object>> continuation2);

    /**
     * onlyff is boxed, so null is allowed.
     */
    @MethodLabel("/sapi/v1/font/detailrecommend")
    Object getRecommendedFonts(@QueryParam("token") String str, @QueryParam("current_skin_token") String str2, @QueryParam("current_font_token") String str3, @QueryParam("onlyff") Integer num, Continuation2<? super CommonResponse<List<FontRecommendResourceModel>>> continuation2);

    /**
     * Unlike the others, MethodLabel here has no path.
     */
    @MethodLabel
    @Headers3
    Object downloadFile(@ParameterAnnotation2 String str, Continuation2<? super ResponseBody> continuation2);
}
