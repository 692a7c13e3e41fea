/*
 * An ANTLR transition that consumes no input symbol: matches always returns false, isEpsilon
 * always returns true, and the transition carries an extra returnIndex.
 */
package com.baidu;

import org.antlr.v4.runtime.atn.ATNState;

import org.antlr.v4.runtime.atn.Transition;

public final class EpsilonTransition extends Transition {
    public final int returnIndex;

    public EpsilonTransition(ATNState atnState) {
        // Without an explicit index, the return index defaults to -1.
        this(atnState, -1);
    }

    public int getReturnIndex() {
        return this.returnIndex;
    }

    public EpsilonTransition(ATNState atnState, int returnIndex) {
        super(atnState);
        this.returnIndex = returnIndex;
    }

    @Override
    public int getSerializationType() {
        return 1;
    }

    @Override
    public boolean matches(int i, int i2, int i3) {
        return false;
    }

    @Override
    public boolean isEpsilon() {
        return true;
    }

    @Override
    public String toString() {
        return "epsilon";
    }
}
