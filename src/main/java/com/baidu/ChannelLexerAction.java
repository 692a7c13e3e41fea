/*
 * An ANTLR lexer action that moves the current token to a fixed channel when it runs. Equality and
 * hashing depend only on the channel number, so two actions with the same channel can stand in for
 * each other.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.antlr.v4.runtime.Lexer;
import org.antlr.v4.runtime.atn.LexerAction;
import org.antlr.v4.runtime.atn.LexerActionType;
import org.antlr.v4.runtime.misc.MurmurHash;

public final class ChannelLexerAction implements LexerAction {
    public final int channel;

    public ChannelLexerAction(int channel) {
        this.channel = channel;
    }

    @Override
    public LexerActionType getActionType() {
        return LexerActionType.CHANNEL;
    }

    @Override
    public void execute(Lexer session) {
        AppMethodBeat.i(34853);
        session.setChannel(this.channel);
        AppMethodBeat.o(34853);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ChannelLexerAction) {
            return this.channel == ((ChannelLexerAction) obj).channel;
        }
        return false;
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(34859);
        // Mixes in the CHANNEL action type's ordinal and then the channel, and finishes with a
        // count of 2 for the two values hashed.
        int hashCode = MurmurHash.finish(MurmurHash.update(MurmurHash.update(MurmurHash.initialize(), getActionType().ordinal()), this.channel), 2);
        AppMethodBeat.o(34859);
        return hashCode;
    }

    @Override
    public boolean isPositionDependent() {
        // Returning false tells ANTLR that the action does not depend on the input position.
        return false;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(34873);
        String format = String.format("channel(%d)", Integer.valueOf(this.channel));
        AppMethodBeat.o(34873);
        return format;
    }
}
