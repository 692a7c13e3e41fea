/*
 * A singleton equivalence over plain objects that delegates to equals and hashCode while treating
 * null as an ordinary value.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class ObjectEquivalence extends Equivalence<Object> {
    public static final ObjectEquivalence INSTANCE;

    static {
        AppMethodBeat.i(43789);
        INSTANCE = new ObjectEquivalence();
        AppMethodBeat.o(43789);
    }

    @Override
    public boolean isEqual(Object obj, Object obj2) {
        AppMethodBeat.i(43785);
        // Two nulls are equal and null versus non-null is unequal; equals is called only on a
        // non-null first argument.
        if (obj == null) {
            boolean bothNull = obj2 == null;
            AppMethodBeat.o(43785);
            return bothNull;
        }
        boolean equals = obj.equals(obj2);
        AppMethodBeat.o(43785);
        return equals;
    }

    @Override
    public int hash(Object obj) {
        AppMethodBeat.i(43781);
        // Null hashes to 0, which keeps hash consistent with isEqual(null, null) returning true.
        if (obj == null) {
            AppMethodBeat.o(43781);
            return 0;
        }
        int hashCode = obj.hashCode();
        AppMethodBeat.o(43781);
        return hashCode;
    }
}
