/*
 * Creates non-daemon threads named sso-<pool>-thread-<n>. The pool number comes from a
 * process-wide counter read once per factory, and n counts up from 1 within each factory. For
 * example, the second factory built names its threads sso-2-thread-1, sso-2-thread-2 and so on.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
    public static final AtomicInteger poolNumber;
    public final AtomicInteger threadNumber;
    public String namePrefix;
    public int priority;

    static {
        AppMethodBeat.i(13094);
        poolNumber = new AtomicInteger(1);
        AppMethodBeat.o(13094);
    }

    /**
     * 5 is Thread.NORM_PRIORITY.
     */
    public NamedThreadFactory() {
        this(5);
    }

    public NamedThreadFactory(int priority) {
        AppMethodBeat.i(13088);
        this.threadNumber = new AtomicInteger(1);
        this.namePrefix = "sso-" + poolNumber.getAndIncrement() + "-thread-";
        this.priority = priority;
        AppMethodBeat.o(13088);
    }

    @Override
    public Thread newThread(Runnable r) {
        AppMethodBeat.i(13112);
        Thread thread = new Thread(r, this.namePrefix + this.threadNumber.getAndIncrement());
        // A new Thread inherits daemon status from the thread that creates it, so this clears it.
        if (thread.isDaemon()) {
            thread.setDaemon(false);
        }
        int i = this.priority;
        if (i != 5) {
            thread.setPriority(i);
        } else {
            thread.setPriority(5);
        }
        AppMethodBeat.o(13112);
        return thread;
    }
}
