/*
 * Silent-install timing tied to the all-pages-finished event. It owns a SilentInstall built from
 * the update info, and onAllPageFinish queues an AllPageFinishTask so the power check and the
 * install run on the silent-timing executor rather than on the notifying thread.
 */
package com.vivo.upgradelibrary.common.upgrademode.install.silenttiming;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.bridge.AllPageFinishListener;
import com.vivo.upgradelibrary.upmode.appdialog.AppUpdateInfo;

public final class AllPageFinishTiming implements SilentTimingExecutor, AllPageFinishListener {
    public final SilentInstall installer;

    public AllPageFinishTiming(AppUpdateInfo info) {
        AppMethodBeat.i(110627);
        this.installer = new SilentInstall(info);
        AppMethodBeat.o(110627);
    }

    @Override
    public final void onAllPageFinish(Context context) {
        AppMethodBeat.i(110630);
        Logger2.log("AllPageFinishSilentTime", "onAllPageFinish work start ");
        // The task reads this object's installer and unregisters this object as a listener, so it
        // must not be shared across timings.
        SilentTimingExecutor.executor.execute(new AllPageFinishTask(this, context));
        AppMethodBeat.o(110630);
    }
}
