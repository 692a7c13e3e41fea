/*
 * The constructor passes emptyMarker5 to Preconditions4.checkNotNull under the label "api" and
 * keeps no reference to it.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class ApiWrapper {
    public ApiWrapper(EmptyMarker5 emptyMarker5) {
        Preconditions4.checkNotNull(emptyMarker5, "api");
        AppMethodBeat.i(102649);
        AppMethodBeat.o(102649);
    }
}
