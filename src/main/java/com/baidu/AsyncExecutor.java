/*
 * Runs Callables in three ways: handing the result to a callback through the Handler from
 * MainHandler, waiting up to a millisecond timeout, or on a pool of at most one worker thread.
 * executeWithCallback wraps the callable in a CallbackTask, which calls it on an executor thread
 * and posts the result to the handler. newThreadPool pairs a NamedThreadFactory with a
 * ThreadPoolExecutor, and each PriorityThread sets its own Android priority when it starts
 * running.
 */
package com.baidu;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class AsyncExecutor {

    public static <T> void executeWithCallback(Executor executor, Callable<T> c, ValueConsumer<T> callback) {
        // The Handler is fetched on the calling thread before the task is queued, and the callback
        // later runs on that handler's thread.
        Handler handler = MainHandler.getHandler();
        executor.execute(new CallbackTask<>(handler, c, callback));
    }

    public static <T> T submitWithTimeout(ExecutorService executor, Callable<T> c, int timeout)
            throws InterruptedException {
        T value;
        Future<T> future = executor.submit(c);
        // A timeout is rethrown as InterruptedException("timeout"), so it shares a type with a
        // real interrupt, while a failure inside the callable comes back wrapped in a
        // RuntimeException.
        try {
            value = future.get(timeout, TimeUnit.MILLISECONDS);
        } catch (ExecutionException e) {
            throw new RuntimeException(e);
        } catch (InterruptedException e) {
            throw e;
        } catch (TimeoutException e) {
            throw new InterruptedException("timeout");
        }
        return value;
    }

    public static ThreadPoolExecutor newThreadPool(String name, int priority, int keepaliveTimeInMillis) {
        ThreadFactory factory = new NamedThreadFactory(name, priority);
        // Core size 0, max size 1 and an unbounded deque give at most one worker, so tasks run one
        // at a time in queue order.
        ThreadPoolExecutor threadPool = new ThreadPoolExecutor(0, 1, keepaliveTimeInMillis, TimeUnit.MILLISECONDS,
                new LinkedBlockingDeque<Runnable>(), factory);
        // keepaliveTimeInMillis must be above zero, or this call throws IllegalArgumentException.
        threadPool.allowCoreThreadTimeOut(true);
        return threadPool;
    }

    public static class CallbackTask<T> implements Runnable {

        public Callable<T> callable;
        public ValueConsumer<T> callback;
        public Handler handler;

        public CallbackTask(Handler handler, Callable<T> c, ValueConsumer<T> callback) {
            this.callable = c;
            this.callback = callback;
            this.handler = handler;
        }

        @Override
        public void run() {
            T value = null;
            // Any Exception from the callable is dropped and value stays null, so the callback
            // cannot tell a failure from a null result.
            try {
                value = callable.call();
            } catch (Exception e) {
                // ignore
            }
            final T result = value;
            final ValueConsumer<T> callback = this.callback;

            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.accept(result);
                }
            });
        }
    }

    public static class NamedThreadFactory implements ThreadFactory {

        public String threadName;
        public int priority;

        public NamedThreadFactory(String name, int priority) {
            threadName = name;
            this.priority = priority;
        }

        @Override
        public Thread newThread(Runnable r) {
            return new PriorityThread(r, threadName, priority);
        }

        public static class PriorityThread extends Thread {

            public final int priority;

            public PriorityThread(Runnable runnable, String name, int priority) {
                super(runnable, name);
                this.priority = priority;
            }

            @Override
            public void run() {
                // setThreadPriority acts on the calling thread, so it runs inside run to apply to
                // this new thread; it takes Linux nice values, not Thread priority levels.
                android.os.Process.setThreadPriority(priority);
                super.run();
            }
        }
    }

}
