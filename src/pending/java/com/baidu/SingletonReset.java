/*
 * Holds one eagerly created instance whose reset clears the value stored in AppContext by passing
 * null to setInstance.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class SingletonReset {

    public static final SingletonReset INSTANCE;

    static {
        AppMethodBeat.i(99088);
        INSTANCE = new SingletonReset();
        AppMethodBeat.o(99088);
    }

    /**
     * 将 AppContext 中保存的值置空
     */
    public final void reset() {
        AppMethodBeat.i(99084);
        AppContext.setInstance(null);
        AppMethodBeat.o(99084);
    }
}
