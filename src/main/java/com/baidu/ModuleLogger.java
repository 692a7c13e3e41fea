package com.baidu;

import android.content.Context;

import com.baidu.input.logmanager.api.ModuleLogKey;

/**
 * Contract for a logger identified by a ModuleLogKey, with init taking a debug flag and cache
 * size, start, stop and an enabled query.
 */
public interface ModuleLogger {
    ModuleLogKey getLogKey();

    void init(Context context, boolean isDebug, int cacheSize);

    boolean isEnabled();

    void start();

    void stop();
}
