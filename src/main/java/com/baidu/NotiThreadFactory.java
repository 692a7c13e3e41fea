/*
 * Makes non-daemon, normal-priority threads whose names carry a pool number and a thread number,
 * logging each thread it creates and each uncaught exception. The static poolNumber is shared by
 * all factories and read once per constructor, while threadNumber belongs to one factory. The
 * first factory's first thread is named "NotiCenter task pool No.1, thread No.1", and its second
 * thread ends in "No.2".
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NotiThreadFactory implements ThreadFactory {

    /**
     * 线程池计数器
     */
    public static final AtomicInteger poolNumber;

    /**
     * 线程计数器
     */
    public final AtomicInteger threadNumber;

    /**
     * 线程组
     */
    public final ThreadGroup group;

    /**
     * 线程名前缀
     */
    public final String namePrefix;

    static {
        AppMethodBeat.i(32367);
        poolNumber = new AtomicInteger(1);
        AppMethodBeat.o(32367);
    }

    public NotiThreadFactory() {
        AppMethodBeat.i(32331);
        threadNumber = new AtomicInteger(1);
        SecurityManager s = System.getSecurityManager();
        // New threads join the SecurityManager's group when one is installed, else the group of
        // the thread that builds this factory.
        group = (s != null) ? s.getThreadGroup() :
                Thread.currentThread().getThreadGroup();
        namePrefix = "NotiCenter task pool No."
                + poolNumber.getAndIncrement()
                + ", thread No.";
        AppMethodBeat.o(32331);
    }

    @Override
    public Thread newThread(Runnable r) {
        AppMethodBeat.i(32351);

        // 线程名称
        String threadName = namePrefix + threadNumber.getAndIncrement();

        Logger.log("NOTI_CENTER_V3", "Thread production, name is [" + threadName + "]");

        // A stack size of 0 leaves the VM default.
        Thread t = new Thread(group, r, threadName,
                0);
        // A new thread takes its daemon flag and priority from the thread that creates it, so both
        // are reset here.
        if (t.isDaemon())
            t.setDaemon(false);
        if (t.getPriority() != Thread.NORM_PRIORITY)
            t.setPriority(Thread.NORM_PRIORITY);

        // 异常处理器
        t.setUncaughtExceptionHandler((t1, e) -> {
            // The handler only logs the thread name and message; the thread still ends after the
            // exception.
            AppMethodBeat.i(32361);
            Logger.log("NOTI_CENTER_V3", "Running task appeared exception! " +
                    "Thread [" + t1.getName() + "], because [" +
                    e.getMessage() + "]");
            AppMethodBeat.o(32361);
        });

        AppMethodBeat.o(32351);
        return t;
    }
}
