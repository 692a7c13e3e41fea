package com.baidu;

/**
 * Store of named flags. isEnabled is keyed by a process name.
 */
public interface FlagStore {

    void clear();

    boolean hasFlag(String key);

    boolean isEnabled(String processName);

    void setActive(boolean active);

    void setEnabled(boolean active);

}
