/*
 * Runs a flush: when run, it hands the host's pending data to the host's receiver, and it reads
 * both through TaskHost static accessors at that moment.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class DelayedFlushTask implements Runnable {
    public final TaskHost host;

    public DelayedFlushTask(TaskHost taskHost) {
        this.host = taskHost;
    }

    @Override // java.lang.Runnable
    public void run() {
        AppMethodBeat.i(130297);
        TaskHost taskHost = this.host;
        TaskHost.getReceiver(taskHost).flush(TaskHost.getPending(taskHost));
        AppMethodBeat.o(130297);
    }
}
