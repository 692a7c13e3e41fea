/*
 * Reads the page marker value once, when the class loads, and serves it from a static constant.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class ConfigHolder3 {
    public static final ConfigHolder3 INSTANCE;
    public static final String configValue;

    static {
        AppMethodBeat.i(84717);
        INSTANCE = new ConfigHolder3();
        // Runs during class initialization, so ModuleHolderManager must be ready before this class
        // is first touched.
        configValue = ModuleHolderManager.Companion.getInstance().getPageMarker().getValue();
        AppMethodBeat.o(84717);
    }

    public final String getConfigValue() {
        return configValue;
    }
}
