/*
 * Stops requests with bit 16 set in the BaseRequest2.sFlagLocal flags when PatchManager reports no
 * V3 or V4 patcher; every other request passes with true.
 */
package com.vivo.upgradelibrary.common.upgraderequest.app.chain;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.network.BaseRequest2;
import com.vivo.upgradelibrary.common.patch.PatchManager;
import com.vivo.upgradelibrary.common.upgraderequest.ChainRequestThread;
import com.vivo.upgradelibrary.upmode.appdialog.AppUpdateInfo;

public final class CheckLightUpgradeEnvChain implements UpgradeChain {

    private static final String TAG = "CheckLightUpgradeEnvChain";

    @Override
    public final boolean handle(AppUpdateInfo updateInfo, ChainRequestThread requestThread) {
        AppMethodBeat.i(109684);
        if ((BaseRequest2.sFlagLocal.get().intValue() & 16) == 16) {
            if (!PatchManager.instance.hasV3OrV4Patcher()) {
                Logger2.warn(TAG, "current patch version don't support LightUpgrade");
                AppMethodBeat.o(109684);
                // This abort only logs a warning and does not call the request thread, so the
                // caller gets no result from this step.
                return false;
            }
        }
        AppMethodBeat.o(109684);
        return true;
    }
}
