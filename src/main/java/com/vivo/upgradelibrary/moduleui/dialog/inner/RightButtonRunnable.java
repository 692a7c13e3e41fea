/*
 * Sets a PhoneDialog's right button text colour when run; in mode 2, adjustDarkMode posts it 100
 * ms later with the theme's text colour, after the left button has already received that colour.
 */
package com.vivo.upgradelibrary.moduleui.dialog.inner;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * 右边button延迟换色Runnable。
 */
public final class RightButtonRunnable implements Runnable {
    public final PhoneDialog dialog;
    public final int value;

    public RightButtonRunnable(PhoneDialog dialog, int value) {
        this.dialog = dialog;
        this.value = value;
        AppMethodBeat.i(107693);
        AppMethodBeat.o(107693);
    }

    @Override
    public final void run() {
        AppMethodBeat.i(107697);
        dialog.rightButton.setTextColor(value);
        AppMethodBeat.o(107697);
    }
}
