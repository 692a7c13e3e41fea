/*
 * A Runnable that fetches the frame observer for one frame index from the backend, attaches it to
 * the frame task and then submits that task to a shared executor. A Throwable in any step is
 * logged under the tag "webp", and the steps after it are skipped.
 */
package com.baidu;

import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.facebook.common.logging.FLog;

public class WebpDecodeTask implements Runnable {
    public FrameAnimationDrawable2.FrameTask task;
    public int frameIndex;
    public FrameBackend backend;

    public WebpDecodeTask(FrameBackend backend, int frameIndex, FrameAnimationDrawable2.FrameTask task) {
        this.frameIndex = frameIndex;
        this.backend = backend;
        this.task = task;
    }

    public final void postCallback() {
        AppMethodBeat.i(26850);
        ThreadPools.getExecutor().execute(task);
        AppMethodBeat.o(26850);
    }

    @Override
    public void run() {
        AppMethodBeat.i(26846);
        try {
            FrameObserver observer = backend.getFrameObserver(frameIndex);
            task.setFrameObserver(observer);
            postCallback();
        } catch (Throwable e) {
            FLog.e("webp", Log.getStackTraceString(e));
        }
        AppMethodBeat.o(26846);
    }
}
