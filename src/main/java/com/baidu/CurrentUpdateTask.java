package com.baidu;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the update task that is current (the one whose notice and update page are shown), and
 * tells its listeners when it is set or refreshed, so that the update prompt reads the task anew.
 */
public final class CurrentUpdateTask {
    /** Told when the current task is set or refreshed. */
    public interface OnTaskChangedListener {
        void onTaskChanged(TaskBase task);
    }

    private static final CurrentUpdateTask INSTANCE = new CurrentUpdateTask();

    private volatile TaskBase currentTask;
    private final List<OnTaskChangedListener> listeners = new CopyOnWriteArrayList<>();

    private CurrentUpdateTask() {
    }

    public static CurrentUpdateTask getInstance() {
        return INSTANCE;
    }

    /** The current update task, or null when there is none. */
    public TaskBase getCurrentTask() {
        return currentTask;
    }

    public void setCurrentTask(TaskBase task) {
        currentTask = task;
        refresh();
    }

    public void addListener(OnTaskChangedListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(OnTaskChangedListener listener) {
        listeners.remove(listener);
    }

    /** Tells the listeners to read the current task again. */
    public void refresh() {
        TaskBase task = currentTask;
        for (OnTaskChangedListener listener : listeners) {
            listener.onTaskChanged(task);
        }
    }
}
