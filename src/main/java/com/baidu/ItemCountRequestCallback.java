/*
 * Receives a request result, reports it to an optional ResultHost.Callback, and then on both
 * success and failure resets the owner's timestamp to -1 and its running flag to false.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.json.JSONArray;

public class ItemCountRequestCallback implements RequestCallback {

    public final ResultHost owner;
    public final ResultHost.Callback callback;
    public final JSONArray items;

    public ItemCountRequestCallback(ResultHost owner, ResultHost.Callback callback, JSONArray items) {
        this.owner = owner;
        this.callback = callback;
        this.items = items;
    }

    @Override
    public void onFail(int code, String message) {
        AppMethodBeat.i(36789);
        if (callback != null) {
            // Both branches forward the code and message unchanged.
            if (code == 10000) {
                callback.onFailed(10000, message);
            } else {
                callback.onFailed(code, message);
            }
        }

        ResultHost.setTimestamp(owner, -1L);
        ResultHost.setRunning(owner, false);
        AppMethodBeat.o(36789);
    }

    public void handleSuccess(Boolean res) {
        AppMethodBeat.i(36794);
        if (callback != null) {
            // Reports the number of items given at construction, not the result value, so items
            // must be non-null.
            callback.onSuccess(items.length());
        }

        ResultHost.setTimestamp(owner, -1L);
        ResultHost.setRunning(owner, false);
        AppMethodBeat.o(36794);
    }

    @Override
    public void onSuc(Object res) {
        AppMethodBeat.i(36796);
        // A result that is not a Boolean throws ClassCastException here, before the owner's state
        // is reset.
        handleSuccess((Boolean) res);
        AppMethodBeat.o(36796);
    }
}
