package com.baidu;

import android.view.inputmethod.InputConnection;

import org.aspectj.lang.JoinPoint;

/**
 * The woven closure of TranslateManager's setComposingText call that sets empty text, which clears the composing region: its state is
 * the manager, the connection, the text, the new cursor position and the join point, and running
 * it runs {@link TranslateManager#composeTextEmpty}.
 */
public class ComposeTextEmptyClosure extends JoinPointBase {
    public ComposeTextEmptyClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) throws Throwable {
        return Boxing.boxBoolean(TranslateManager.composeTextEmpty((TranslateManager) state[0],
                (InputConnection) state[1], (CharSequence) state[2], Boxing.unboxInt(state[3]),
                (JoinPoint) state[4]));
    }
}
