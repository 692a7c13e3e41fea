/*
 * Builds a thread pool sized from the processor count, using a PriorityBlockingQueue with an
 * all-equal comparator as its work queue. Each holder creates its own executor.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Comparator;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadPoolHolder {
    public static final int CORE_POOL_SIZE;
    public static final int MAX_POOL_SIZE;
    public ThreadPoolExecutor executor;

    public static final Comparator QUEUE_COMPARATOR;

    static {
        AppMethodBeat.i(114103);
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        // With 4 processors, this gives 5 core threads and at most 9. Threads above the core count
        // end after 1 second idle.
        CORE_POOL_SIZE = availableProcessors + 1;
        MAX_POOL_SIZE = availableProcessors * 2 + 1;
        // Because every comparison ties, the queue imposes no order among waiting tasks.
        QUEUE_COMPARATOR = new Comparator() {
            @Override
            public int compare(Object o, Object t1) {
                Runnable r1 = (Runnable) o;
                Runnable r2 = (Runnable) t1;
                // 所有任务视为同一优先级
                return 0;
            }
        };
        AppMethodBeat.o(114103);
    }

    public ThreadPoolHolder() {
        AppMethodBeat.i(114099);
        if (executor == null) {
            executor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 1, TimeUnit.SECONDS, new
                    PriorityBlockingQueue(5, QUEUE_COMPARATOR));
        }
        AppMethodBeat.o(114099);
    }
}
