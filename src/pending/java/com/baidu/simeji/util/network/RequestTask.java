/*
 * Performs one blocking fetch of a URL on whatever thread runs it, then hands the result to a
 * callback on the main thread. run converts the response through ServerJsonConverter and
 * HttpFetcher. It then posts a runnable to a shared main-looper Handler that calls
 * requestFail(null) for a null or empty string and requestSuccess otherwise.
 */
package com.baidu.simeji.util.network;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.simeji.common.data.impl.fetchers.HttpFetcher;
import com.baidu.simeji.common.data.impl.fetchers.ServerJsonConverter;
import com.baidu.simeji.widget.BaseRunnable;

public class RequestTask extends BaseRunnable {

    public INetworkRequestCallBack mCallBack;
    public String url;

    /**
     * One Handler for all instances, bound to the main looper at class load, so callbacks run on
     * the UI thread.
     */
    public static final Handler mHandler;

    static {
        AppMethodBeat.i(48980);
        mHandler = new Handler(Looper.getMainLooper());
        AppMethodBeat.o(48980);
    }

    public RequestTask(String url, INetworkRequestCallBack callBack) {
        this.url = url;
        this.mCallBack = callBack;
    }

    @Override
    public void run() {
        AppMethodBeat.i(48974);
        // Blocks until the fetch ends; the result is cast to String, so a non-null result of any
        // other type throws here before any callback is posted.
        String data = (String) new ServerJsonConverter(new HttpFetcher(url)).fetch();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(53515);
                if (TextUtils.isEmpty(data)) {
                    mCallBack.requestFail(null);
                } else {
                    mCallBack.requestSuccess(data);
                }
                AppMethodBeat.o(53515);
            }
        });
        AppMethodBeat.o(48974);
    }
}
