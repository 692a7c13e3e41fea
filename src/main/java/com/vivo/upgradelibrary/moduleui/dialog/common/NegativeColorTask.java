package com.vivo.upgradelibrary.moduleui.dialog.common;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Delayed runnable that sets labelButton's text color to the color captured at construction.
 */
public final class NegativeColorTask implements Runnable {
    public final CommonUpgradeDialog dialog;
    public final int color;

    public NegativeColorTask(CommonUpgradeDialog dialog, int color) {
        this.dialog = dialog;
        this.color = color;
        AppMethodBeat.i(97968);
        AppMethodBeat.o(97968);
    }

    @Override
    public final void run() {
        AppMethodBeat.i(97971);
        this.dialog.labelButton.setTextColor(this.color);
        AppMethodBeat.o(97971);
    }
}
