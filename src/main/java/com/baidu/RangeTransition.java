/*
 * An ATN transition that matches any symbol from from to to, both ends included. matches ignores
 * the vocabulary bounds it is passed. label reports the same range as an IntervalSet.
 * getSerializationType returns 2, the value of Transition.RANGE in the ANTLR runtime.
 */
package com.baidu;

import org.antlr.v4.runtime.atn.ATNState;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.antlr.v4.runtime.atn.Transition;
import org.antlr.v4.runtime.misc.IntervalSet;

public final class RangeTransition extends Transition {
    public final int from;
    public final int to;

    public RangeTransition(ATNState atnState, int i, int i2) {
        super(atnState);
        this.from = i;
        this.to = i2;
    }

    @Override // org.antlr.v4.runtime.atn.Transition
    public int getSerializationType() {
        return 2;
    }

    @Override // org.antlr.v4.runtime.atn.Transition
    public boolean matches(int i, int i2, int i3) {
        return i >= this.from && i <= this.to;
    }

    @Override // org.antlr.v4.runtime.atn.Transition
    public IntervalSet label() {
        AppMethodBeat.i(41968);
        IntervalSet interval = IntervalSet.of(this.from, this.to);
        AppMethodBeat.o(41968);
        return interval;
    }

    public String toString() {
        AppMethodBeat.i(41976);
        // Prints each bound as its code point in quotes, so 97 and 122 give 'a'..'z'.
        String str = "'" + new StringBuilder().appendCodePoint(this.from) + "'..'" + new StringBuilder().appendCodePoint(this.to) + "'";
        AppMethodBeat.o(41976);
        return str;
    }
}
