/*
 * Wraps one FileCache write as a Runnable so that it can be queued. run passes the stored payload
 * and callback to target.write and does nothing when target is null.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ListenerDispatchTask implements Runnable {

    public FileCache target;

    public ClickPayload payload;

    public FileCache.Callback2 listener;

    public ListenerDispatchTask(FileCache target, ClickPayload payload, FileCache.Callback2 listener) {
        this.payload = payload;
        this.target = target;
        this.listener = listener;
    }

    @Override
    public void run() {
        AppMethodBeat.i(40447);
        if (target != null)
            target.write(payload, listener);
        AppMethodBeat.o(40447);
    }
}
