/*
 * When run, scrolls the dialog's scrollView to its bottom with fullScroll(130), the value of
 * View.FOCUS_DOWN. scrollView must be non-null by then.
 */
package com.vivo.upgradelibrary.moduleui.dialog.common;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class ScrollToBottomRetryTask implements Runnable {
    public final CommonUpgradeDialog dialog;

    public ScrollToBottomRetryTask(CommonUpgradeDialog dialog) {
        this.dialog = dialog;
        AppMethodBeat.i(112810);
        AppMethodBeat.o(112810);
    }

    @Override
    public final void run() {
        AppMethodBeat.i(112813);
        this.dialog.scrollView.fullScroll(130);
        AppMethodBeat.o(112813);
    }
}
