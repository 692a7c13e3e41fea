/*
 * Rejection policy that only logs and drops the runnable, so a rejected timing task is skipped
 * without throwing.
 */
package com.vivo.upgradelibrary.common.upgrademode.install.silenttiming;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.log.Logger2;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class SilentTimingRejectionHandler implements RejectedExecutionHandler {
    @Override
    public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {
        AppMethodBeat.i(112142);
        Logger2.log("ISilentInstallTiming", "working , cancel ");
        AppMethodBeat.o(112142);
    }
}
