/*
 * Holds one eagerly created instance, built in the static initializer and returned by getInstance
 * typed as its RxPluginHooks base.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class SharedInstance extends RxPluginHooks {
    public static final SharedInstance INSTANCE;

    static {
        AppMethodBeat.i(99352);
        INSTANCE = new SharedInstance();
        AppMethodBeat.o(99352);
    }

    public static RxPluginHooks getInstance() {
        return INSTANCE;
    }
}
