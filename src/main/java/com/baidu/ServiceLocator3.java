/*
 * Returns one shared AdApi, created lazily by ConfigHolder's service factory, and refuses to run
 * without a configuration.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * API的访问者
 */
public class ServiceLocator3 {
    public static volatile AdApi instance;

    public static AdApi getInstance() {
        AppMethodBeat.i(13519);
        // Checked on every call, so a null config throws even after the instance exists.
        if (ConfigHolder.getConfig() == null) {
            AssertionError error = new AssertionError("configuration can not be null.");
            AppMethodBeat.o(13519);
            throw error;
        }

        if (instance == null) {
            // Double-checked on ConfigHolder.class so concurrent first calls create only one
            // instance.
            synchronized (ConfigHolder.class) {
                if (instance == null) {
                    instance = ConfigHolder.getServiceFactory()
                            .create(AdApi.class);
                }
            }
        }

        AdApi api = instance;
        AppMethodBeat.o(13519);
        return api;
    }
}
