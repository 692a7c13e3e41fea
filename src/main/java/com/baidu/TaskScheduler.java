/*
 * Runs AsyncTemplateTask objects one at a time per name, on the executor held by a
 * TemplateCacheManager. submit registers this object as the task's completion listener and queues
 * the task under its name. A task starts at once only when its queue was empty, and each
 * completion removes the head of the queue and starts the next task. The running task stays at the
 * head of its queue until it completes, and all queue access is synchronized on this.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.Future;

public class TaskScheduler implements AsyncTemplateTask.OnCompleteListener {
    public TemplateCacheManager executorHost;
    public Map<String, Queue<AsyncTemplateTask>> queuesByKey;

    public TaskScheduler(TemplateCacheManager executorHost) {
        AppMethodBeat.i(107644);
        this.executorHost = executorHost;
        queuesByKey = new HashMap();
        AppMethodBeat.o(107644);
    }

    /**
     * 将任务放入对应队列，返回队列此前是否为空
     */
    public final synchronized boolean enqueue(String key, AsyncTemplateTask task) {
        Queue<AsyncTemplateTask> queue;

        AppMethodBeat.i(107662);
        queue = queuesByKey.get(key);
        // Example: the first task for "a" creates the queue and returns true, so it runs; a second
        // "a" task, arriving while the first is still queued, returns false and waits.
        if (queue == null) {
            queue = new LinkedList();
            queue.add(task);
            queuesByKey.put(key, queue);
        } else if (queue.size() < 1) {
            queue.add(task);
            AppMethodBeat.o(107662);
            return true;
        } else {
            queue.add(task);
            AppMethodBeat.o(107662);
            return false;
        }
        AppMethodBeat.o(107662);
        return true;
    }

    /**
     * 根据任务类型给任务放进对应的队列中，如果为对应的队列是空则会立即执行该任务
     *
     * @func 提供一个方法使外部任务能提交到这个调度器中进行执行
     */
    public void submit(AsyncTemplateTask r) {
        AppMethodBeat.i(107649);
        String name = r.getName();
        r.setOnCompleteListener(this);
        // enqueue decides under the lock whether to start the task; execute itself runs outside
        // the lock.
        if (enqueue(name, r)) {
            execute(r);
        }
        AppMethodBeat.o(107649);
    }

    @Override
    public void onComplete(String type) {
        AppMethodBeat.i(107687);
        synchronized (this) {
            Queue<AsyncTemplateTask> queue = queuesByKey.get(type);
            if (queue != null && !queue.isEmpty()) {
                // poll drops the task that just finished and peek starts the next one without
                // removing it; on an emptied queue peek returns null, which execute ignores.
                queue.poll();
                execute(queue.peek());
            }
        }
        AppMethodBeat.o(107687);
    }

    public final Future<?> execute(AsyncTemplateTask r) {
        AppMethodBeat.i(107671);
        // Returns null for a null task, otherwise the Future from the executor.
        if (r != null) {
            Future<?> future = executorHost.executor.submit(r);
            AppMethodBeat.o(107671);
            return future;
        }
        AppMethodBeat.o(107671);
        return null;
    }

    /**
     * 清除所有队列中的任务
     */
    public void clearQueues() {
        AppMethodBeat.i(107692);
        synchronized (this) {
            // Drops pending tasks. A task already running stays at the head of its queue, so its
            // onComplete removes it and later tasks of the same name wait for it.
            for (Queue<AsyncTemplateTask> queue : queuesByKey.values()) {
                AsyncTemplateTask running = queue.peek();
                queue.clear();
                if (running != null) {
                    queue.add(running);
                }
            }
        }
        AppMethodBeat.o(107692);
    }
}
