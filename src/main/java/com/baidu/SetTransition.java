/*
 * ANTLR ATN transition that matches any symbol contained in an IntervalSet. label and toString
 * expose that set.
 */
package com.baidu;

import org.antlr.v4.runtime.atn.ATNState;
import org.antlr.v4.runtime.misc.IntervalSet;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.antlr.v4.runtime.atn.Transition;

public class SetTransition extends Transition {
    public final IntervalSet set;

    public SetTransition(ATNState p, IntervalSet ask) {
        super(p);
        AppMethodBeat.i(37558);
        // A null set becomes the set holding only symbol 0, so matches and label never see null.
        // Both branches close the trace before the field is assigned.
        if (ask == null) {
            ask = IntervalSet.of(0);
            AppMethodBeat.o(37558);
        } else {
            AppMethodBeat.o(37558);
        }
        this.set = ask;
    }

    @Override // org.antlr.v4.runtime.atn.Transition
    public int getSerializationType() {
        return 7;
    }

    @Override // org.antlr.v4.runtime.atn.Transition
    public boolean matches(int symbol, int minVocabSymbol, int maxVocabSymbol) {
        AppMethodBeat.i(37565);
        boolean b = this.set.contains(symbol);
        AppMethodBeat.o(37565);
        return b;
    }

    @Override // org.antlr.v4.runtime.atn.Transition
    public IntervalSet label() {
        // Returns the field itself, not a copy.
        return this.set;
    }

    public String toString() {
        AppMethodBeat.i(37570);
        String intervalSet = this.set.toString();
        AppMethodBeat.o(37570);
        return intervalSet;
    }
}
