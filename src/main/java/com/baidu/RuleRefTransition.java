/*
 * An ANTLR transition of serialization type 3 that consumes no input: isEpsilon is true and
 * matches rejects every symbol. The constructor keeps precedence in label and followState in
 * target.
 */
package com.baidu;

import org.antlr.v4.runtime.atn.ATNState;

import org.antlr.v4.runtime.atn.Transition;

public final class RuleRefTransition extends Transition {
    public final int label;
    public ATNState target;

    public RuleRefTransition(ConfigItem atnState, int ruleIndex, int precedence, ATNState followState) {
        super(atnState);
        this.label = precedence;
        this.target = followState;
    }

    @Override
    public int getSerializationType() {
        return 3;
    }

    @Override
    public boolean matches(int labelIndex, int minLabelValue, int maxLabelValue) {
        return false;
    }

    @Override
    public boolean isEpsilon() {
        return true;
    }
}
