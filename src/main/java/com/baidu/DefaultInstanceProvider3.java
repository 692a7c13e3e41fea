/*
 * Exposes one eagerly created AccountInfoState implementation, with no instance fields, through a
 * static field set in the class initializer.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class DefaultInstanceProvider3 implements AccountInfoState {
    public static final DefaultInstanceProvider3 INSTANCE;

    static {
        AppMethodBeat.i(79051);
        INSTANCE = new DefaultInstanceProvider3();
        AppMethodBeat.o(79051);
    }
}
