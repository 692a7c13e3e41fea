/*
 * Adapts the config fetch to Runnable: run() calls ConfigCenterTask.getConfigFromNginx with the
 * task given at construction, on whichever thread runs it.
 */
package com.vivo.upgradelibrary.task;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class ConfigCenterRunnable implements Runnable {
    public final ConfigCenterTask task;

    public ConfigCenterRunnable(ConfigCenterTask configCenterTask) {
        this.task = configCenterTask;
        AppMethodBeat.i(107008);
        AppMethodBeat.o(107008);
    }

    @Override
    public final void run() {
        AppMethodBeat.i(107014);
        ConfigCenterTask.getConfigFromNginx(this.task);
        AppMethodBeat.o(107014);
    }
}
