package com.baidu;

import org.antlr.v4.runtime.misc.IntervalSet;

import org.antlr.v4.runtime.atn.ATNState;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.antlr.v4.runtime.atn.Transition;

/**
 * A transition that fires on a single int symbol, the one held in label.
 */
public final class AtomTransition extends Transition {

    public final int label;

    public AtomTransition(ATNState atnstate, int i)
    {
        super(atnstate);
        label = i;
    }

    // Serialization type of this transition.
    @Override
    public int getSerializationType()
    {
        return 5;
    }

    // Matches only the exact label symbol.
    @Override
    public boolean matches(int i, int j, int k)
    {
        return label == i;
    }

    /**
     * The match set holds only label, which agrees with matches(int, int, int).
     */
    @Override
    public IntervalSet label()
    {
        AppMethodBeat.i(40961);
        IntervalSet intervalset = IntervalSet.of(label);
        AppMethodBeat.o(40961);
        return intervalset;
    }

    /**
     * Renders the bare label number.
     */
    @Override
    public String toString()
    {
        AppMethodBeat.i(40965);
        String s = String.valueOf(label);
        AppMethodBeat.o(40965);
        return s;
    }
}
