package com.baidu.simeji.theme.dynamic;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs the frame decodes one after another on the given executor, in the order asked. A position
 * already waiting is not queued again; clearing mTasks drops the waiting decodes.
 */
public class SerialExecutor {

    public final ArrayDeque<DynamicRunnable> mTasks = new ArrayDeque<>();

    public final Executor mExecutor;

    public Runnable mActive;

    public SerialExecutor(Executor executor) {
        mExecutor = executor;
    }

    public synchronized void execute(int position, final DynamicRunnable runnable) {
        for (DynamicRunnable task : mTasks) {
            if (task.mPosition == position) {
                return;
            }
        }
        mTasks.offer(runnable);
        if (mActive == null) {
            scheduleNext();
        }
    }

    public synchronized void scheduleNext() {
        final DynamicRunnable next = mTasks.poll();
        mActive = next;
        if (next != null) {
            mExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        next.run();
                    } finally {
                        scheduleNext();
                    }
                }
            });
        }
    }
}
