/*
 * Fans each ANTLR parser diagnostic callback out to every listener in a collection, so several
 * ParseErrorListener implementations can watch one parser. The constructor rejects a null
 * collection and stores a reference to it rather than a copy, so if that collection is changed
 * later, the change shows up in later callbacks. Each of the four callbacks passes its arguments
 * on unchanged, delegate by delegate, in the collection's iteration order.
 */
package com.baidu;

import org.antlr.v4.runtime.Parser;
import org.antlr.v4.runtime.atn.ATNConfigSet;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.BitSet;
import java.util.Collection;

import org.antlr.v4.runtime.RecognitionException;
import org.antlr.v4.runtime.Recognizer;

public class CompositeParserListener implements ParseErrorListener {
    /**
     * Held as passed in; a null element makes the forwarding loops throw NullPointerException when
     * they reach it.
     */
    public final Collection<? extends ParseErrorListener> delegates;

    public CompositeParserListener(Collection<? extends ParseErrorListener> delegates) {
        AppMethodBeat.i(44382);
        if (delegates == null) {
            NullPointerException nullPointerException = new NullPointerException("delegates");
            AppMethodBeat.o(44382);
            throw nullPointerException;
        }
        this.delegates = delegates;
        AppMethodBeat.o(44382);
    }

    @Override
    public void onSyntaxError(Recognizer<?, ?> recognizer, Object obj, int i, int i2, String str, RecognitionException recognitionException) {
        AppMethodBeat.i(44388);
        // An exception thrown by one delegate ends the loop, so delegates after it in iteration
        // order are not called for that event.
        for (ParseErrorListener listener : this.delegates) {
            listener.onSyntaxError(recognizer, obj, i, i2, str, recognitionException);
        }
        AppMethodBeat.o(44388);
    }

    @Override
    public void onAmbiguity(Parser baseParser, PrecedenceDfaHolder precedenceDfaHolder, int i, int i2, boolean z, BitSet bitSet, ATNConfigSet cacheFactory) {
        AppMethodBeat.i(44397);
        for (ParseErrorListener listener : this.delegates) {
            listener.onAmbiguity(baseParser, precedenceDfaHolder, i, i2, z, bitSet, cacheFactory);
        }
        AppMethodBeat.o(44397);
    }

    @Override
    public void onFullContextAttempt(Parser baseParser, PrecedenceDfaHolder precedenceDfaHolder, int i, int i2, BitSet bitSet, ATNConfigSet cacheFactory) {
        AppMethodBeat.i(44406);
        for (ParseErrorListener listener : this.delegates) {
            listener.onFullContextAttempt(baseParser, precedenceDfaHolder, i, i2, bitSet, cacheFactory);
        }
        AppMethodBeat.o(44406);
    }

    @Override
    public void onContextSensitivity(Parser baseParser, PrecedenceDfaHolder precedenceDfaHolder, int i, int i2, int i3, ATNConfigSet cacheFactory) {
        AppMethodBeat.i(44413);
        for (ParseErrorListener listener : this.delegates) {
            listener.onContextSensitivity(baseParser, precedenceDfaHolder, i, i2, i3, cacheFactory);
        }
        AppMethodBeat.o(44413);
    }
}
