package com.baidu;

import okhttp3.Call;

/**
 * A request that {@link NetCall#enqueue} has sent. Once cancelled, its callback hears nothing
 * more of it.
 */
public class NetTask {
    public volatile boolean cancelled;
    public Call call;

    public NetTask(Call call) {
        this.call = call;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /** Stops the request; a result that is still on its way is dropped. */
    public void cancel() {
        cancelled = true;
        if (call != null) {
            call.cancel();
        }
    }
}
