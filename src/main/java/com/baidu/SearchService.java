/*
 * Retrofit declarations for the search endpoints, written as the Java form of Kotlin suspend
 * functions. The two POST calls send a request body plus an optional onlyff query value. The two
 * GET calls take only a tab query value. Every result arrives wrapped in CommonResponse.
 */
package com.baidu;

import kotlin.coroutines.Continuation;

import com.baidu.input.shopbase.repository.SearchResultRequest;
import com.baidu.input.shopbase.repository.SearchSuggestionRequest;
import com.baidu.input.shopbase.repository.model.CommonResponse;
import com.baidu.input.shopbase.repository.model.SearchHintModel;
import com.baidu.input.shopbase.repository.model.SearchRecommendModel;
import com.baidu.input.shopbase.repository.model.SearchResultModel;
import com.baidu.input.shopbase.repository.model.SearchSuggestionModel;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SearchService {


    /**
     * The trailing Continuation is the coroutine callback; the Object return value is either the
     * result or the coroutine suspension marker.
     */
    @POST("/sapi/v1/metasearch/suggest")
    public Object searchSuggestions(@Query("onlyff") Integer onlyFf, @Body SearchSuggestionRequest request, Continuation<? super CommonResponse<SearchSuggestionModel>> continuation2);

    @POST("/sapi/v1/stickershop/search")
    public Object searchResults(@Query("onlyff") Integer onlyFf, @Body SearchResultRequest searchResultRequest, Continuation<? super CommonResponse<List<SearchResultModel>>> continuation2);


    /**
     * Retrofit leaves a query parameter out of the URL when its value is null.
     */
    @GET("/sapi/v1/metasearch/hint")
    public Object fetchHints(@Query("tab") String tab, Continuation<? super CommonResponse<SearchHintModel>> continuation2);

    @GET("/sapi/v1/metasearch/keywordrecommend")
    public Object fetchRecommendations(@Query("tab") String tab, Continuation<? super CommonResponse<SearchRecommendModel>> continuation2);

}
