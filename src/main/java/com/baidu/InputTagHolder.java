/*
 * Collects name strings into six slots picked by a byte tag. Each slot's HashSet is created the
 * first time addTag targets it, so getTagSets can return nulls in unused slots.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.HashSet;

public final class InputTagHolder {
    public HashSet<String>[] tagSets;
    public String name;

    public InputTagHolder() {
        AppMethodBeat.i(153596);
        tagSets = new HashSet[6];
        AppMethodBeat.o(153596);
    }

    public final HashSet<String>[] getTagSets() {
        return tagSets;
    }

    public final String getName() {
        return name;
    }

    public final void addTag(byte tag, String name) {
        AppMethodBeat.i(153597);
        // The tag must be 0 to 5; any other byte throws ArrayIndexOutOfBoundsException.
        if (tagSets[tag] == null) {
            tagSets[tag] = new HashSet<>();
        }
        tagSets[tag].add(name);
        AppMethodBeat.o(153597);
    }
}
