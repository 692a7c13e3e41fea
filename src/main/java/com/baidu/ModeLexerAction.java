/*
 * An ANTLR lexer action that switches the lexer into one fixed mode whenever its event fires.
 * Equality depends only on the mode. The hash mixes the action type and the mode through
 * MurmurHash.
 */
package com.baidu;

import org.antlr.v4.runtime.Lexer;

import org.antlr.v4.runtime.misc.MurmurHash;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.antlr.v4.runtime.atn.LexerActionType;

public final class ModeLexerAction implements StateCallback {
    public final int mode;

    public ModeLexerAction(int mode2) {
        this.mode = mode2;
    }

    public boolean isReady() {
        return false;
    }

    public void onEvent(Lexer lexer) {
        AppMethodBeat.i(45364);
        lexer.mode(this.mode);
        AppMethodBeat.o(45364);
    }

    public LexerActionType getLexerActionType() {
        return LexerActionType.MODE;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ModeLexerAction)) {
            return false;
        }
        return this.mode == ((ModeLexerAction) obj).mode;
    }

    public int hashCode() {
        AppMethodBeat.i(45372);
        // Two values are mixed, the type ordinal and then the mode, so finish receives a count of
        // 2.
        int hash = MurmurHash.finish(MurmurHash.update(MurmurHash.update(MurmurHash.initialize(), getLexerActionType().ordinal()), this.mode), 2);
        AppMethodBeat.o(45372);
        return hash;
    }

    public String toString() {
        AppMethodBeat.i(45385);
        String format = String.format("mode(%d)", Integer.valueOf(this.mode));
        AppMethodBeat.o(45385);
        return format;
    }
}
