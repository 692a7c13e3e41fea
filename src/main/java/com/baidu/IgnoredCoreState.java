package com.baidu;

/**
 * A core state that this input method does not act on; the callback receives and drops it. It keeps
 * the state's code so that a log can name it.
 */
public class IgnoredCoreState {
    private final int code;

    public IgnoredCoreState(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
