/*
 * Holds one Runnable, which setTask and getTask write and read while locking on the holder.
 */
package com.baidu;

public class TaskHolder {
    public Runnable task;

    public Runnable getTask() {
        synchronized (this) {
            return task;
        }
    }

    public void clearTask() {
        task = null;
    }

    public void setTask(Runnable task) {
        synchronized (this) {
            this.task = task;
        }
    }
}
