/*
 * Holds one shared instance, created when the class loads, of a Marker25 implementation that has
 * no members of its own.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class DefaultInstance2 implements Marker25 {
    public static final DefaultInstance2 INSTANCE;

    static {
        AppMethodBeat.i(32816);
        INSTANCE = new DefaultInstance2();
        AppMethodBeat.o(32816);
    }
}
