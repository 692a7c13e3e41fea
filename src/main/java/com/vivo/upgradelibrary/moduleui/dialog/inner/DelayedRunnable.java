/*
 * Runnable that, when run, passes its stored index to setTextColor on the labelButton of the given
 * NormalPadDialogStyle; both values are fixed at construction.
 */
package com.vivo.upgradelibrary.moduleui.dialog.inner;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class DelayedRunnable implements Runnable {

    public final NormalPadDialogStyle dialogStyle;
    public final int index;

    public DelayedRunnable(NormalPadDialogStyle dialogStyle, int index) {
        this.dialogStyle = dialogStyle;
        this.index = index;
        AppMethodBeat.i(99814);
        AppMethodBeat.o(99814);
    }

    @Override
    public final void run() {
        AppMethodBeat.i(99816);
        dialogStyle.labelButton.setTextColor(index);
        AppMethodBeat.o(99816);
    }
}
