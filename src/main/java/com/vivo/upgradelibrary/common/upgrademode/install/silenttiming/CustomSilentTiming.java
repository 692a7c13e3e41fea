/*
 * Holds the SilentInstall that CustomSilentTask uses for its power check and its mode-3 install.
 */
package com.vivo.upgradelibrary.common.upgrademode.install.silenttiming;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.upmode.appdialog.AppUpdateInfo;

public final class CustomSilentTiming implements SilentTimingExecutor {
    public final SilentInstall installer;

    public CustomSilentTiming(AppUpdateInfo info) {
        AppMethodBeat.i(102127);
        this.installer = new SilentInstall(info);
        AppMethodBeat.o(102127);
    }
}
