package com.baidu;

/**
 * Keyboard settings service registered with {@link ModuleManager2}; {@link ServiceLocator} looks it
 * up by this type.
 */
public interface ConfigProvider {

    /** The keyboard height level that the system settings chose. */
    int getSoftHeight();
}
