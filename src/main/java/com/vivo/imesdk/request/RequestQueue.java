/*
 * Accepts requests, optionally delays some, then registers each by id, starts its timeout monitor
 * and runs it on the shared executor. An NluRequest whose current frame is among the configured
 * delay frames waits as a delayed message, and a newer delayed request replaces any still waiting.
 * As listener of every request it runs, the queue removes each one from its map and stops its
 * monitor on completion; cancel and clear only flag requests, which stop at their next
 * checkContinue.
 */
package com.vivo.imesdk.request;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.vivo.imesdk.config.ConfigBean;
import com.vivo.imesdk.config.ConfigManager;
import com.vivo.imesdk.nlu.NluRequest;
import com.vivo.imesdk.util.ExecutorsUtils;
import com.vivo.imesdk.util.LogUtil;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * RequestQueue,
 * 请求队列
 */
public class RequestQueue implements Handler.Callback, IRequestListener {

    private static final String TAG = LogUtil.genTag(RequestQueue.class);

    private static final int MSG_EXECUTE = 1;

    /**
     * Created once in the static initializer and shared by every queue instance, so all their
     * delayed messages run on this one thread.
     */
    private static HandlerThread sThread;

    static {
        sThread = new HandlerThread("VRecRequestThread");
        sThread.start();
    }

    /**
     * Maps request id to running request. It is guarded by synchronizing on the map itself, since
     * caller, handler and completion threads all touch it.
     */
    private final Map<String, Request> mRequestsMap = new ArrayMap<>();
    private Handler mHandler;

    public RequestQueue() {
        mHandler = new Handler(sThread.getLooper(), this);
    }

    /**
     * 将Request放入请求队列 进行缓冲发送
     */
    public void enqueue(final Request request) {
        if (request == null) {
            return;
        }


        // Example: if the config lists frames [3, 5] with delay time 200 and this request is at
        // frame 5, delay is 200; any other frame, request type, or a missing config gives 0.
        long delay = getExecuteDelay(request);

        LogUtil.i(TAG, "execute delay = " + delay);
        if (delay == 0) {
            execute(request);
        } else {
            // clear prev
            if (mHandler.hasMessages(MSG_EXECUTE)) {
                // drop the pending request, only the new one is executed
                mHandler.removeMessages(MSG_EXECUTE);
            }
            // A delayed request is not in mRequestsMap until it executes, so cancelRequest and
            // clearRequests cannot reach it while it waits.
            doEnqueue(request, delay);
        }
    }

    private long getExecuteDelay(Request request) {
        long delay = 0;

        if (!(request instanceof NluRequest)) {
            return delay;
        }

        //当前识别的帧数
        int frames = ((NluRequest) request).getCurFrame();

        ConfigBean config = ConfigManager.getInstance().getConfig();
        if (config == null) {
            return delay;
        }

        List<Integer> optFrames = config.getDelayFrames();
        if (optFrames == null) {
            return delay;
        }

        //触发延迟策略的接口
        if (optFrames.size() != 0 && optFrames.contains(frames)) {
            //获取规定延迟
            delay = config.getDelayTime();
        }
        return delay;
    }

    /**
     * 执行请求
     * @param request
     */
    private void execute(Request request) {
        // The queue must be the listener before the request runs; otherwise onComplete would never
        // remove it from the map or stop its monitor.
        request.setListener(this);
        //键-value存入到mRequestsMap中
        synchronized (mRequestsMap) {
            mRequestsMap.put(request.getRequestId(), request);
        }
        //执行超时监听
        RequestMonitor.getInstance().startMonitor(request);

        //执行请求
        ExecutorsUtils.getExecutor().execute(request);
    }

    private void doEnqueue(Request request, long delay) {
        Message msg = mHandler.obtainMessage();
        msg.what = MSG_EXECUTE;
        msg.obj = request;
        mHandler.sendMessageDelayed(msg, delay);
    }

    @Override
    public void onStart(Request request) {
        LogUtil.i(TAG, "on request start! " + request.getRequestId());
    }

    @Override
    public void onComplete(Request request) {
        // A request with an empty id stays in the map; ids come from UUID, so this check normally
        // passes.
        String requestId = request.getRequestId();
        if (!TextUtils.isEmpty(requestId)) {
            RequestMonitor.getInstance().stopMonitor(request);
            synchronized (mRequestsMap) {
                mRequestsMap.remove(requestId);
            }
        }
    }

    /**
     * 依据requestID进行取消
     * @param requestId
     */
    public void cancelRequest(String requestId) {
        if (TextUtils.isEmpty(requestId)) {
            return;
        }
        synchronized (mRequestsMap) {
            Request request = mRequestsMap.get(requestId);
            if (request != null) {
                request.cancel();
            }
        }
    }

    /**
     * Cancels every tracked request without removing it; entries leave the map only through
     * onComplete.
     */
    public void clearRequests() {
        synchronized (mRequestsMap) {
            Iterator<String> itr = mRequestsMap.keySet().iterator();
            while (itr.hasNext()) {
                Request r = mRequestsMap.get(itr.next());
                if (r != null) {
                    r.cancel();
                }
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        Request request;
        switch (msg.what) {
            case MSG_EXECUTE:
                request = (Request) msg.obj;
                execute(request);
                break;
        }
        return false;
    }
}
