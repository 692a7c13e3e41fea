/*
 * Immutable record of a task's name, enabled flag, timestamp and path, with one getter per field.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class TaskRecord {

    public final String name;

    public final boolean enabled;

    public final long timestamp;

    public final String path;

    public TaskRecord(String name, boolean enabled, long timestamp, String path) {
        this.name = name;
        this.enabled = enabled;
        this.timestamp = timestamp;
        this.path = path;

    }

    public String getPath() {
        return path;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getName() {
        return name;
    }

    /**
     * Creates a record from a name alone, disabled, with timestamp 0 and a null path, so callers
     * of getPath must handle null.
     */
    public static TaskRecord of(String name) {
        AppMethodBeat.i(91803);
        TaskRecord taskRecord = new TaskRecord(name, false, 0L, null);
        AppMethodBeat.o(91803);
        return taskRecord;
    }
}
