/*
 * Runnable that only queues a BackgroundInstallTask on the silent-timing executor; that task reads
 * this object's task and context, so the power check and install run on the executor, not on the
 * thread that calls run.
 */
package com.vivo.upgradelibrary.common.upgrademode.install.silenttiming;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class BackgroundSilentTiming implements Runnable {
    public final DelayedSilentTiming task;
    public final Context context;

    public BackgroundSilentTiming(DelayedSilentTiming task, Context context) {
        this.task = task;
        this.context = context;
        AppMethodBeat.i(106264);
        AppMethodBeat.o(106264);
    }

    @Override
    public final void run() {
        AppMethodBeat.i(106271);
        SilentTimingExecutor.executor.execute(new BackgroundInstallTask(this));
        AppMethodBeat.o(106271);
    }
}
