package com.baidu;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;

/**
 * The symbol panel's server calls: the recommended emoticon (颜文字) groups that
 * EmoticonRecommendManager saves for the panel. The service comes from ConfigHolder.
 */
public final class SymbolApiClient {

    /**
     * The route of the emoticon recommendations.
     */
    public static final String EMOTICON_RECOMMEND_PATH = "v5/symbol/emoticon_recommend";

    /** The error code given when no answer came (no service, network failure). */
    public static final int ERROR_NO_ANSWER = -1;

    private static final SymbolApiClient INSTANCE = new SymbolApiClient();

    /** The retrofit routes. */
    interface SymbolApi {
        @GET(EMOTICON_RECOMMEND_PATH)
        Call<ApiResponse5<List<RecommendGroupBean>>> emoticonRecommend();
    }

    private SymbolApiClient() {
    }

    public static SymbolApiClient getInstance() {
        return INSTANCE;
    }

    /**
     * Fetches the recommended emoticon groups. The callback gets the whole answer on success, the
     * HTTP code and message for an error answer, or {@link #ERROR_NO_ANSWER}.
     */
    public void fetchEmoticonRecommend(RequestCallback<ApiResponse5<List<RecommendGroupBean>>> callback) {
        SymbolApi api;
        try {
            api = ConfigHolder.getServiceFactory().create(SymbolApi.class);
        } catch (IllegalStateException e) {
            callback.onFail(ERROR_NO_ANSWER, e.getMessage());
            return;
        }
        api.emoticonRecommend().enqueue(new Callback<ApiResponse5<List<RecommendGroupBean>>>() {
            @Override
            public void onResponse(Call<ApiResponse5<List<RecommendGroupBean>>> call,
                                   Response<ApiResponse5<List<RecommendGroupBean>>> response) {
                ApiResponse5<List<RecommendGroupBean>> body = response.body();
                if (response.isSuccessful() && body != null) {
                    callback.onSuc(body);
                } else {
                    callback.onFail(response.code(), response.message());
                }
            }

            @Override
            public void onFailure(Call<ApiResponse5<List<RecommendGroupBean>>> call, Throwable t) {
                callback.onFail(ERROR_NO_ANSWER, t.getMessage());
            }
        });
    }
}
