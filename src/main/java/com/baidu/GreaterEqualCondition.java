/*
 * ANTLR ATN transition that carries a precedence threshold. It is an epsilon edge that never
 * consumes a symbol, reports serialization type 10, and can produce a PrecedencePredicate for its
 * threshold.
 */
package com.baidu;

import org.antlr.v4.runtime.atn.ATNState;
import org.antlr.v4.runtime.atn.AbstractPredicateTransition;
import org.antlr.v4.runtime.atn.SemanticContext;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class GreaterEqualCondition extends AbstractPredicateTransition {
    public final int threshold;

    public GreaterEqualCondition(final ATNState state, final int threshold) {
        super(state);
        this.threshold = threshold;
    }

    public SemanticContext.PrecedencePredicate newPredicate() {
        AppMethodBeat.i(33482);
        // A new predicate is made on each call, each carrying the same threshold.
        final SemanticContext.PrecedencePredicate d = new SemanticContext.PrecedencePredicate(this.threshold);
        AppMethodBeat.o(33482);
        return d;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(33487);
        // Example: threshold 3 gives "3 >= _p".
        final String string = this.threshold + " >= _p";
        AppMethodBeat.o(33487);
        return string;
    }

    @Override
    public int getSerializationType() {
        return 10;
    }

    @Override
    public boolean matches(final int n, final int n2, final int n3) {
        // Returns false for every symbol and vocabulary range, so the edge can only be taken as an
        // epsilon transition.
        return false;
    }

    @Override
    public boolean isEpsilon() {
        return true;
    }
}
