/*
 * Reading the constant begin$ calls begin$(), which touches InstanceHolder.INSTANCE and so makes
 * that class load and run its static initializer.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public interface TraceBootstrap {
    boolean begin$ = begin$();

    static boolean begin$() {
        final InstanceHolder h = InstanceHolder.INSTANCE;
        return true;
    }

    final class InstanceHolder {
        public static final InstanceHolder INSTANCE;

        static {
            AppMethodBeat.i(33229);
            INSTANCE = new InstanceHolder();
            AppMethodBeat.o(33229);
        }
    }
}
