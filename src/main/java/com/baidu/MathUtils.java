/*
 * Rounds an int up to a power of two: 5 gives 1<<(32-29)=8, and 8 stays 8.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class MathUtils {
    public static int nextPowerOfTwo(int i) {
        AppMethodBeat.i(79980);
        i = 1 << (32 - Integer.numberOfLeadingZeros(i - 1));
        AppMethodBeat.o(79980);
        return i;
    }
}
