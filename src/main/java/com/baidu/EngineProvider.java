/*
 * Lazily builds a single shared EngineImpl from the default config, under a class-wide lock.
 */
package com.baidu;

public class EngineProvider {
    public static EngineImpl instance;

    public synchronized static EngineImpl getInstance() {
        if (instance == null)
            instance = new EngineImpl(EngineConfig.defaultConfig);
        return instance;
    }
}
