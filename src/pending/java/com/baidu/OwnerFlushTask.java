/*
 * When run, passes the owner ArRecordHelper's recordMode to that owner's onFlushListener.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class OwnerFlushTask implements Runnable {
    public final ArRecordHelper owner;

    public OwnerFlushTask(ArRecordHelper ownerVal) {
        this.owner = ownerVal;
    }

    @Override // java.lang.Runnable
    public void run() {
        AppMethodBeat.i(130422);
        // Both fields are read when run executes, not when the task is built, so it passes the
        // mode current at that moment; onFlushListener must be set by then.
        owner.onFlushListener.onFlush(owner.recordMode);
        AppMethodBeat.o(130422);
    }
}
