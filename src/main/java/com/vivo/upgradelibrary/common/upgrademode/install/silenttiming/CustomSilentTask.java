/*
 * Runnable for the custom silent timing. It checks the installer's power condition and, if that
 * passes, releases lifecycle listening, clears the shared silent timer and installs silently with
 * mode 3. Otherwise it logs and leaves state untouched.
 */
package com.vivo.upgradelibrary.common.upgrademode.install.silenttiming;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridgeManager;
import com.vivo.upgradelibrary.common.modulebridge.bridge.ActivityLifecycleBridge;
import com.vivo.upgradelibrary.common.utils.BuildFlags;

public final class CustomSilentTask implements Runnable {
    public final CustomSilentTiming timing;
    public final Context context;

    public CustomSilentTask(CustomSilentTiming timing, Context context) {
        this.timing = timing;
        this.context = context;
        AppMethodBeat.i(114407);
        AppMethodBeat.o(114407);
    }

    @Override
    public final void run() {
        AppMethodBeat.i(114413);
        Logger2.log("CustomSilentTime", "work start ");
        // A null context skips the check and the install.
        if (this.context != null) {
            if (!this.timing.installer.checkPowerCondition(this.context)) {
                Logger2.log("CustomSilentTime", "runtime condition error , do nothing");
            } else {
                Logger2.log("CustomSilentTime", "direct install now and unRegisterAllSilentTiming");
                boolean flagsEnabled = BuildFlags.enabled;
                ModuleBridgeManager manager = ModuleBridge.instance;
                ActivityLifecycleBridge lifecycleBridge = manager.getLifecycleCallback();
                lifecycleBridge.release();
                // Null is passed as the listener to remove, as in the delayed path.
                lifecycleBridge.removeAllPageFinishListener(null);
                manager.silentTimer = null;
                // Mode 3 becomes request.status and marks the custom trigger.
                this.timing.installer.installWithMode(3);
            }
        }
        AppMethodBeat.o(114413);
    }
}
