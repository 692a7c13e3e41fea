package com.baidu;

/**
 * State array whose last element must be a wsc; flags start at the same default in both
 * constructors.
 */
public abstract class JoinPointBase {
    public int bitflags;
    public Object[] preInitializationState;
    public Object[] state;

    public abstract Object run(Object[] objArr) throws Throwable;

    public JoinPointBase() {
        this.bitflags = 1048576;
    }

    // The last state entry is the join point this closure is bound to
    public wsc linkClosureAndJoinPoint() {
        // state must be non-null and non-empty with a wsc last, else this throws.
        wsc invocable = (wsc) this.state[this.state.length - 1];
        invocable.a(this);
        return invocable;
    }

    public JoinPointBase(Object[] objArr) {
        this.bitflags = 1048576;
        this.state = objArr;
    }

    public wsc linkClosureAndJoinPoint(int i) {
        wsc invocable = (wsc) this.state[this.state.length - 1];
        invocable.a(this);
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
