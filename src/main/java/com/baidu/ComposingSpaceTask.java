package com.baidu;

import android.view.inputmethod.InputConnection;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Woven closure of the setComposingText call that composes a space in
 * InputConnectionHelper.replaceWithSpaces: state holds the helper, the connection, the text, the
 * new cursor position and the invocation, in that order. Runs the original call; the boolean
 * result is boxed.
 */
public class ComposingSpaceTask extends AroundClosure {
    public ComposingSpaceTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return InputConnectionHelper.setComposingSpaceBody((InputConnectionHelper) state[0], (InputConnection) state[1],
                (CharSequence) state[2], ((Integer) state[3]).intValue(), (JoinPoint) state[4]);
    }
}
