/*
 * Runs on the main thread and passes the first holder string, empty when nothing was corrected, to
 * the task's callback if one is set.
 */
package com.baidu;

public class CorrectResultTask implements Runnable {

    public final SelectionCorrectTask task;

    public final String[] holder;

    public CorrectResultTask(SelectionCorrectTask task, String[] holder) {
        this.task = task;
        this.holder = holder;
    }

    @Override
    public void run() {

        if (task.callback != null) {
            task.callback.onCallback(holder[0]);
        }

    }


}
