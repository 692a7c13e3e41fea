/*
 * Reading beginResult initializes the interface, and its begin call touches
 * BootstrapHolder.instance, which runs that holder's static initializer once; begin always returns
 * true.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public interface TraceBootstrap2 {
    boolean beginResult = begin();

    final class BootstrapHolder {
        public static final BootstrapHolder instance;

        static {
            AppMethodBeat.i(2011);
            instance = new BootstrapHolder();
            AppMethodBeat.o(2011);
        }
    }

    static boolean begin() {
        BootstrapHolder holder = BootstrapHolder.instance;
        return true;
    }
}
