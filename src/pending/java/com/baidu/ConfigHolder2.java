/*
 * Fetches the ConfigApi from ApiRegistry's provider only once and caches it in a volatile static,
 * using double-checked locking on ApiRegistry.class.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ConfigHolder2 {
    public static volatile ConfigApi instance;

    public static ConfigApi getInstance() {
        AppMethodBeat.i(56565);
        // Every call first requires a configuration and throws AssertionError without one, even
        // after the instance is cached.
        if (ApiRegistry.getConfiguration() == null) {
            AssertionError assertionError = new AssertionError("configuration can not be null.");
            AppMethodBeat.o(56565);
            throw assertionError;
        }
        if (instance == null) {
            synchronized (ApiRegistry.class) {
                if (instance == null) {
                    instance = ApiRegistry.getProvider().get(ConfigApi.class);
                }
            }
        }
        ConfigApi result;
        result = instance;
        AppMethodBeat.o(56565);
        return result;
    }
}
