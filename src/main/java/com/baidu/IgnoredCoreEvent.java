package com.baidu;

/**
 * A core event that this input method does not act on; the callback receives and drops it. It keeps
 * the event's code so that a log can name it.
 */
public class IgnoredCoreEvent {
    private final int code;

    public IgnoredCoreEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
