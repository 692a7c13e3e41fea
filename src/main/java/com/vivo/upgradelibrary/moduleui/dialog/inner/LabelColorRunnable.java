/*
 * Sets a PhoneDialog's label button text colour when run, so adjustDarkMode can post the colour
 * with a 100 ms delay after setting it directly.
 */
package com.vivo.upgradelibrary.moduleui.dialog.inner;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * LabelButton 延迟换色Runnable。
 */
public final class LabelColorRunnable implements Runnable {
    /**
     * The dialog whose labelButton is read when run, not when this object is built.
     */
    public final PhoneDialog dialog;
    public final int value;

    public LabelColorRunnable(PhoneDialog dialog, int value) {
        this.dialog = dialog;
        this.value = value;
        AppMethodBeat.i(108807);
        AppMethodBeat.o(108807);
    }

    @Override
    public final void run() {
        AppMethodBeat.i(108815);
        dialog.labelButton.setTextColor(value);
        AppMethodBeat.o(108815);
    }
}
