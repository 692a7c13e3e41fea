/*
 * A lexer action with no state that pops the lexer's mode stack when run. It holds no data, so one
 * shared instance serves every use, equality is identity and the hash depends only on the action
 * type.
 */
package com.baidu;

import org.antlr.v4.runtime.Lexer;

import org.antlr.v4.runtime.misc.MurmurHash;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.antlr.v4.runtime.atn.LexerActionType;

public final class PopModeAction implements StateCallback {
    public static final PopModeAction INSTANCE;

    static {
        AppMethodBeat.i(44373);
        // Built once during class initialisation, so INSTANCE is set before any caller can read
        // it.
        INSTANCE = new PopModeAction();
        AppMethodBeat.o(44373);
    }

    @Override
    public void onEvent(Lexer lexer) {
        AppMethodBeat.i(44359);
        // ANTLR's Lexer.popMode throws EmptyStackException when the mode stack is empty.
        lexer.popMode();
        AppMethodBeat.o(44359);
    }

    public LexerActionType getActionType() {
        return LexerActionType.POP_MODE;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(44364);
        // Feeds one value, the ordinal of POP_MODE, into MurmurHash and finishes with a count of 1
        // to match the single value.
        int hash = MurmurHash.finish(MurmurHash.update(MurmurHash.initialize(), getActionType().ordinal()), 1);
        AppMethodBeat.o(44364);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        return obj == this;
    }

    @Override
    public String toString() {
        return "popMode";
    }
}
