/*
 * A process-wide singleton that allows at most one click per second, tracked through the static
 * lastClickTime.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class ClickThrottle {
    public static final ClickThrottle INSTANCE;
    public static long lastClickTime;

    static {
        AppMethodBeat.i(126303);
        INSTANCE = new ClickThrottle();
        AppMethodBeat.o(126303);
    }

    public final boolean allowClick() {
        boolean isAllowed;
        AppMethodBeat.i(126299);
        long currentTime = System.currentTimeMillis();
        // Every call stores its time, refused ones included. Example: clicks at 0, 600 and 1300 ms
        // allow only the first.
        if (currentTime - lastClickTime >= 1000) {
            isAllowed = true;
        } else {
            isAllowed = false;
        }
        lastClickTime = currentTime;
        AppMethodBeat.o(126299);
        return isAllowed;
    }
}
