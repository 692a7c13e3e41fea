/*
 * Lazily creates one process-wide SceneGroupApi through the configured service factory, using
 * double-checked locking on the volatile instance field. Every call fails with AssertionError
 * while the configuration is null.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class SceneGroupApiHolder {
    public static volatile SceneGroupApi instance;

    public static SceneGroupApi getInstance() {
        AppMethodBeat.i(58219);
        if (ConfigHolder.getConfiguration() == null) {
            AssertionError assertionError = new AssertionError("configuration can not be null.");
            AppMethodBeat.o(58219);
            throw assertionError;
        }
        if (instance == null) {
            synchronized (ConfigHolder.class) {
                try {
                    // The second null check stops two threads that both saw null from each
                    // creating an instance. If creation fails, instance stays null and the next
                    // call retries.
                    if (instance == null) {
                        instance = ConfigHolder.getServiceFactory().create(SceneGroupApi.class);
                    }
                } catch (Throwable e) {
                    AppMethodBeat.o(58219);
                    throw e;
                }
            }
        }
        SceneGroupApi current = instance;
        AppMethodBeat.o(58219);
        return current;
    }
}
