/*
 * Runnable for the all-pages-finished trigger, with the same steps as AllPageFinishTask plus an
 * extra start log. It checks the installer's power condition and, if that passes, releases
 * lifecycle listening, removes its timing's listener, clears the shared silent timer and installs
 * silently with mode 2. Otherwise it logs and leaves everything registered.
 */
package com.vivo.upgradelibrary.common.upgrademode.install.silenttiming;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridgeManager;
import com.vivo.upgradelibrary.common.modulebridge.bridge.ActivityLifecycleBridge;
import com.vivo.upgradelibrary.common.utils.BuildFlags;

public final class AllPageFinishWork implements Runnable {
    public final AllPageFinishTiming timing;
    public final Context context;

    public AllPageFinishWork(AllPageFinishTiming timing, Context context) {
        this.timing = timing;
        this.context = context;
        AppMethodBeat.i(113579);
        AppMethodBeat.o(113579);
    }

    @Override
    public final void run() {
        AppMethodBeat.i(113586);
        Logger2.log("AllPageFinishSilentTime", "AllPageFinish , work start ");
        // With a null context nothing beyond the start log happens.
        if (this.context != null) {
            if (!this.timing.installer.checkPowerCondition(this.context)) {
                Logger2.log("AllPageFinishSilentTime", "runtime condition error , do nothing");
            } else {
                Logger2.log("AllPageFinishSilentTime", "direct install now and unRegisterAllSilentTiming");
                boolean flagsEnabled = BuildFlags.enabled;
                ModuleBridgeManager manager = ModuleBridge.instance;
                ActivityLifecycleBridge lifecycleBridge = manager.getLifecycleCallback();
                lifecycleBridge.release();
                lifecycleBridge.removeAllPageFinishListener(this.timing);
                manager.silentTimer = null;
                // installWithMode stores 2 as request.status, the same value AllPageFinishTask
                // uses for this trigger.
                this.timing.installer.installWithMode(2);
            }
        }
        AppMethodBeat.o(113586);
    }
}
