/*
 * Keeps per-task flags and progress in a concurrent map keyed by task name, plus two static
 * atomics shared across the library. Each setter creates the task's TaskState on first use, so
 * readers and writers need no call order between them.
 */
package com.vivo.upgradelibrary.common.modulebridge;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * [State registry]<br></br>
 */
public final class StateRegistry {
    /** The library's one registry. */
    public static final StateRegistry INSTANCE = new StateRegistry();

    public final ConcurrentHashMap<String, TaskState> states = new ConcurrentHashMap<>();

    /**
     * 主模块能否运行 | Whether the primary module can be run
     */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * 外部需要读取返回码 | External needs to read return code
     */
    public static final AtomicInteger currentCode = new AtomicInteger(-1);

    /**
     * Get-or-create: putIfAbsent makes racing first calls settle on one TaskState, and the losing
     * caller adopts the winner's instance so its update is not lost.
     */
    public final void setEnabled(String taskName, boolean enabled) {
        TaskState state = states.get(taskName);
        if (state == null) {
            state = new TaskState();
            TaskState prior = states.putIfAbsent(taskName, state);
            if (prior != null) state = prior;
        }
        state.enabled.set(enabled);
    }

    public final void setDownloadPercent(int percent, String taskName) {
        TaskState state = states.get(taskName);
        if (state == null) {
            state = new TaskState();
            TaskState prior = states.putIfAbsent(taskName, state);
            if (prior != null) state = prior;
        }
        state.downloadPercent.set(percent);
    }

    public final void setInstallPercent(int percent, String taskName) {
        TaskState state = states.get(taskName);
        if (state == null) {
            state = new TaskState();
            TaskState prior = states.putIfAbsent(taskName, state);
            if (prior != null) state = prior;
        }
        state.installPercent.set(percent);
    }

    public final int getDownloadPercent(String taskName) {
        TaskState state = states.get(taskName);
        // An unknown task reads as 40, the same value a fresh TaskState starts with, so absent and
        // untouched tasks look alike.
        return state == null ? 40 : state.downloadPercent.get();
    }
}
