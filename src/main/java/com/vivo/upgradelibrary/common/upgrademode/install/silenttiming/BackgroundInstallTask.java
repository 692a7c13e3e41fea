/*
 * Second stage of the delayed silent timing. It reads the DelayedSilentTiming and the Context from
 * the BackgroundSilentTiming that queued it and checks the power condition. On success it tears
 * down lifecycle listening, clears the shared silent timer and installs with mode 1; on failure it
 * only logs.
 */
package com.vivo.upgradelibrary.common.upgrademode.install.silenttiming;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridgeManager;
import com.vivo.upgradelibrary.common.modulebridge.bridge.ActivityLifecycleBridge;
import com.vivo.upgradelibrary.common.utils.BuildFlags;

public final class BackgroundInstallTask implements Runnable {
    public final BackgroundSilentTiming task;

    public BackgroundInstallTask(BackgroundSilentTiming task) {
        this.task = task;
        AppMethodBeat.i(107999);
        AppMethodBeat.o(107999);
    }

    @Override
    public final void run() {
        AppMethodBeat.i(108007);
        Logger2.log("DelayedSilentTiming", "install work");
        DelayedSilentTiming timing = this.task.task;
        Context context = this.task.context;
        if (context != null) {
            // The power check uses the installer owned by DelayedSilentTiming, so its update info
            // decides whether the condition applies.
            if (!timing.installer.checkPowerCondition(context)) {
                Logger2.log("DelayedSilentTiming", "runtime condition error , do nothing");
            } else {
                Logger2.log("DelayedSilentTiming", "direct install now and unRegisterAllSilentTiming");
                boolean flagsEnabled = BuildFlags.enabled;
                ModuleBridgeManager manager = ModuleBridge.instance;
                ActivityLifecycleBridge lifecycleBridge = manager.getLifecycleCallback();
                lifecycleBridge.release();
                // Null is passed instead of a listener, unlike the all-pages-finished tasks, which
                // pass their own timing.
                lifecycleBridge.removeAllPageFinishListener(null);
                manager.silentTimer = null;
                // Mode 1 becomes request.status and marks this delayed trigger.
                timing.installer.installWithMode(1);
            }
        }
        AppMethodBeat.o(108007);
    }
}
