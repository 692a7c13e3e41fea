package com.baidu;

/**
 * Holds the tasks that the update flow works on: the current task (for a patch update, a
 * {@link TaskBase.SessionTask} carrying the update config) and the pending app-update task.
 */
public final class TaskScheduler2 {

    private static final TaskScheduler2 INSTANCE = new TaskScheduler2();

    private volatile TaskBase currentTask;
    private volatile TaskBase updateTask;

    private TaskScheduler2() {
    }

    public static TaskScheduler2 getInstance() {
        return INSTANCE;
    }

    /** The same as {@link #getInstance()}. */
    public static TaskScheduler2 instance() {
        return INSTANCE;
    }

    /** The task being run, or null. */
    public TaskBase getCurrentTask() {
        return currentTask;
    }

    /** The same as {@link #getCurrentTask()}. */
    public TaskBase current() {
        return currentTask;
    }

    public void setCurrentTask(TaskBase task) {
        currentTask = task;
    }

    /** The pending app-update task, or null. */
    public TaskBase getUpdateTask() {
        return updateTask;
    }

    public void setUpdateTask(TaskBase task) {
        updateTask = task;
    }
}
