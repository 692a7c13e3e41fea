/*
 * Runs on the main thread and hands the delete result to the originating task's callback, doing
 * nothing when no callback was given.
 */
package com.baidu;

public class DeleteResultTask implements Runnable {

    public final FileDeleteTask task;
    public final boolean result;

    public DeleteResultTask(FileDeleteTask task, boolean result) {

        this.task = task;
        this.result = result;

    }

    @Override
    public void run() {

        if (task.callback != null) {
            task.callback.onCallback(result);
        }

    }


}
