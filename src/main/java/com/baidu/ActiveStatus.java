/*
 * Provides one shared IncompleteStatus, built once in the static initializer, whose string form is
 * the word Active.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class ActiveStatus implements IncompleteStatus {
    public static final ActiveStatus instance;

    static {
        AppMethodBeat.i(48448);
        instance = new ActiveStatus();
        AppMethodBeat.o(48448);
    }

    @Override
    public String toString() {
        return "Active";
    }
}
