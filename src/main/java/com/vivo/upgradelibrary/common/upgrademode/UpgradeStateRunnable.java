/*
 * Delivers one upgrade state to a BaseUpgrade's state callback, as posted by that upgrade's
 * main-thread handler.
 */
package com.vivo.upgradelibrary.common.upgrademode;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.upmode.UpGradeState;

public final class UpgradeStateRunnable implements Runnable {
    public final BaseUpgrade upgrade;
    public final UpGradeState state;

    public UpgradeStateRunnable(BaseUpgrade upgrade, UpGradeState state) {
        this.upgrade = upgrade;
        this.state = state;
        AppMethodBeat.i(108229);
        AppMethodBeat.o(108229);
    }

    /**
     * Reads the callback through BaseUpgrade.getStateCallback at run time. callBackUpgradeState
     * posts this only when that final field is non-null.
     */
    @Override
    public final void run() {
        AppMethodBeat.i(108232);
        Logger2.debug("BaseUpgrade", "callback upgrade state " + this.state);
        BaseUpgrade.getStateCallback(this.upgrade).onUpgradeCallBack(this.state);
        AppMethodBeat.o(108232);
    }
}
