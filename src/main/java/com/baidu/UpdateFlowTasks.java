package com.baidu;

/**
 * Holds the tasks that the update flow works on: the current task (for a patch update, a
 * {@link TaskBase.SessionTask} carrying the update config) and the pending app-update task.
 */
public final class UpdateFlowTasks {

    private static final UpdateFlowTasks INSTANCE = new UpdateFlowTasks();

    private volatile TaskBase currentTask;
    private volatile TaskBase updateTask;

    private UpdateFlowTasks() {
    }

    public static UpdateFlowTasks getInstance() {
        return INSTANCE;
    }

    /** The same as {@link #getInstance()}. */
    public static UpdateFlowTasks instance() {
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
