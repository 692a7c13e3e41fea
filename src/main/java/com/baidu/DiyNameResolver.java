/*
 * Maps resource flags to a type label: isDefault wins over everything, a Diy resource is labelled
 * by fallback 1, 2 or 3, and any other case yields "other".
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class DiyNameResolver {
    public static final DiyNameResolver INSTANCE;

    static {
        AppMethodBeat.i(39827);
        INSTANCE = new DiyNameResolver();
        AppMethodBeat.o(39827);
    }

    public final String getDiyTypeName(boolean isDefault, boolean isDiyResource, int fallback) {
        if (isDefault) {
            return "default";
        } else if (isDiyResource) {
            // For example, isDefault false, isDiyResource true and fallback 4 give "other".
            if (fallback == 1) {
                return "DiyCommon";
            } else if (fallback == 2) {
                return "DiySkinText";
            } else if (fallback == 3) {
                return "DiyDitto";
            } else {
                return "other";
            }
        } else {
            return "other";
        }
    }
}
