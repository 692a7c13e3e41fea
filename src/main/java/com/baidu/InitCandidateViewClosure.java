package com.baidu;

import org.aspectj.lang.JoinPoint;

/**
 * Woven closure of DefaultCandViewWrapper.initCandidateView: state holds the wrapper and the join point.
 * AppColdStartAspect times it; proceeding it runs the method's body, initCandidateView_aroundBody10.
 */
public class InitCandidateViewClosure implements ProceedingCall {
    private final Object[] state;
    private int flags;

    public InitCandidateViewClosure(Object[] state) {
        this.state = state;
    }

    /** Binds the closure to its join point with the weaver's flags; returns the call to proceed. */
    public ProceedingCall linkClosureAndJoinPoint(int flags) {
        this.flags = flags;
        return this;
    }

    @Override
    public Object invokeWithoutArgs() {
        DefaultCandViewWrapper.initCandidateView_aroundBody10((DefaultCandViewWrapper) this.state[0], (JoinPoint) this.state[1]);
        return null;
    }

    /** The woven method is not named to the timer. */
    @Override
    public Named2 getSignature() {
        return null;
    }
}
