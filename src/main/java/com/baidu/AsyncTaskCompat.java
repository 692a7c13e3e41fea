/*
 * Runs a background computation through a FutureTask and posts its outcome to the main thread. The
 * worker callable sets its thread's priority and returns doInBackground2's String cast to Result.
 * When the future completes, done() reads the result and sends message 1 carrying it to an
 * InternalHandler on the main looper, which calls onPostExecute. Cancellation sends message 3 with
 * null data instead, and any other failure is rethrown from done() as a RuntimeException. The
 * future does nothing until some executor or thread runs it.
 */
package com.baidu;

import android.os.Looper;
import android.os.Process;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public abstract class AsyncTaskCompat<Params, Progress, Result> {

    // 初始为1，onPostExecute之后置为3
    public volatile int status;
    public InternalHandler handler;
    public final WorkerCallable<Params, Result> worker;
    public final WorkerFuture future;

    public AsyncTaskCompat() {
        this.status = 1;
        // Bound to the main looper, so onPostExecute runs on the main thread whichever thread
        // builds the task.
        this.handler = new InternalHandler(Looper.getMainLooper());
        this.worker = new WorkerCallable<Params, Result>() {

            @Override
            public final Result call() {
                AppMethodBeat.i(114178);
                // Applies to whichever thread is running call(), not to the thread that created
                // the task.
                Process.setThreadPriority(5);
                Result result = (Result) AsyncTaskCompat.this.doInBackground2();
                AppMethodBeat.o(114178);
                return result;
            }

        };
        this.future = new WorkerFuture(worker) {
            @Override
            public final int compareTo(Object o) {
                // Every future compares equal, so a priority-ordered queue keeps no particular
                // order among these tasks.
                return 0;
            }

            @Override
            public final void done() {
                AppMethodBeat.i(112566);
                Object result;
                try {
                    // done() runs only after the future has completed, so get() returns at once or
                    // throws.
                    result = this.get();
                } catch (InterruptedException e) {
                    RuntimeException error = new RuntimeException("An error occur while execute doInBackground().");
                    AppMethodBeat.o(112566);
                    throw error;
                } catch (ExecutionException e) {
                    RuntimeException error = new RuntimeException("An error occur while execute doInBackground().");
                    AppMethodBeat.o(112566);
                    throw error;
                } catch (CancellationException e) {
                    // A cancelled task posts what 3 with null data, which InternalHandler ignores,
                    // so onPostExecute is not called.
                    handler.obtainMessage(3, new AsyncResult(AsyncTaskCompat.this, (Object[]) null))
                            .sendToTarget();
                    AppMethodBeat.o(112566);
                    return;
                } catch (Throwable e) {
                    RuntimeException error = new RuntimeException("An error occur while execute doInBackground().");
                    AppMethodBeat.o(112566);
                    throw error;
                }

                // The result is wrapped in a one-element array because InternalHandler reads
                // data[0].
                handler.obtainMessage(1, new AsyncResult(AsyncTaskCompat.this, new Object[] {result}))
                        .sendToTarget();
                AppMethodBeat.o(112566);
            }

        };
    }

    public abstract void onPostExecute(Result result);

    public abstract String doInBackground2();

    public abstract class WorkerFuture extends FutureTask<Result> implements Comparable<Object> {

        public WorkerFuture(WorkerCallable<Params, Result> tWorkerCallable) {
            super(tWorkerCallable);
        }
    }

    public abstract static class WorkerCallable<Params, Result> implements Callable<Result> {

        public WorkerCallable() {}

    }

    public static final class AsyncResult<Data> {
        public final AsyncTaskCompat task;
        public final Data[] data;

        public AsyncResult(AsyncTaskCompat task, Data... data) {
            AppMethodBeat.i(114587);
            this.task = task;
            this.data = data;
            AppMethodBeat.o(114587);
        }
    }
}
