/*
 * Supplies a new no-op ProcessInitializer on every get() call, so each caller receives its own
 * instance.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class LazyFactory implements ValueProvider4<ProcessInitializer> {
    @Override
    public ProcessInitializer get() {
        AppMethodBeat.i(148378);
        NoOpInitializer noOpInitializer = new NoOpInitializer();
        AppMethodBeat.o(148378);
        return noOpInitializer;
    }
}
