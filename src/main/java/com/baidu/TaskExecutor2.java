/*
 * Creates one executor through CyberThreadFactory.createExecutor with arguments 1 and 5, and
 * forwards each runnable passed to execute to it.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.concurrent.Executor;

public class TaskExecutor2 {
    public Executor executor;

    public TaskExecutor2() {
        AppMethodBeat.i(112136);
        this.executor = CyberThreadFactory.createExecutor(1, 5);
        AppMethodBeat.o(112136);
    }

    public void execute(Runnable runnable) {
        AppMethodBeat.i(112139);
        this.executor.execute(runnable);
        AppMethodBeat.o(112139);
    }
}
