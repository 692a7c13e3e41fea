package com.baidu;

import android.view.inputmethod.InputConnection;

import org.aspectj.lang.JoinPoint;

/**
 * The woven closure of ContactCardAdapter's finishComposingText call on the dial path: its state is
 * the adapter, the connection and the join point, and running it runs
 * {@link ContactCardAdapter#finishComposeAroundDial}. The boolean result is boxed.
 */
public class DialFinishClosure extends JoinPointBase {
    public DialFinishClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) throws Throwable {
        return Boxing.boxBoolean(ContactCardAdapter.finishComposeAroundDial((ContactCardAdapter) state[0],
                (InputConnection) state[1], (JoinPoint) state[2]));
    }
}
