package com.baidu;

import org.aspectj.lang.JoinPoint;

/**
 * Woven closure of DefaultCandViewWrapper.initCandViewIfNeed: state holds the wrapper and the join point.
 * AppColdStartAspect times it; proceeding it runs the method's body, checkInputView_aroundBody0.
 */
public class InitCandViewIfNeedClosure implements ProceedingCall {
    private final Object[] state;
    private int flags;

    public InitCandViewIfNeedClosure(Object[] state) {
        this.state = state;
    }

    /** Binds the closure to its join point with the weaver's flags; returns the call to proceed. */
    public ProceedingCall linkClosureAndJoinPoint(int flags) {
        this.flags = flags;
        return this;
    }

    @Override
    public Object invokeWithoutArgs() {
        DefaultCandViewWrapper.checkInputView_aroundBody0((DefaultCandViewWrapper) this.state[0], (JoinPoint) this.state[1]);
        return null;
    }

    /** The woven method is not named to the timer. */
    @Override
    public Named2 getSignature() {
        return null;
    }
}
