/*
 * Wraps a single object and prints it as Empty[value], for example Empty[42] for an Integer 42.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class EmptyWrapper {
    public final Object value;

    public EmptyWrapper(Object obj) {
        this.value = obj;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(59590);
        String str = "Empty[" + this.value + ']';
        AppMethodBeat.o(59590);
        return str;
    }
}
