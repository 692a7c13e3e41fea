/*
 * A lexer action held as a singleton: onEvent calls more() on the given ANTLR lexer, which keeps
 * the current token growing instead of emitting it. Equality is by identity, and the hash depends
 * only on the MORE action type.
 */
package com.baidu;

import org.antlr.v4.runtime.Lexer;

import org.antlr.v4.runtime.misc.MurmurHash;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.antlr.v4.runtime.atn.LexerActionType;

public final class LexerMoreAction implements StateCallback
{
    public static final LexerMoreAction INSTANCE;
    
    @Override
    public void onEvent(final Lexer lexerSession) {
        AppMethodBeat.i(43732);
        lexerSession.more();
        AppMethodBeat.o(43732);
    }
    
    public LexerActionType getActionType() {
        return LexerActionType.MORE;
    }
    
    @Override
    public boolean isReady() {
        return false;
    }
    
    @Override
    public boolean equals(final Object o) {
        return o == this;
    }
    
    @Override
    public int hashCode() {
        AppMethodBeat.i(43736);
        // Only the MORE ordinal is mixed into a single MurmurHash word, finished with a count of
        // 1. Every instance therefore gets the same hash.
        final int hash = MurmurHash.finish(MurmurHash.update(MurmurHash.initialize(), this.getActionType().ordinal()), 1);
        AppMethodBeat.o(43736);
        return hash;
    }
    
    @Override
    public String toString() {
        return "more";
    }
    
    static {
        AppMethodBeat.i(43744);
        INSTANCE = new LexerMoreAction();
        AppMethodBeat.o(43744);
    }
}
