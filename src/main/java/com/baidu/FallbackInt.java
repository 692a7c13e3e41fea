/*
 * Returns ImeDelegate.getStatus() while ImeDelegate.isActive() is true, and otherwise returns the
 * caller's fallback unchanged, e.g. fallback 0 while inactive gives 0.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class FallbackInt {
    public static int valueOrFallback(int fallback) {
        AppMethodBeat.i(40704);
        if (!ImeDelegate.isActive()) {
            AppMethodBeat.o(40704);
            return fallback;
        }
        int status = ImeDelegate.getStatus();
        AppMethodBeat.o(40704);
        return status;
    }
}
