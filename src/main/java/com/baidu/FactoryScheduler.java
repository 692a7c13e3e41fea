/*
 * An RxJava Scheduler whose createWorker returns a new NewThreadWorker built on the stored
 * ThreadFactory each time, so workers are never shared and the factory controls their threads.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.concurrent.ThreadFactory;

import rx.Scheduler;
import rx.internal.schedulers.NewThreadWorker;

public final class FactoryScheduler extends Scheduler {
    public final ThreadFactory threadFactory;

    public FactoryScheduler(ThreadFactory threadFactory) {
        this.threadFactory = threadFactory;
    }

    @Override
    public Scheduler.Worker createWorker() {
        AppMethodBeat.i(76492);
        NewThreadWorker workerTaskTimer = new NewThreadWorker(this.threadFactory);
        AppMethodBeat.o(76492);
        return workerTaskTimer;
    }
}
