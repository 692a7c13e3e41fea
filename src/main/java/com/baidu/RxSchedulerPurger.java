/*
 * Periodically purges registered ScheduledThreadPoolExecutors of cancelled tasks. At class load it
 * reads two system properties once and, when purging is enabled, installs a single shared
 * scheduler that runs PurgeTask at a fixed period. createPurgeExecutor makes single-thread
 * scheduled pools and registers them in a shared concurrent map that the task walks, dropping
 * pools that are shut down.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import io.reactivex.internal.schedulers.RxThreadFactory;

import java.util.ArrayList;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class RxSchedulerPurger {
    /**
     * Holds the one purge scheduler; compare-and-set ensures only one is ever installed even if
     * start races.
     */
    public static final AtomicReference<ScheduledExecutorService> purgeService;
    public static final int purgePeriodSeconds;
    public static final boolean purgeEnabled;
    /**
     * Used as a concurrent set: each executor maps to itself, and registration may happen while
     * PurgeTask iterates.
     */
    public static final Map<ScheduledThreadPoolExecutor, Object> purgeExecutors = new ConcurrentHashMap();

    public static final class PurgeConfig {
        public boolean enabled;
        public int periodSeconds;

        /**
         * Purging defaults to enabled when the property is absent; any value other than "true"
         * ignoring case disables it. The period defaults to 1 when disabled, absent or
         * non-numeric, e.g. "abc" gives 1 and "5" gives 5; numeric values, including zero or
         * negatives, are kept as given.
         */
        public void load(Properties properties) {
            AppMethodBeat.i(92045);
            if (properties.containsKey("rx2.purge-enabled")) {
                this.enabled = Boolean.parseBoolean(properties.getProperty("rx2.purge-enabled"));
            } else {
                this.enabled = true;
            }
            if (this.enabled && properties.containsKey("rx2.purge-period-seconds")) {
                try {
                    this.periodSeconds = Integer.parseInt(properties.getProperty("rx2.purge-period-seconds"));
                } catch (NumberFormatException unused) {
                    this.periodSeconds = 1;
                }
            } else {
                this.periodSeconds = 1;
            }
            AppMethodBeat.o(92045);
        }
    }

    static {
        PurgeConfig purgeConfig;
        AppMethodBeat.i(75517);
        purgeService = new AtomicReference<>();
        purgeConfig = new PurgeConfig();
        // Properties are read once; later changes to them do not affect this class.
        purgeConfig.load(System.getProperties());
        purgeEnabled = purgeConfig.enabled;
        purgePeriodSeconds = purgeConfig.periodSeconds;
        // Starting from the static initializer means merely loading the class starts the purge
        // thread when enabled.
        start();
        AppMethodBeat.o(75517);
    }

    public static void start() {
        AppMethodBeat.i(75467);
        startPurgeThread(purgeEnabled);
        AppMethodBeat.o(75467);
    }

    public static void startPurgeThread(boolean enabled) {
        AppMethodBeat.i(75482);
        if (enabled) {
            // If another thread installs its scheduler first, this one shuts its own pool down and
            // the next pass sees the winner and exits.
            while (true) {
                ScheduledExecutorService scheduledExecutorService = purgeService.get();
                if (scheduledExecutorService != null) {
                    break;
                }
                ScheduledExecutorService newScheduledThreadPool = Executors.newScheduledThreadPool(1, new RxThreadFactory("RxSchedulerPurge"));
                if (purgeService.compareAndSet(scheduledExecutorService, newScheduledThreadPool)) {
                    // Initial delay and period are both purgePeriodSeconds, e.g. 1 gives a purge
                    // after one second and then every second.
                    newScheduledThreadPool.scheduleAtFixedRate(new PurgeTask(), purgePeriodSeconds, purgePeriodSeconds, TimeUnit.SECONDS);
                    break;
                }
                newScheduledThreadPool.shutdownNow();
            }
        }
        AppMethodBeat.o(75482);
    }

    public static final class PurgeTask implements Runnable {
        @Override
        public void run() {
            AppMethodBeat.i(124795);
            // Works on a snapshot of the keys, so entries can be removed inside the loop.
            ArrayList<ScheduledThreadPoolExecutor> executors = new ArrayList<>(RxSchedulerPurger.purgeExecutors.keySet());
            for (ScheduledThreadPoolExecutor scheduledThreadPoolExecutor : executors) {
                if (scheduledThreadPoolExecutor.isShutdown()) {
                    RxSchedulerPurger.purgeExecutors.remove(scheduledThreadPoolExecutor);
                } else {
                    // Removes cancelled tasks still waiting in that executor's queue.
                    scheduledThreadPoolExecutor.purge();
                }
            }
            AppMethodBeat.o(124795);
        }
    }

    /**
     * Returns a one-thread scheduled pool; it is tracked for purging only when purging is enabled.
     */
    public static ScheduledExecutorService createPurgeExecutor(ThreadFactory threadFactory) {
        AppMethodBeat.i(75499);
        ScheduledExecutorService newScheduledThreadPool = Executors.newScheduledThreadPool(1, threadFactory);
        registerExecutor(purgeEnabled, newScheduledThreadPool);
        AppMethodBeat.o(75499);
        return newScheduledThreadPool;
    }

    public static void registerExecutor(boolean enabled, ScheduledExecutorService scheduledExecutorService) {
        AppMethodBeat.i(75509);
        // Pools from Executors.newScheduledThreadPool pass this check; other
        // ScheduledExecutorService implementations are not tracked.
        if (enabled && (scheduledExecutorService instanceof ScheduledThreadPoolExecutor)) {
            purgeExecutors.put((ScheduledThreadPoolExecutor) scheduledExecutorService, scheduledExecutorService);
        }
        AppMethodBeat.o(75509);
    }
}
