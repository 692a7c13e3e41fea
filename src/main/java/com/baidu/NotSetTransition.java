/*
 * ANTLR ATN transition that matches any symbol in the vocabulary range that lies outside its
 * interval set, by negating SetTransition's membership test.
 */
package com.baidu;

import org.antlr.v4.runtime.atn.ATNState;
import org.antlr.v4.runtime.misc.IntervalSet;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class NotSetTransition extends SetTransition {
    public NotSetTransition(ATNState target, IntervalSet set) {
        super(target, set);
    }

    @Override
    public boolean matches(int i, int i2, int i3) {
        AppMethodBeat.i(40908);
        // i must lie within [i2, i3] and must not be in the set. For example, with range 0..127
        // and set {'a'}, 'b' matches but 'a' and 200 do not.
        boolean z = i >= i2 && i <= i3 && !super.matches(i, i2, i3);
        AppMethodBeat.o(40908);
        return z;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(40914);
        String str = "~" + super.toString();
        AppMethodBeat.o(40914);
        return str;
    }

    @Override
    public int getSerializationType() {
        return 8;
    }
}
