/*
 * Holds one shared instance of a Marker8 implementation with no members of its own, created in the
 * static initializer.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class DefaultProvider implements Marker8 {
    public static final DefaultProvider INSTANCE;

    static {
        AppMethodBeat.i(124072);
        INSTANCE = new DefaultProvider();
        AppMethodBeat.o(124072);
    }
}
