/*
 * Holds one shared Marker21 instance, created once in the static initializer.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class DefaultHolder implements Marker21 {

    public static final DefaultHolder instance;

    static {
        AppMethodBeat.i(53915);
        instance = new DefaultHolder();
        AppMethodBeat.o(53915);
    }
}
