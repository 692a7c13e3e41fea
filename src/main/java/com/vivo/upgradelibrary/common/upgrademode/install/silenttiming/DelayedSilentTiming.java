/*
 * Delayed silent timing: it holds a delay value, a main-looper Handler and a SilentInstall, and
 * BackgroundInstallTask reaches that installer through BackgroundSilentTiming.
 */
package com.vivo.upgradelibrary.common.upgrademode.install.silenttiming;

import android.os.Handler;
import android.os.Looper;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.upmode.appdialog.AppUpdateInfo;

public final class DelayedSilentTiming implements SilentTimingExecutor {
    public final Handler handler;
    public final SilentInstall installer;
    public final long delay;

    public DelayedSilentTiming(AppUpdateInfo info, long delay) {
        AppMethodBeat.i(113152);
        // The handler is bound to the main looper, so anything posted to it runs on the main
        // thread whichever thread built this object.
        this.handler = new Handler(Looper.getMainLooper());
        this.installer = new SilentInstall(info);
        this.delay = delay;
        AppMethodBeat.o(113152);
    }
}
