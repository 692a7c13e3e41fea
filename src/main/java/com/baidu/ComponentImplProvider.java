/*
 * Supplier that builds a new ComponentImpl on every get call, so no two callers share an instance.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ComponentImplProvider implements Supplier3<ComponentImpl> {
    @Override
    public ComponentImpl get() {
        AppMethodBeat.i(114378);
        ComponentImpl result = new ComponentImpl();
        AppMethodBeat.o(114378);
        return result;
    }
}
