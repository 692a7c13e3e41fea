/*
 * Abstract ANTLR ATN transition base that only forwards its target state to Transition.
 */
package com.baidu;

import org.antlr.v4.runtime.atn.ATNState;

import org.antlr.v4.runtime.atn.Transition;

public abstract class BaseStateTransition extends Transition {
    public BaseStateTransition(ATNState target) {
        super(target);
    }
}
