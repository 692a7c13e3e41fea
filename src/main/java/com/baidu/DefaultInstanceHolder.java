/*
 * Holds one shared DefaultInstanceHolder, usable as a Result2, created once when the class is
 * first initialized.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class DefaultInstanceHolder implements Result2 {

    public static final DefaultInstanceHolder INSTANCE;

    static {
        AppMethodBeat.i(9966);
        INSTANCE = new DefaultInstanceHolder();
        AppMethodBeat.o(9966);
    }

}
