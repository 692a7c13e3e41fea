package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Holds a fixed threshold; toString renders a threshold of 5 as "5 >= _p".
 */
public final class GreaterEqualCondition extends tpc {
    public final int threshold;

    public GreaterEqualCondition(final spc state, final int threshold) {
        super(state);
        this.threshold = threshold;
    }

    public grc.d newPredicate() {
        AppMethodBeat.i(33482);
        // A new predicate is created on each call, carrying the same threshold.
        final grc.d d = new grc.d(this.threshold);
        AppMethodBeat.o(33482);
        return d;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(33487);
        final String string = this.threshold + " >= _p";
        AppMethodBeat.o(33487);
        return string;
    }

    @Override
    public int a() {
        return 10;
    }

    @Override
    public boolean a(final int n, final int n2, final int n3) {
        return false;
    }

    @Override
    public boolean b() {
        return true;
    }
}
