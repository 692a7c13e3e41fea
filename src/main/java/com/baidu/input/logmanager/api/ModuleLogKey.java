package com.baidu.input.logmanager.api;

/**
 * The log modules that the server config can switch on and off. {@link #value} is the key of the
 * module's switch in the stored log config JSON (1 on, 0 off).
 */
public enum ModuleLogKey {
    MAIN_MODULE_LOG_KEY("main_log_switch"),
    VOICE_MODULE_LOG_KEY("voice_log_switch");

    /** Key of this module's switch in the log config JSON. */
    public final String value;

    ModuleLogKey(String value) {
        this.value = value;
    }
}
