/*
 * Runs a TaskRunner through TaskRunner.runTask and passes any thrown Exception to CrashReporter
 * instead of letting it escape the thread; Errors are not caught and still propagate.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class SafeTaskRunnable implements Runnable {

    public final TaskRunner task;

    public SafeTaskRunnable(TaskRunner task) {
        AppMethodBeat.i(28003);
        this.task = task;
        AppMethodBeat.o(28003);
    }

    @Override
    public void run() {
        AppMethodBeat.i(28005);
        try {
            TaskRunner.runTask(this.task);
        } catch (Exception e) {
            CrashReporter.report(e);
        }
        AppMethodBeat.o(28005);
    }
}
