/*
 * Returns a new CssStyleParser as a CssParser on every call, between matching trace markers.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class NoteProviderFactory {
    public static CssParser createProvider() {
        AppMethodBeat.i(107815);
        CssParser cssParser = new CssStyleParser();
        AppMethodBeat.o(107815);
        return cssParser;
    }
}
