package com.vivo.upgradelibrary.moduleui.dialog.common;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Delayed runnable that sets rightButton's text color to the color captured at construction.
 */
public final class PrimaryColorTask implements Runnable {
    public final CommonUpgradeDialog dialog;
    public final int color;

    public PrimaryColorTask(CommonUpgradeDialog dialog, int color) {
        this.dialog = dialog;
        this.color = color;
        AppMethodBeat.i(99236);
        AppMethodBeat.o(99236);
    }

    @Override
    public final void run() {
        AppMethodBeat.i(99242);
        this.dialog.rightButton.setTextColor(this.color);
        AppMethodBeat.o(99242);
    }
}
