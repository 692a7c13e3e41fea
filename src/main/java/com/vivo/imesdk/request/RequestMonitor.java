/*
 * Singleton that owns one background HandlerThread and turns each request's timeout into a delayed
 * message; when the message fires, a request that is not cancelled gets notifyTimeout. The queue
 * starts monitoring when it runs a request and stops it on completion, removing the message keyed
 * by that request object.
 */
package com.vivo.imesdk.request;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.vivo.imesdk.util.LogUtil;

/**
 * RequestMonitor，
 * 监听请求是否超时
 */
public class RequestMonitor implements Handler.Callback {
    private static final String TAG = LogUtil.genTag(RequestMonitor.class);

    private static final int MSG_TIMEOUT = 1;

    private Handler mHandler;

    private HandlerThread mThread;

    private RequestMonitor() {
        mThread = new HandlerThread("RequestMonitorThread");
        mThread.start();
        mHandler = new Handler(mThread.getLooper(), this);
    }

    static class Holder {
        /**
         * Created on the first getInstance call through the holder class, which also starts the
         * thread.
         */
        private static RequestMonitor INSTANCE = new RequestMonitor();

        private Holder() {
        }
    }

    public static RequestMonitor getInstance() {
        return Holder.INSTANCE;
    }

    public void init() {

    }

    public void deinit() {

    }

    void startMonitor(Request request) {
        Message msg = mHandler.obtainMessage();
        msg.what = MSG_TIMEOUT;
        msg.obj = request;
        // start monitor with timeout delay
        mHandler.sendMessageDelayed(msg, request.getTimeout());
    }

    void stopMonitor(Request request) {
        // Removes only messages whose obj is this request, so other requests' timeouts stay
        // queued.
        mHandler.removeMessages(MSG_TIMEOUT, request);
    }

    @Override
    public boolean handleMessage(Message msg) {
        Request request;
        switch (msg.what) {
            case MSG_TIMEOUT:
                request = (Request) msg.obj;
                if (!request.isCancel()) {
                    request.notifyTimeout();
                }
                break;

            default:
                LogUtil.w(TAG, "handle msg, no impl " + msg);
        }
        return false;
    }

}
