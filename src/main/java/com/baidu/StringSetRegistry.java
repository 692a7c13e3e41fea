/*
 * Keeps one process-wide mutable set of strings, created empty in the static initializer;
 * clearEntries empties that same set in place, so any code holding a reference to it sees the
 * change.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.HashSet;
import java.util.Set;

public class StringSetRegistry {
    public static Set<String> entries;

    static {
        AppMethodBeat.i(148298);
        entries = new HashSet<>();
        AppMethodBeat.o(148298);
    }

    public static void clearEntries() {
        AppMethodBeat.i(148297);
        entries.clear();
        AppMethodBeat.o(148297);
    }
}
