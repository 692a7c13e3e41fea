package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Map;
import java.util.TreeMap;

/**
 * Map of the names of the physical keyboard layouts to
 * that name. Can be used to check whether a layout name
 * is valid.
 */
public class KeyboardLayouts {
    public static final String[] LAYOUTS = {
            "QWERTY",
            "QWERTZ",
    };

    /**
     * Each name maps to itself. Lookup is exact and case-sensitive, so "qwerty" is not known.
     */
    public static final Map<String, String> LAYOUT_MAP = new TreeMap<>();
    static {
        AppMethodBeat.i(6554);
        for (int layoutIndex = 0; layoutIndex < LAYOUTS.length; layoutIndex++) {
            LAYOUT_MAP.put(LAYOUTS[layoutIndex], LAYOUTS[layoutIndex]);
        }
        AppMethodBeat.o(6554);
    }

    public static boolean isKnownLayout(String layout) {
        AppMethodBeat.i(6545);
        // A null layout returns false, since TreeMap.get(null) would throw NullPointerException.
        boolean known = LAYOUT_MAP != null
                && layout != null
                && LAYOUT_MAP.get(layout) != null;
        AppMethodBeat.o(6545);
        return known;
    }
}
