/*
 * Tests whether a character sequence is null or has zero length, returning true in either case.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class CharSequenceUtils {
    public static boolean isNullOrEmpty(CharSequence charSequence) {
        AppMethodBeat.i(58820);
        boolean z = charSequence == null || charSequence.length() == 0;
        AppMethodBeat.o(58820);
        return z;
    }
}
