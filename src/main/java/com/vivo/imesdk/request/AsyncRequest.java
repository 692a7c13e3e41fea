/*
 * Adds a typed callback to a Request: a subclass's doWork hands its result to notifyCallback,
 * which marks the request complete and delivers the response on the main thread, unless it was
 * cancelled or already finished, for example by a timeout.
 */
package com.vivo.imesdk.request;

import com.vivo.imesdk.bean.VivoRecResponse;
import com.vivo.imesdk.interf.VivoRecCallback;
import com.vivo.imesdk.util.ExecutorsUtils;
import com.vivo.imesdk.util.LogUtil;

/**
 * AsyncRequest
 * 异步请求
 * @param <T>
 */
public abstract class AsyncRequest<T> extends Request {

    protected VivoRecCallback<T> mCallback;

    public AsyncRequest(int type, VivoRecCallback<T> callback) {
        super(type);
        mCallback = callback;
    }

    /**
     * The check runs before posting and again on the main thread, because a cancel or timeout can
     * land in between. Completion is marked before onResponse runs.
     */
    protected void notifyCallback(final VivoRecResponse<T> response) {
        if (!checkContinue()) {
            LogUtil.i("notifyCallback should not continue!");
            notifyComplete();
            return;
        }
        ExecutorsUtils.runInMainThread(new Runnable() {
            @Override
            public void run() {
                if (!checkContinue()) {
                    LogUtil.i("notifyCallback should not continue!");
                    notifyComplete();
                    return;
                }
                LogUtil.i("notifyCallback " + getApiType() + ", " + getRequestId());
                notifyComplete();
                mCallback.onResponse(response);
            }
        });
    }
}
