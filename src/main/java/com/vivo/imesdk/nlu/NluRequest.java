/*
 * Runs one NLU lookup asynchronously. doWork checks the caller parameters, answers from
 * CacheManager when the same text was seen before, and otherwise sends an NluHttpRequest whose
 * listener caches non-empty results. Cache hits and network results both end in onSuccess, which
 * wraps the bubbles in a 200 response and stamps each one with the request id. Failures and
 * timeouts are reported through CommonUtil's failure responses.
 */
package com.vivo.imesdk.nlu;

import com.vivo.imesdk.bean.BubbleBean;
import com.vivo.imesdk.bean.VivoRecResponse;
import com.vivo.imesdk.cache.CacheManager;
import com.vivo.imesdk.http.NetListener;
import com.vivo.imesdk.interf.VivoRecCallback;
import com.vivo.imesdk.request.AsyncRequest;
import com.vivo.imesdk.util.CommonUtil;
import com.vivo.imesdk.util.LogUtil;

import java.util.List;
import java.util.Map;

public class NluRequest extends AsyncRequest<List<BubbleBean>> {
    private String mContent;
    private int mCurFrame;
    private Map<String, String> mParams;
    private NluHttpRequest mHttpRequest;

    public NluRequest(String content, int frame, int timeout, VivoRecCallback<List<BubbleBean>> callback, Map<String, String> params) {
        super(100,callback);
        // only the last 128 characters of the input are queried
        if (content.length() > 128) {
            mContent = content.substring(content.length() - 128);
        } else {
            mContent = content;
        }
        mCurFrame = frame;
        mParams = params;
        mTimeout = timeout;
    }

    @Override
    protected void doWork() {
        // Requires a params map holding both session_id and foreground_app. Otherwise the callback
        // gets code 301, and no cache or network work happens.
        if (checkParamsIllegal()) {
            notifyCallback(CommonUtil.getCommonFailResponse(this, 301, "params illegal, client_version or session_id or app is null"));
            return;
        }
        // The cache is keyed by the truncated text, which is the same key used when a result is
        // stored.
        List<BubbleBean> cache = CacheManager.getInstance().nluQueryCache(mContent);
        if (cache != null) {
            onSuccess(cache);
            return;
        }
        LogUtil.d("do nlu request");
        if (LogUtil.isDebugLogOn()) {
            LogUtil.d(TAG, "nlu query " + mContent);
        }
        mHttpRequest = new NluHttpRequest(new NetListener<List<BubbleBean>>() {
            @Override
            public void onSuccess(List<BubbleBean> result) {
                // Null or empty results are not cached, so the next identical query goes back to
                // the server.
                if(result != null && result.size() != 0){
                    CacheManager.getInstance().cacheNlu(mContent, result);
                }
                NluRequest.this.onSuccess(result);
            }

            @Override
            public void onFailed(int code, String message) {
                // When checkContinue is false, the request ends with notifyComplete and no
                // callback result.
                if (!checkContinue()) {
                    LogUtil.i("http onFailed should not continue!");
                    notifyComplete();
                    return;
                }
                notifyCallback(CommonUtil.getCommonFailResponse(NluRequest.this, 500, "server error"));
            }
        }).content(mContent)
                .params(mParams)
                .timeout(getTimeout());
        mHttpRequest.request();
    }

    private void setRequestId(List<BubbleBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        for (BubbleBean bean : list) {
            if (bean != null) {
                bean.setRequestId(mRequestId);
            }
        }
    }

    /**
     * Shared by cache hits and network replies. When checkContinue reports false, the result is
     * dropped and only notifyComplete runs.
     */
    private void onSuccess(List<BubbleBean> result) {
        if (!checkContinue()) {
            LogUtil.i("http onSuccess should not continue!");
            notifyComplete();
            return;
        }
        VivoRecResponse<List<BubbleBean>> response = new VivoRecResponse<>();
        response.code = 200;
        response.requestId = getRequestId();
        response.apiType = getApiType();
        response.msg = "success";
        response.t = result;
        setRequestId(result);
        notifyCallback(response);
    }

    private boolean checkParamsIllegal() {
        return mParams == null || !mParams.containsKey("session_id") || !mParams.containsKey("foreground_app");
    }

    @Override
    protected void onTimeout() {
        notifyCallback(CommonUtil.getCommonFailResponse(this, 402, "request timeout"));
    }

    public int getCurFrame() {
        return mCurFrame;
    }
}
