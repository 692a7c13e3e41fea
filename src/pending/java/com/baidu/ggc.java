/*
 * Holds two sentinel objects labelled CONDITION_FALSE and LIST_EMPTY with accessors for each, plus
 * a helper that unwraps a pgc to its hgc field.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class ggc {
    public static final Object a;
    public static final Object b;

    static {
        AppMethodBeat.i(65717);
        a = new sgc("CONDITION_FALSE");
        b = new sgc("LIST_EMPTY");
        AppMethodBeat.o(65717);
    }

    public static final Object a() {
        return a;
    }

    public static final Object b() {
        return b;
    }

    // Returns the node held by a pgc wrapper, otherwise the object itself.
    public static final hgc a(Object obj) {
        pgc wrapper = null;
        if (obj instanceof pgc) {
            wrapper = (pgc) obj;
        }
        hgc value = null;
        if (wrapper != null) {
            value = wrapper.a;
        }
        // Falls back to casting obj itself when it is not a pgc or its field is null, so a
        // non-null object of any other type throws ClassCastException.
        return value == null ? (hgc) obj : value;
    }
}
