package com.baidu;

/**
 * Woven closure of ImeInputController.runTertiaryAction: state holds the controller and the join point.
 * AppColdStartAspect times it; proceeding it runs the action on the controller, which commits the composing text (finishComposing).
 * <p>
 * The step run here is
 * the controller's own step that the action's name points to.
 */
public class TertiaryActionClosure implements ProceedingCall {
    private final Object[] state;
    private int flags;

    public TertiaryActionClosure(Object[] state) {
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
            controller.finishComposing();
        }
        return null;
    }

    /** The woven method is not named to the timer. */
    @Override
    public Named2 getSignature() {
        return null;
    }
}
