/*
 * Holds the target dialog and the color from construction, so the recolor can run later.
 * CommonVDialog posts it with a 100 ms delay in dark-mode case 1, together with NegativeColorTask
 * for the other button.
 */
package com.vivo.upgradelibrary.moduleui.dialog.common;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Delayed runnable that sets rightButton's text color, not labelButton's, to the
 * captured color.
 */
public final class ButtonColorTask implements Runnable {
    public final CommonUpgradeDialog dialog;
    public final int color;

    public ButtonColorTask(CommonUpgradeDialog dialog, int color) {
        this.dialog = dialog;
        this.color = color;
        AppMethodBeat.i(105360);
        AppMethodBeat.o(105360);
    }

    @Override
    public final void run() {
        AppMethodBeat.i(105365);
        this.dialog.rightButton.setTextColor(this.color);
        AppMethodBeat.o(105365);
    }
}
