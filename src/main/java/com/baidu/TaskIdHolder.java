/*
 * Keeps one process-wide instance, created eagerly in the static initializer, that remembers the
 * task id of an activity. captureTaskId stores activity.getTaskId(), and getTaskId returns 0 until
 * then.
 */
package com.baidu;

import android.app.Activity;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class TaskIdHolder {
    public static TaskIdHolder instance;
    public int taskId;

    static {
        AppMethodBeat.i(3786);
        instance = new TaskIdHolder();
        AppMethodBeat.o(3786);
    }

    public static TaskIdHolder getInstance() {
        return instance;
    }

    public int getTaskId() {
        return this.taskId;
    }

    public void captureTaskId(Activity activity) {
        AppMethodBeat.i(3783);
        this.taskId = activity.getTaskId();
        AppMethodBeat.o(3783);
    }
}
