package com.baidu;

/**
 * Settings an {@link EngineImpl} is built with. {@link #defaultConfig} is the shared default that
 * {@link EngineProvider} uses.
 */
public class EngineConfig {

    /**
     * The configuration used when nothing else is given.
     */
    public static final EngineConfig defaultConfig = new EngineConfig();
}
