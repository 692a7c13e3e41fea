/*
 * Runnable that builds a FrameBackend for the named resource, gives it to the load-task callback,
 * and queues that callback on the animation executor. If creation returns null, nothing is queued.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ConfigLoadTask implements Runnable {
    public String name;
    public Context context;
    public FrameAnimationDrawable2.LoadTask callback;

    public ConfigLoadTask(String name, Context context, FrameAnimationDrawable2.LoadTask callback) {
        this.name = name;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        AppMethodBeat.i(101925);
        FrameBackend backend = FrameBackend.create(this.context, this.name);
        if (backend == null) {
            AppMethodBeat.o(101925);
            return;
        }
        // The backend has to be set before the callback is queued, since the callback then runs on
        // another thread.
        this.callback.setBackend(backend);
        if (backend != null) {
            ThreadPool2.animationExecutor().execute(this.callback);
        }
        AppMethodBeat.o(101925);
    }
}
