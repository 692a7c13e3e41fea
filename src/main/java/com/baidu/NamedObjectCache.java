/*
 * Interns instances by name: of returns the one already stored for that name, or creates, stores
 * and returns a new one, so repeated calls with an equal name yield the same object.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.HashMap;

public class NamedObjectCache extends NamedObject {

    /**
     * Entries are never removed here.
     */
    public static HashMap cache;

    static {
        AppMethodBeat.i(108160);
        cache = new HashMap();
        AppMethodBeat.o(108160);
    }

    public NamedObjectCache() {
    }

    public NamedObjectCache(String name) {
        this.name = name;
    }

    public static NamedObjectCache of(String name) {
        AppMethodBeat.i(108170);
        NamedObjectCache cached = (NamedObjectCache) cache.get(name);
        if (cached == null) {
            cached = new NamedObjectCache(name);
            cache.put(name, cached);
        }
        AppMethodBeat.o(108170);
        return cached;
    }
}
