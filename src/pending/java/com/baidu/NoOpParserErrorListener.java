package com.baidu;

import java.util.BitSet;

/**
 * Drops every parser diagnostic: ambiguity, context sensitivity and full-context attempts are
 * neither logged nor thrown.
 */
public class NoOpParserErrorListener implements ParseErrorListener {
    @Override
    public void onAmbiguity(BaseParser recognizer, PrecedenceDfaHolder dfa, int startIndex, int stopIndex, boolean exact, BitSet ambigAlts, CacheFactory configs) {
    }

    @Override
    public void onContextSensitivity(BaseParser recognizer, PrecedenceDfaHolder dfa, int startIndex, int stopIndex, int prediction, CacheFactory configs) {
    }

    @Override
    public void onFullContextAttempt(BaseParser recognizer, PrecedenceDfaHolder dfa, int startIndex, int stopIndex, BitSet conflictingAlts, CacheFactory configs) {
    }
}
