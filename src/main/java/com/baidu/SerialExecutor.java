/*
 * Runs submitted tasks one at a time, in submission order, on a wrapped Executor. Each task is
 * wrapped so that when it ends, even by throwing, the next queued task is handed on.
 */
package com.baidu;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class SerialExecutor implements Executor {
    public Runnable active;
    public final Executor executor;
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();

    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }

    public synchronized void scheduleNext() {
        this.active = this.tasks.poll();
        if (this.active != null) {
            this.executor.execute(this.active);
        }
    }

    @Override
    public synchronized void execute(final Runnable command) {
        this.tasks.offer(new Runnable() {
            @Override
            public void run() {
                try {
                    command.run();
                } finally {
                    SerialExecutor.this.scheduleNext();
                }
            }
        });
        // The chain starts only when nothing is active; otherwise the running task's scheduleNext
        // picks up the new one.
        if (this.active == null) {
            scheduleNext();
        }
    }
}
