/*
 * Provides one shared ScheduledThreadPoolExecutor with a single core thread, created lazily
 * through a holder class. The holder's static block runs on the first getInstance call, and class
 * loading makes that creation happen once. Tasks rejected by the pool, as after shutdown, are
 * dropped without an exception because of DiscardPolicy.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 单线程执行调度
 *
 */
public final class SingleThreadScheduler extends ScheduledThreadPoolExecutor {

    /**
     * 获取实例
     *
     * @return SingleThreadScheduler
     */
    public static SingleThreadScheduler getInstance() {
        AppMethodBeat.i(74181);
        SingleThreadScheduler all = InstanceHolder.getInstance();
        AppMethodBeat.o(74181);
        return all;
    }

    /**
     * The InstanceHolder
     */
    public static final class InstanceHolder {
        /**
         * Built when InstanceHolder is first loaded, which happens on the first getInstance call,
         * not when SingleThreadScheduler loads.
         */
        public static final SingleThreadScheduler INSTANCE;

        static {
            AppMethodBeat.i(72468);
            INSTANCE = new SingleThreadScheduler();
            AppMethodBeat.o(72468);
        }

        public static SingleThreadScheduler getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 构造函数
     */
    public SingleThreadScheduler() {
        // With one core thread, scheduled tasks run one at a time in order of their trigger times;
        // DiscardPolicy drops rejected tasks silently instead of throwing.
        super(1, new ThreadPoolExecutor.DiscardPolicy());
        AppMethodBeat.i(74187);
        AppMethodBeat.o(74187);
    }
}
