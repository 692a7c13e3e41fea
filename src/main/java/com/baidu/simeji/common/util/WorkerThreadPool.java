/*
 * Runs background work on three ThreadPoolExecutors reached through the INSTANCE singleton: a FIFO
 * pool for ordinary work, a pool whose queue orders waiting tasks by priority, and a one-thread
 * pool that runs tasks one after another. Each entry point wraps a plain Runnable in a
 * WorkerRunnable, or reuses one passed in, submits it to a pool and returns it so the caller can
 * cancel it or check isFinished(). All threads come from WorkerThreadFactory, which names them by
 * prefix and counter.
 */
package com.baidu.simeji.common.util;

import com.baidu.simeji.CommomApplication;
import com.baidu.simeji.util.DebugLog;

import java.lang.reflect.Field;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class WorkerThreadPool implements Executor {
    /**
     * Processors plus one, capped at 16: 8 processors give 9 threads and 20 give 16. Core equals
     * max, and with the unbounded queues used here no pool grows past this count.
     */
    public static final int CORE_THREAD_NUM = Math.min(Runtime.getRuntime().availableProcessors() + 1, 16);
    public static final int MAX_THREAD_NUM = Math.min((Runtime.getRuntime().availableProcessors() + 1), 16);

    public static final int PRIORITY_HIGH = 10;
    public static final int PRIORITY_NORMAL = 5;
    public static final int PRIORITY_LOW = 1;
    /**
     * Backs mCacheTheadPool and holds WorkerRunnable objects ordered by compareTo, so the waiting
     * task with the highest mPriority is taken first.
     */
    public PriorityBlockingQueue<Runnable> mHighQueue = new PriorityBlockingQueue<Runnable>();
    /**
     * Backs mThreadPool; it is FIFO, so mPriority does not change the order of tasks waiting here.
     */
    public LinkedBlockingQueue<Runnable> mNormalQueue = new LinkedBlockingQueue<Runnable>();
    public ThreadPoolExecutor mThreadPool;
    public ThreadPoolExecutor mCacheTheadPool;
    public ThreadPoolExecutor mSingleTheadPool;
    public static final WorkerThreadPool INSTANCE = new WorkerThreadPool();

    public WorkerThreadPool() {
        mThreadPool = new ThreadPoolExecutor(CORE_THREAD_NUM, MAX_THREAD_NUM, 15, TimeUnit.SECONDS,
                mNormalQueue, createWorkerThreadFactory("Thread-normal-", WorkerThreadPool.PRIORITY_NORMAL));
        // Lets even core threads end after 15 idle seconds, so an idle pool holds no threads; the
        // single pool below keeps its one thread once started.
        mThreadPool.allowCoreThreadTimeOut(true);

        mCacheTheadPool = new ThreadPoolExecutor(CORE_THREAD_NUM, MAX_THREAD_NUM, 15, TimeUnit.SECONDS,
                mHighQueue, createWorkerThreadFactory("Thread-high-", WorkerThreadPool.PRIORITY_NORMAL));
        mCacheTheadPool.allowCoreThreadTimeOut(true);

        mSingleTheadPool = new ThreadPoolExecutor(1, 1, 15, TimeUnit.SECONDS,
                new PriorityBlockingQueue<Runnable>(), createWorkerThreadFactory("Thread-single-",
                WorkerThreadPool.PRIORITY_NORMAL));
    }

    public static WorkerThreadPool getInstance() {
        return INSTANCE;
    }

    public ThreadFactory createWorkerThreadFactory(String tag, int priority) {
        return new WorkerThreadFactory(tag, priority);
    }

    public static final class WorkerThreadFactory implements ThreadFactory {

        public final AtomicInteger mCounter = new AtomicInteger();
        public final ThreadGroup mThreadGroup;
        public String tag;
        public int priority;

        {
            // Threads join the security manager's group when one is installed, otherwise the group
            // of the thread building the factory.
            SecurityManager securityManager = System.getSecurityManager();
            mThreadGroup = (securityManager != null) ? securityManager.getThreadGroup() : Thread.currentThread()
                    .getThreadGroup();
        }

        public WorkerThreadFactory(String tag, int priority) {
            super();
            this.tag = tag;
            this.priority = priority;
        }

        @Override
        public Thread newThread(Runnable runnable) {
            // Names run from tag plus a counter starting at 0, e.g. "Thread-high-0",
            // "Thread-high-1".
            Thread thread = new Thread(mThreadGroup, runnable, tag + mCounter.getAndIncrement(), 0);
            // A new thread inherits daemon status and priority from its creator, so both are reset
            // here.
            if (thread.isDaemon()) {
                thread.setDaemon(false);
            }
            if (thread.getPriority() != priority) {
                thread.setPriority(this.priority);
            }
            return thread;
        }
    }

    @Override
    public void execute(Runnable command) {
        execute(command, false);
    }

    /**
     * When the priority is PRIORITY_LOW and DeviceUtils.isLowDevice() is true, the task goes to
     * the one-thread pool; otherwise it goes to mThreadPool. A WorkerRunnable passed in keeps its
     * own mPriority, though the argument still picks the pool.
     */
    public WorkerRunnable execute(Runnable r, int priority) {
        WorkerRunnable workerRunnable;
        if (!(r instanceof WorkerRunnable)) {
            workerRunnable = new WorkerRunnable(r, priority);
        } else {
            workerRunnable = (WorkerRunnable) r;
        }

        if (priority == WorkerThreadPool.PRIORITY_LOW && DeviceUtils.isLowDevice() && mSingleTheadPool != null) {
            mSingleTheadPool.execute(workerRunnable);
        } else if (mThreadPool != null) {
            mThreadPool.execute(workerRunnable);
        }
        return workerRunnable;
    }

    public WorkerRunnable executeImmediate(Runnable r, int priority) {
        WorkerRunnable workerRunnable;
        if (!(r instanceof WorkerRunnable)) {
            workerRunnable = new WorkerRunnable(r, priority);
        } else {
            workerRunnable = (WorkerRunnable) r;
        }
        if (mCacheTheadPool != null) {
            mCacheTheadPool.execute(workerRunnable);
        }
        return workerRunnable;
    }

    public WorkerRunnable executeInSingle(Runnable r, int priority) {
        WorkerRunnable workerRunnable;
        if (!(r instanceof WorkerRunnable)) {
            workerRunnable = new WorkerRunnable(r, priority);
        } else {
            workerRunnable = (WorkerRunnable) r;
        }
        if (mSingleTheadPool != null) {
            mSingleTheadPool.execute(workerRunnable);
        }
        return workerRunnable;
    }

    public WorkerRunnable executeImmediate(Runnable r) {
        WorkerRunnable workerRunnable;
        if (!(r instanceof WorkerRunnable)) {
            workerRunnable = new WorkerRunnable(r, PRIORITY_NORMAL);
        } else {
            workerRunnable = (WorkerRunnable) r;
        }
        if (mCacheTheadPool != null) {
            mCacheTheadPool.execute(workerRunnable);
        }
        return workerRunnable;
    }

    /**
     * immediate only sets PRIORITY_HIGH on a newly wrapped task; mThreadPool's queue is FIFO, so
     * this does not move it ahead of waiting work.
     */
    public WorkerRunnable execute(Runnable r, boolean immediate) {
        WorkerRunnable workerRunnable;
        if (!(r instanceof WorkerRunnable)) {
            workerRunnable = new WorkerRunnable(r, immediate ? WorkerThreadPool.PRIORITY_HIGH
                    : WorkerThreadPool.PRIORITY_NORMAL);
        } else {
            workerRunnable = (WorkerRunnable) r;
        }
        if (mThreadPool != null) {
            mThreadPool.execute(workerRunnable);
        }
        return workerRunnable;
    }

    /**
     * Reads the INSTANCE field of class com.baidu.ds by reflection and sets its background field
     * to mThreadPool; any failure, such as a missing class or field, is only logged.
     */
    public void injectThreadPool2BoltsTask() {
        try {
            Class<?> clazz = Class.forName("com.baidu.ds");
            Field instanceClassField = clazz.getDeclaredField("INSTANCE");
            instanceClassField.setAccessible(true);
            Object instance = instanceClassField.get(clazz);
            instanceClassField.setAccessible(false);
            Field backgroundField = clazz.getDeclaredField("background");
            backgroundField.setAccessible(true);
            backgroundField.set(instance, mThreadPool);
            backgroundField.setAccessible(false);
        } catch (Exception e) {
            DebugLog.e(e.toString());
        }
    }

    public static class WorkerRunnable implements Runnable, Comparable<WorkerRunnable> {
        public Runnable mRunnable;
        public int mPriority;
        /**
         * Checked once when run() starts, so cancelling a task that is already running does not
         * stop it.
         */
        public volatile boolean mCanceled;
        public volatile boolean mFinished;

        public WorkerRunnable(Runnable r, int priority) {
            mRunnable = r;
            mPriority = priority;
        }

        public void cancel() {
            mCanceled = true;
        }

        public boolean isCanceled() {
            return mCanceled;
        }

        public boolean isFinished() {
            return mFinished;
        }

        @Override
        public final void run() {
            // A cancelled task, or one with no inner Runnable, is skipped but still marked
            // finished.
            if (!isCanceled() && mRunnable != null) {
                // Exceptions are reported and printed instead of reaching the pool, so they do not
                // end the worker thread; Errors are not caught.
                try {
                    if (DebugLog.DEBUG) {
                        DebugLog.d("threadPool", Thread.currentThread().getName());
                    }
                    mRunnable.run();
                } catch (Exception e) {
                    SimejiLog.uploadException(e);
                    e.printStackTrace();
                }
            }
            // Set whether the task ran, was skipped or threw an Exception, so isFinished() means
            // run() returned, not that the work succeeded.
            mFinished = true;
        }

        @Override
        public int compareTo(WorkerRunnable another) {
            // Higher mPriority sorts first: 10 against 5 gives -1, so the 10 task is taken ahead;
            // equal priorities give -1 both ways.
            if (another != null && mPriority < another.mPriority) {
                return 1;
            }
            return -1;

        }

    }
}
