package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.concurrent.ThreadFactory;

public final class FactoryScheduler extends ConfigData {
    public final ThreadFactory threadFactory;

    public FactoryScheduler(ThreadFactory threadFactory) {
        this.threadFactory = threadFactory;
    }

    /**
     * Every call makes a new worker; all workers share the one thread factory given at
     * construction.
     */
    @Override
    public ConfigData.TaskTimer createWorker() {
        AppMethodBeat.i(76492);
        WorkerTaskTimer workerTaskTimer = new WorkerTaskTimer(this.threadFactory);
        AppMethodBeat.o(76492);
        return workerTaskTimer;
    }
}
