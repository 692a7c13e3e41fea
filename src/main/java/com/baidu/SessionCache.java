/*
 * Gives static access to one shared SessionStore. init creates it only when absent, so repeated
 * calls keep the same store. clear, getEntry and putValue use store directly, so init must run
 * before any of them.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class SessionCache {
    public static SessionStore store;

    public static void init() {
        AppMethodBeat.i(122132);
        if (store == null) {
            store = new SessionStore();
        }
        AppMethodBeat.o(122132);
    }

    public static void clear() {
        AppMethodBeat.i(122139);
        store.clear();
        AppMethodBeat.o(122139);
    }

    public static SessionEntry getEntry(int i) {
        AppMethodBeat.i(122135);
        SessionEntry entry = store.getEntry(i);
        AppMethodBeat.o(122135);
        return entry;
    }

    public static void putValue(Long l, int i) {
        AppMethodBeat.i(122138);
        getEntry(i).setValue(l);
        AppMethodBeat.o(122138);
    }
}
