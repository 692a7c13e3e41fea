package com.baidu;

/**
 * Runs an animation in answer to a status: status 0 starts it.
 */
public interface AnimatorHandler {
    void onStatusChanged(int status);
}
