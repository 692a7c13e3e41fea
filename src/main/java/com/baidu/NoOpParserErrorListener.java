/*
 * Implements ParseErrorListener with four empty callbacks and no fields, so one instance keeps no
 * state between parses and a parser relying on it alone passes no diagnostics to its callers this
 * way.
 */
package com.baidu;

import org.antlr.v4.runtime.Parser;
import org.antlr.v4.runtime.atn.ATNConfigSet;

import java.util.BitSet;

import org.antlr.v4.runtime.RecognitionException;
import org.antlr.v4.runtime.Recognizer;

/**
 * Drops every parser diagnostic: syntax errors, ambiguity, context sensitivity and full-context
 * attempts are neither logged nor thrown.
 */
public class NoOpParserErrorListener implements ParseErrorListener {
    /**
     * The exception, message and position are discarded, so nothing here can be queried after a
     * parse.
     */
    @Override
    public void onSyntaxError(Recognizer<?, ?> recognizer, Object offendingSymbol, int line, int charPositionInLine, String msg, RecognitionException e) {
    }

    @Override
    public void onAmbiguity(Parser recognizer, PrecedenceDfaHolder dfa, int startIndex, int stopIndex, boolean exact, BitSet ambigAlts, ATNConfigSet configs) {
    }

    @Override
    public void onContextSensitivity(Parser recognizer, PrecedenceDfaHolder dfa, int startIndex, int stopIndex, int prediction, ATNConfigSet configs) {
    }

    @Override
    public void onFullContextAttempt(Parser recognizer, PrecedenceDfaHolder dfa, int startIndex, int stopIndex, BitSet conflictingAlts, ATNConfigSet configs) {
    }
}
