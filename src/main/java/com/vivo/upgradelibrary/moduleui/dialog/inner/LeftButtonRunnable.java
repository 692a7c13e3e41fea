/*
 * Sets a PhoneDialog's left button text colour when run; in mode 1, adjustDarkMode posts it with a
 * 100 ms delay to apply the highlight colour.
 */
package com.vivo.upgradelibrary.moduleui.dialog.inner;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * 左边button延迟换色Runnable。
 */
public final class LeftButtonRunnable implements Runnable {
    public final PhoneDialog dialog;
    public final int value;

    public LeftButtonRunnable(PhoneDialog dialog, int value) {
        this.dialog = dialog;
        this.value = value;
        AppMethodBeat.i(99076);
        AppMethodBeat.o(99076);
    }

    @Override
    public final void run() {
        AppMethodBeat.i(99079);
        dialog.leftButton.setTextColor(value);
        AppMethodBeat.o(99079);
    }
}
