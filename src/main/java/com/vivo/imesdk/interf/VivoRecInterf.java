package com.vivo.imesdk.interf;

import android.content.Context;
import androidx.annotation.Keep;

import com.vivo.imesdk.bean.BubbleBean;
import com.vivo.imesdk.bean.CardBean;
import com.vivo.imesdk.exception.ImeSdkException;

import java.util.List;
import java.util.Map;

/**
 * The SDK entry point for recommendation and NLU requests.
 */
@Keep
public interface VivoRecInterf {

    /**
     * Takes the caller's app id. Failure is reported by throwing ImeSdkException.
     */
    void init(Context context, String appId) throws ImeSdkException;

    /**
     * Requests recommend results for a bubble.
     * {@link #cancelRequest(String)} and {@link #clearRequests()} can cancel pending requests.
     *
     * @param bubble         It is a request carried in bubble.
     * @param apiType        Use {@link RecommendConstant.ApiType#RECOMMEND}
     * @param callback       Callback to client, it will be called if some results returned
     * @param requestParams  A map carried request params, such as  uuid {@link RecommendConstant.RequestParams#REQUEST_ID}
     */
    String recommend(BubbleBean bubble, int apiType, VivoRecCallback<List<CardBean>> callback,
            Map<String, String> requestParams);

    /**
     * Requests nlu results for a query.
     * {@link #cancelRequest(String)} and {@link #clearRequests()} can cancel pending requests.
     *
     * @param query          When bubble is needed (generate from selected text),
     *                       or it is typed from Ime.
     * @param apiType        Use {@link RecommendConstant.ApiType#NLU_QUERY}
     * @param slot           Session slot
     * @param callback       Callback to client, it will be called if some results returned
     * @param requestParams  A map carried request params, such as  uuid {@link RecommendConstant.RequestParams#REQUEST_ID}
     */
    String nluQuery(String query, int apiType, int slot, VivoRecCallback<List<BubbleBean>> callback,
            Map<String, String> requestParams);

    /**
     * @param args one of the {@link RecommendConstant.RequestParams} values of the request to cancel
     */
    void cancelRequest(String args);

    /**
     * Cancels every pending request. cancelRequest drops only the one matching a request param
     * value.
     */
    void clearRequests();

    /**
     * Takes a Context, like init.
     */
    void destroy(Context context);

    int getMaxBubbleRemoveTimes();

    /**
     * Get latest white list.
     */
    List<String> getWhiteList();
}
