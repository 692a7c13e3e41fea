package com.baidu;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * State array whose last element must be the ProceedingJoinPoint; flags start at the same default
 * in both constructors. An AspectJ around-closure, so the join point can call back into run.
 */
public abstract class JoinPointBase extends AroundClosure {
    public int bitflags;
    public Object[] preInitializationState;
    public Object[] state;

    public abstract Object run(Object[] objArr) throws Throwable;

    public JoinPointBase() {
        this.bitflags = 1048576;
    }

    // The last state entry is the join point this closure is bound to
    public ProceedingJoinPoint linkClosureAndJoinPoint() {
        // state must be non-null and non-empty with a ProceedingJoinPoint last, else this throws.
        ProceedingJoinPoint invocable = (ProceedingJoinPoint) this.state[this.state.length - 1];
        invocable.set$AroundClosure(this);
        return invocable;
    }

    public JoinPointBase(Object[] objArr) {
        this.bitflags = 1048576;
        this.state = objArr;
    }

    public ProceedingJoinPoint linkClosureAndJoinPoint(int i) {
        ProceedingJoinPoint invocable = (ProceedingJoinPoint) this.state[this.state.length - 1];
        invocable.set$AroundClosure(this);
        // Flags are overwritten only after the closure has been linked.
        this.bitflags = i;
        return invocable;
    }

    public int getFlags() {
        return this.bitflags;
    }

    public Object[] getPreInitializationState() {
        return this.preInitializationState;
    }

    public Object[] getState() {
        return this.state;
    }
}
