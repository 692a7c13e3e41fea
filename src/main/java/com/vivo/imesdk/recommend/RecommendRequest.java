/*
 * Runs one card lookup for a chosen bubble. doWork validates the params map and the bubble, then
 * sends a RecommendHttpRequest with retries set to zero and this request's timeout. On success the
 * listener wraps the cards in a 200 response and stamps them with the request id; on failure it
 * reports a 500. When checkContinue is false, either path ends with notifyComplete and no callback
 * result.
 */
package com.vivo.imesdk.recommend;

import android.text.TextUtils;

import com.vivo.imesdk.bean.BubbleBean;
import com.vivo.imesdk.bean.CardBean;
import com.vivo.imesdk.bean.VivoRecResponse;
import com.vivo.imesdk.http.NetListener;
import com.vivo.imesdk.interf.VivoRecCallback;
import com.vivo.imesdk.request.AsyncRequest;
import com.vivo.imesdk.util.CommonUtil;
import com.vivo.imesdk.util.LogUtil;

import java.util.List;
import java.util.Map;

public class RecommendRequest extends AsyncRequest<List<CardBean>> {
    protected BubbleBean mBubbleBean;
    protected Map<String, String> mParams;
    protected RecommendHttpRequest mHttpRequest;

    public RecommendRequest(BubbleBean bubbleBean, int timeout, VivoRecCallback<List<CardBean>> callback, Map<String, String> params) {
        super(200, callback);
        mTimeout = timeout;
        mBubbleBean = bubbleBean;
        mParams = params;
        // A non-empty request_id in params replaces the inherited id, so the caller chooses the id
        // sent to the server and set on each card. Otherwise the inherited value stays.
        if (mParams != null) {
            String requestId = mParams.get("request_id");
            if (!TextUtils.isEmpty(requestId)) {
                mRequestId = requestId;
            }
        }
    }

    @Override
    protected void doWork() {
        // Requires session_id, foreground_app and foreground_frame_id in params, plus a bubble
        // with a non-null slot and a non-empty intent. Any gap yields code 301 before any network
        // call.
        if (checkParamsIllegal()) {
            notifyCallback(CommonUtil.getCommonFailResponse(this, 301, "params illegal, plz check!"));
            return;
        }
        mHttpRequest = new RecommendHttpRequest(new NetListener<List<CardBean>>() {
            @Override
            public void onSuccess(List<CardBean> result) {
                if (!checkContinue()) {
                    LogUtil.i("http onSuccess should not continue!");
                    notifyComplete();
                    return;
                }
                VivoRecResponse<List<CardBean>> response = new VivoRecResponse<>();
                response.code = 200;
                response.requestId = getRequestId();
                response.apiType = getApiType();
                response.msg = "success";
                response.t = result;
                setRequestId(result);
                notifyCallback(response);
            }

            @Override
            public void onFailed(int code, String message) {
                if (!checkContinue()) {
                    LogUtil.i("http onFailed should not continue!");
                    notifyComplete();
                    return;
                }
                notifyCallback(CommonUtil.getCommonFailResponse(RecommendRequest.this, 500, "request timeout"));
            }
        }).content(mBubbleBean)
                .params(mParams)
                .requestId(getRequestId())
                .maxRetryTimes(0)
                .timeout(getTimeout());
        mHttpRequest.request();
    }

    /**
     * Stamps each non-null card with mRequestId. A null or empty list is left alone.
     */
    private void setRequestId(List<CardBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        for (CardBean bean : list) {
            if (bean != null) {
                bean.setRequestId(mRequestId);
            }
        }
    }

    private boolean checkParamsIllegal() {
        return mParams == null || !mParams.containsKey("session_id") || !mParams.containsKey("foreground_app")
                || !mParams.containsKey("foreground_frame_id") || mBubbleBean == null || mBubbleBean.getSlot() == null || TextUtils.isEmpty(mBubbleBean.getIntent());
    }

    @Override
    protected void onTimeout() {
        // A timeout reports code 402, distinct from the 500 used in onFailed.
        notifyCallback(CommonUtil.getCommonFailResponse(this, 402, "request timeout"));
    }
}
