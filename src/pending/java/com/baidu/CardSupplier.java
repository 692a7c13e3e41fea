/*
 * Supplies a new ImeDependency each time get is called.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class CardSupplier implements Supplier3 {
    @Override
    public Object get() {
        AppMethodBeat.i(142873);
        ImeDependency dependency = new ImeDependency();
        AppMethodBeat.o(142873);
        return dependency;
    }
}
