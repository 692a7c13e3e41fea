package com.baidu;

import android.content.Context;
import android.util.Log;

import com.baidu.input.logmanager.api.ModuleLogKey;

/**
 * The main module's log, the project's {@link Logger}: while on, it logs the messages of the
 * config's log level (an android.util.Log priority, 3 for debug) and above; while off, none.
 */
public class DefaultLogService implements ModuleLogger {
    public boolean enabled = true;
    public int logLevel = Log.DEBUG;

    @Override
    public ModuleLogKey getLogKey() {
        return ModuleLogKey.MAIN_MODULE_LOG_KEY;
    }

    @Override
    public void init(Context context, boolean enableLogs, int logLevel) {
        this.logLevel = logLevel;
        this.enabled = enableLogs;
        Logger.setMinPriority(enableLogs ? logLevel : Integer.MAX_VALUE);
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
        this.enabled = false;
        Logger.setMinPriority(Integer.MAX_VALUE);
    }
}
