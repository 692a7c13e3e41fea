/*
 * Caches one InternedName per string in a shared static map, so repeated intern calls with equal
 * strings return the same instance; entries are created lazily on the first request for each name.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.HashMap;

public class InternedName extends NamedObject {
    public static HashMap cache;

    static {
        AppMethodBeat.i(100665);
        cache = new HashMap<>();
        AppMethodBeat.o(100665);
    }

    public InternedName() {
    }

    public InternedName(String newName) {
        this.name = newName;
    }

    public static InternedName intern(String newName) {
        AppMethodBeat.i(100677);
        InternedName instance = (InternedName) cache.get(newName);
        // HashMap accepts a null key, so intern(null) also yields one shared instance, whose name
        // is null.
        if (instance == null) {
            instance = new InternedName(newName);
            cache.put(newName, instance);
        }
        AppMethodBeat.o(100677);
        return instance;
    }
}
