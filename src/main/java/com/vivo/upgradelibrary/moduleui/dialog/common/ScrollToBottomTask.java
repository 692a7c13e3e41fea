/*
 * When run, scrolls the dialog's scrollView to its bottom with fullScroll(130), the value of
 * View.FOCUS_DOWN. scrollView must be set before it runs.
 */
package com.vivo.upgradelibrary.moduleui.dialog.common;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class ScrollToBottomTask implements Runnable {
    public final CommonUpgradeDialog dialog;

    public ScrollToBottomTask(CommonUpgradeDialog dialog) {
        this.dialog = dialog;
        AppMethodBeat.i(107618);
        AppMethodBeat.o(107618);
    }

    @Override
    public final void run() {
        AppMethodBeat.i(107623);
        this.dialog.scrollView.fullScroll(130);
        AppMethodBeat.o(107623);
    }
}
