package com.baidu;

/**
 * The event engine that {@link EngineProvider} hands out, built from an {@link EngineConfig}.
 */
public class EngineImpl {

    public final EngineConfig config;

    public EngineImpl(EngineConfig config) {
        this.config = config;
    }
}
