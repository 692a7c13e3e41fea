/*
 * Reports whether a character sequence is null or has zero length, between paired trace calls.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class CharSequenceUtils2 {

    public static boolean isEmpty(CharSequence s) {
        AppMethodBeat.i(67261);
        boolean isEmpty = s == null || s.length() == 0;
        AppMethodBeat.o(67261);
        return isEmpty;
    }

}
