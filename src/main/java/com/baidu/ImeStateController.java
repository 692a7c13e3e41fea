package com.baidu;

/**
 * The input method's active state and status, as ImeDelegate hands them on.
 */
public interface ImeStateController {
    void setActive(boolean active);

    boolean isActive();

    int getStatus();
}
