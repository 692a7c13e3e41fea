package com.baidu;

/**
 * A core notice that this input method does not act on; the callback receives and drops it. It keeps
 * the notice's code so that a log can name it.
 */
public class IgnoredCoreNotice {
    private final int code;

    public IgnoredCoreNotice(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
