package com.baidu;

/**
 * Woven closure of ImeInputController.runPrimaryAction: state holds the controller and the join point.
 * AppColdStartAspect times it; proceeding it runs the action on the controller, which runs the delayed popup update (flushPendingUpdate).
 * <p>
 * The step run here is
 * the controller's own step that the action's name points to.
 */
public class PrimaryActionClosure implements ProceedingCall {
    private final Object[] state;
    private int flags;

    public PrimaryActionClosure(Object[] state) {
        this.state = state;
    }

    /** Binds the closure to its join point with the weaver's flags; returns the call to proceed. */
    public ProceedingCall linkClosureAndJoinPoint(int flags) {
        this.flags = flags;
        return this;
    }

    @Override
    public Object invokeWithoutArgs() {
        ImeInputController controller = (ImeInputController) this.state[0];
        if (controller != null) {
            controller.flushPendingUpdate();
        }
        return null;
    }

    /** The woven method is not named to the timer. */
    @Override
    public Named2 getSignature() {
        return null;
    }
}
