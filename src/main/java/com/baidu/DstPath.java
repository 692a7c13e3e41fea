/*
 * Interns named DstPath objects in a static map, so each name maps to one shared instance that
 * getOrCreate creates on first request. getBase lazily interns the instance for the fixed name
 * DST_BASE and caches it.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.HashMap;

public class DstPath extends NamedObject {
    public static HashMap instances;
    public static DstPath base;

    static {
        AppMethodBeat.i(103478);
        base = null;
        instances = new HashMap<>();
        AppMethodBeat.o(103478);
    }

    public static DstPath getBase() {
        AppMethodBeat.i(103486);
        if (base == null) {
            base = getOrCreate("DST_BASE");
        }
        DstPath dstPath = base;
        AppMethodBeat.o(103486);
        return dstPath;
    }

    public static DstPath getOrCreate(String str) {
        AppMethodBeat.i(103498);
        // A missing key and a key mapped to null both lead to a new instance being created and
        // stored.
        DstPath dstPath = (DstPath) instances.get(str);
        if (dstPath == null) {
            dstPath = new DstPath(str);
            instances.put(str, dstPath);
        }
        AppMethodBeat.o(103498);
        return dstPath;
    }

    public DstPath() {
    }

    public DstPath(String str) {
        this.name = str;
    }
}
