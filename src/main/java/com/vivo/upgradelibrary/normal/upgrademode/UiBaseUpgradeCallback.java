/*
 * Routes a permission result back into UiBaseUpgrade: on success it resumes the upgrade with the
 * owner and flag captured at construction, and on failure it does nothing at all.
 */
package com.vivo.upgradelibrary.normal.upgrademode;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.modulebridge.bridge.PermissionResultListener;

public final class UiBaseUpgradeCallback implements PermissionResultListener {

    public final UiBaseUpgrade owner;

    public final boolean flag;

    public UiBaseUpgradeCallback(UiBaseUpgrade upgrade, boolean flag) {
        this.owner = upgrade;
        this.flag = flag;
        AppMethodBeat.i(105584);
        AppMethodBeat.o(105584);
    }

    public final void onCallback(boolean success) {
        AppMethodBeat.i(105591);
        if (success) {
            UiBaseUpgrade.continueUpgrade(owner, flag);
        }
        AppMethodBeat.o(105591);
    }
}
