/*
 * Lazily created, process-wide holder for the `SdkInitializer` configuration. The first
 * `getInstance` call builds the singleton, whose constructor creates the value holder through
 * `DelegateProvider` and registers a `DefaultConfig` listener on it. `getData` then reads the
 * current value from that holder.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ConfigManager3 {
    /**
     * `volatile` lets the unsynchronized first null check in `getInstance` see a fully built
     * instance.
     */
    public static volatile ConfigManager3 instance;
    public ValueHolder4<SdkInitializer> holder;

    public ConfigManager3() {
        AppMethodBeat.i(139273);
        initHolder();
        AppMethodBeat.o(139273);
    }

    public static SdkInitializer getData() {
        AppMethodBeat.i(139276);
        SdkInitializer sdkInitializer = getInstance().holder.get();
        AppMethodBeat.o(139276);
        return sdkInitializer;
    }

    public static ConfigManager3 getInstance() {
        AppMethodBeat.i(139278);
        // Double-checked locking: only the first callers contend for the class lock, and the inner
        // check stops a second instance being built.
        if (instance == null) {
            synchronized (ConfigManager3.class) {
                try {
                    if (instance == null) {
                        instance = new ConfigManager3();
                    }
                } catch (Throwable e) {
                    AppMethodBeat.o(139278);
                    throw e;
                }
            }
        }
        ConfigManager3 configManager = instance;
        AppMethodBeat.o(139278);
        return configManager;
    }

    public void initHolder() {
        AppMethodBeat.i(139281);
        // The holder must exist before the listener is added, and `getData` relies on both steps
        // having run in the constructor.
        this.holder = DelegateProvider.create();
        this.holder.addListener(new DefaultConfig());
        AppMethodBeat.o(139281);
    }
}
