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

public interface SearchService {


    @PostEndpoint("/sapi/v1/metasearch/suggest")
    public Object searchSuggestions(@QueryField("onlyff") Integer onlyFf, @ParamQualifier() SearchSuggestionRequest request, Continuation<? super CommonResponse<SearchSuggestionModel>> continuation2);

    @PostEndpoint("/sapi/v1/stickershop/search")
    public Object searchResults(@QueryField("onlyff") Integer onlyFf, @ParamQualifier() SearchResultRequest searchResultRequest, Continuation<? super CommonResponse<List<SearchResultModel>>> continuation2);


    @GetEndpoint("/sapi/v1/metasearch/hint")
    public Object fetchHints(@QueryField("tab") String tab, Continuation<? super CommonResponse<SearchHintModel>> continuation2);

    @GetEndpoint("/sapi/v1/metasearch/keywordrecommend")
    public Object fetchRecommendations(@QueryField("tab") String tab, Continuation<? super CommonResponse<SearchRecommendModel>> continuation2);

}
