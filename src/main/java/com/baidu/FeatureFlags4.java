/*
 * An eagerly created singleton holding two public mutable flags: enabled, which starts true, and
 * debugMode, which starts false. The static initializer calls init, which does nothing, right
 * after creating INSTANCE.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class FeatureFlags4 {
    public static final FeatureFlags4 INSTANCE;
    public boolean enabled = true;
    public boolean debugMode = false;

    public final boolean isDebugMode() {
        return debugMode;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    static {
        AppMethodBeat.i(40876);
        INSTANCE = new FeatureFlags4();
        INSTANCE.init();
        AppMethodBeat.o(40876);
    }

    public final void init() {
    }

    public static FeatureFlags4 getInstance() {
        return INSTANCE;
    }
}
