/*
 * Forwards the outcome of a ResponseCallback2 to a LoadCallback. A success result is cast to
 * ResponseBody and ends in onSuccess, and a failure ends in onFailure with its code and message
 * dropped.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import okhttp3.ResponseBody;

public class ResultCallbackAdapter implements ResponseCallback2 {
    public final LoadCallback callback;

    /**
     * The lifecycle owner is accepted but never stored or used here.
     */
    public ResultCallbackAdapter(ImeApplicationLifecycleOwner imeApplicationLifecycleOwner, LoadCallback loadCallback) {
        this.callback = loadCallback;
    }

    public void notifySuccess(ResponseBody responseBody) {
        AppMethodBeat.i(136550);
        this.callback.onSuccess();
        AppMethodBeat.o(136550);
    }

    @Override
    public void onFail(int code, String message) {
        AppMethodBeat.i(136547);
        this.callback.onFailure();
        AppMethodBeat.o(136547);
    }

    @Override
    public void onSuc(Object result) {
        AppMethodBeat.i(136552);
        // A non-null result that is not a ResponseBody throws ClassCastException here, and
        // notifySuccess never reads the body.
        notifySuccess((ResponseBody) result);
        AppMethodBeat.o(136552);
    }
}
