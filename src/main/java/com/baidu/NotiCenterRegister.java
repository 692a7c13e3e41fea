package com.baidu;

/**
 * A generated class that registers the notice centre's sub-handlers, one per notice key;
 * {@link NotiCenterLoader} finds and runs them.
 */
public interface NotiCenterRegister {
    void register();
}
