/*
 * An ANTLR ATN transition that matches any symbol within the vocabulary range. It serialises as
 * the WILDCARD type and prints as a dot.
 */
package com.baidu;

import org.antlr.v4.runtime.atn.ATNState;

import org.antlr.v4.runtime.atn.Transition;

public final class WildcardTransition extends Transition {
    public WildcardTransition(ATNState target) {
        super(target);
    }

    @Override
    public int getSerializationType() {
        return WILDCARD;
    }

    @Override
    public boolean matches(int symbol, int minVocabularySymbol, int maxVocabularySymbol) {
        // Both bounds are inclusive, so the minimum and maximum vocabulary symbols themselves
        // match.
        return symbol >= minVocabularySymbol && symbol <= maxVocabularySymbol;
    }

    @Override
    public String toString() {
        return ".";
    }
}
