package com.baidu;

/**
 * Interface for input view listeners.
 *
 */
public interface InputViewListener {
    boolean isActive();

    void onStart();

    void onRefresh();

    void onEnd();

    /**
     * The meaning of the action code is set by callers and implementers.
     */
    void onKeyAction(int action);
}
