package com.baidu;

import android.view.inputmethod.InputConnection;

import org.aspectj.lang.JoinPoint;

/**
 * The woven closure of TranslateManager's finishComposingText call: its state is the manager, the
 * connection and the join point, and running it runs {@link TranslateManager#finishComposing}.
 */
public class FinishComposingClosure extends JoinPointBase {
    public FinishComposingClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) throws Throwable {
        return Boxing.boxBoolean(TranslateManager.finishComposing((TranslateManager) state[0],
                (InputConnection) state[1], (JoinPoint) state[2]));
    }
}
