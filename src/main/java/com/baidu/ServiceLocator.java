package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ServiceLocator {

    public static ConfigProvider getService() {
        AppMethodBeat.i(153347);
        // Fetched from ModuleManager2 on every call; nothing is cached here.
        ConfigProvider configProvider = ModuleManager2.get(ConfigProvider.class);
        AppMethodBeat.o(153347);
        return configProvider;
    }

    /** The module registered for {@code type}, from ModuleManager2 on every call. */
    public static <T> T get(Class<T> type) {
        return ModuleManager2.get(type);
    }

    /** The store of keyboard states published to other modules. */
    public static StateStore getStateStore() {
        return StateStore.getInstance();
    }
}
