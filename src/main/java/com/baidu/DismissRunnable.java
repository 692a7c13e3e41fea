/*
 * A Runnable that, when run, calls dismiss on the DelayedDismissDialog passed to its constructor.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class DismissRunnable implements Runnable {
    /**
     * Set once in the constructor; run() calls dismiss on this dialog each time it is run.
     */
    public final DelayedDismissDialog owner;

    public DismissRunnable(DelayedDismissDialog delayedDismissDialog) {
        this.owner = delayedDismissDialog;
    }

    @Override // java.lang.Runnable
    public void run() {
        AppMethodBeat.i(148972);
        this.owner.dismiss();
        AppMethodBeat.o(148972);
    }
}
