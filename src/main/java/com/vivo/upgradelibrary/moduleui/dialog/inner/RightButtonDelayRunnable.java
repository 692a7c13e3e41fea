/*
 * Sets a PhoneDialog's right button text colour when run; in mode 1, adjustDarkMode posts it 100
 * ms later with the highlight colour, and RightButtonRunnable does the same job in mode 2.
 */
package com.vivo.upgradelibrary.moduleui.dialog.inner;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * 右边button延迟换色Runnable。
 */
public final class RightButtonDelayRunnable implements Runnable {
    public final PhoneDialog dialog;
    public final int value;

    public RightButtonDelayRunnable(PhoneDialog dialog, int value) {
        this.dialog = dialog;
        this.value = value;
        AppMethodBeat.i(99793);
        AppMethodBeat.o(99793);
    }

    @Override
    public final void run() {
        AppMethodBeat.i(99796);
        dialog.rightButton.setTextColor(value);
        AppMethodBeat.o(99796);
    }
}
