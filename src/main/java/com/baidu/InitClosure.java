package com.baidu;

import org.aspectj.lang.JoinPoint;

/**
 * Woven closure of DefaultCandViewWrapper.init: state holds the wrapper and the join point.
 * AppColdStartAspect times it; proceeding it runs the method's body, initInputView_aroundBody2.
 */
public class InitClosure implements ProceedingCall {
    private final Object[] state;
    private int flags;

    public InitClosure(Object[] state) {
        this.state = state;
    }

    /** Binds the closure to its join point with the weaver's flags; returns the call to proceed. */
    public ProceedingCall linkClosureAndJoinPoint(int flags) {
        this.flags = flags;
        return this;
    }

    @Override
    public Object invokeWithoutArgs() {
        DefaultCandViewWrapper.initInputView_aroundBody2((DefaultCandViewWrapper) this.state[0], (JoinPoint) this.state[1]);
        return null;
    }

    /** The woven method is not named to the timer. */
    @Override
    public Named2 getSignature() {
        return null;
    }
}
