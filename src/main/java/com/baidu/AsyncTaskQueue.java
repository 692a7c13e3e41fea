/*
 * Collects action handlers in a queue per instance. drainQueue hands each one to a single static
 * single-thread executor that every instance shares, so onTick calls run off the caller's thread,
 * one at a time, in submission order.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

public class AsyncTaskQueue {
    public static ExecutorService executor;
    public Queue<ActionHandler3> pending;

    static {
        AppMethodBeat.i(142881);
        // One worker thread serves all queues, so a slow onTick delays handlers drained from any
        // other queue.
        executor = Executors.newSingleThreadExecutor();
        AppMethodBeat.o(142881);
    }

    public AsyncTaskQueue() {
        AppMethodBeat.i(142878);
        this.pending = new LinkedBlockingQueue<>();
        AppMethodBeat.o(142878);
    }

    public void enqueue(ActionHandler3 actionHandler3) {
        AppMethodBeat.i(142879);
        this.pending.offer(actionHandler3);
        AppMethodBeat.o(142879);
    }

    public void drainQueue() {
        AppMethodBeat.i(142880);
        while (true) {
            // poll returns null once the queue is empty, which ends the loop; handlers offered by
            // other threads before that point are taken in the same pass.
            final ActionHandler3 poll = this.pending.poll();
            if (poll == null) {
                break;
            }
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(146340);
                    poll.onTick();
                    AppMethodBeat.o(146340);
                }
            });
        }
        AppMethodBeat.o(142880);
    }
}
