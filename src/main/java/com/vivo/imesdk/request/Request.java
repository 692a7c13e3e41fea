/*
 * Base for units of work run on an executor: run records the start time, tells the listener, then
 * calls doWork unless the request is cancelled or already finished. Completion is guarded by mLock
 * and mFinish, so notifyComplete takes effect once whether it is reached from the result path, a
 * timeout or a failed continue check; later calls only log. Subclasses supply doWork and
 * onTimeout.
 */
package com.vivo.imesdk.request;

import android.os.SystemClock;

import com.vivo.imesdk.util.LogUtil;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Request
 * 抽象的同步/异步请求
 */
public abstract class Request implements Runnable {
    protected static final String TAG = LogUtil.genTag(Request.class);

    protected final Object mLock = new Object();

    protected int mApiType;

    protected String mRequestId;

    protected IRequestListener mListener;

    protected int mTimeout;

    protected boolean mCancel;

    protected long mCreateTime;//请求创建时间

    protected long mStartTime; //请求开始执行时间

    /**
     * Set once under mLock; checkContinue reads it to stop further work after completion.
     */
    protected AtomicBoolean mFinish;//请求是否结束

    public Request(int type) {
        mRequestId = UUID.randomUUID().toString();
        mCancel = false;
        mCreateTime = SystemClock.elapsedRealtime();
        mFinish = new AtomicBoolean(false);

        mApiType = type;
    }

    public String getRequestId() {
        return mRequestId;
    }

    public IRequestListener getListener() {
        return mListener;
    }

    public void setListener(IRequestListener listener) {
        mListener = listener;
    }

    public void cancel() {
        mCancel = true;
    }

    public boolean isCancel() {
        return mCancel;
    }

    public int getTimeout() {
        return mTimeout;
    }

    public void setTimeout(int timeout) {
        mTimeout = timeout;
    }

    public int getApiType() {
        return mApiType;
    }

    public void setApiType(int apiType) {
        mApiType = apiType;
    }

    /**
     * Exceptions from doWork are only logged, so a failing request is not completed here; it
     * reaches notifyComplete through its own code or its timeout.
     */
    @Override
    public void run() {
        mStartTime = SystemClock.elapsedRealtime();
        if (mListener != null) {
            mListener.onStart(this);
        }
        if (!checkContinue()) {
            notifyComplete();
            return;
        }
        try {
            doWork();//具体执行工作
        } catch (Exception e) {
            LogUtil.e("request running unexpected error " , e);
        }
    }

    protected abstract void doWork();

    /**
     * Returns true only when the request is neither cancelled nor finished; the finish flag is
     * read under mLock so it agrees with notifyComplete.
     */
    protected boolean checkContinue() {
        boolean flag = false;
        if (!mCancel) {
            synchronized (mLock) {
                if (!mFinish.get()) {
                    flag = true;
                }
            }
        }
        return flag;
    }

    /**
     * Both times come from elapsedRealtime. Whole time counts from construction and run time from
     * run: created at 1000, started at 1200 and finished at 1500 logs 500ms and 300ms.
     */
    protected void notifyComplete() {
        synchronized (mLock) {
            if (mFinish.get()) {
                LogUtil.i(TAG, "already notify complete");
                return;
            }
            mFinish.set(true);
            long now = SystemClock.elapsedRealtime();
            LogUtil.i(TAG, "whole time = " + (now - mCreateTime) + "ms, run time = " + (now - mStartTime) + "ms");
        }
        if (mListener != null) {
            mListener.onComplete(this);
        }
    }

    /**
     * Called from the monitor thread. onTimeout runs only for a live request, and either way the
     * request is then completed so its listener can drop it.
     */
    protected void notifyTimeout() {
        LogUtil.i(mApiType + " onTimeout");
        if (!checkContinue()) {
            LogUtil.i(mApiType + " is cancel or finish, should not continue!");
            notifyComplete();
            return;
        }
        onTimeout();
        notifyComplete();
    }

    protected abstract void onTimeout();
}
