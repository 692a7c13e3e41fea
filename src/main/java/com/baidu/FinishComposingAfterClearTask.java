package com.baidu;

import android.view.inputmethod.InputConnection;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Woven closure of the last finishComposingText call in InputConnectionHelper.replaceWithSpaces,
 * after the text was cleared: state holds the helper, the connection and the invocation. Runs the
 * original call; the boolean result is boxed.
 */
public class FinishComposingAfterClearTask extends AroundClosure {
    public FinishComposingAfterClearTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return InputConnectionHelper.finishComposingAfterClearBody((InputConnectionHelper) state[0],
                (InputConnection) state[1], (JoinPoint) state[2]);
    }
}
