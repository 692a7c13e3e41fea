/*
 * Null check for method arguments that throws a NullPointerException naming the argument.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class ArgumentChecks {
    /**
     * Passing null with name "url" throws with the message Argument 'url' cannot be null.
     */
    public static void checkNotNull(Object obj, String name) {
        AppMethodBeat.i(1767);
        if (obj == null) {
            NullPointerException nullPointerException = new NullPointerException(String.format("Argument '%s' cannot be null", name));
            AppMethodBeat.o(1767);
            throw nullPointerException;
        }
        AppMethodBeat.o(1767);
    }
}
