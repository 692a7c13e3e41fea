package com.baidu;

import android.view.inputmethod.InputConnection;

import org.aspectj.lang.JoinPoint;

/**
 * The woven closure of ContactCardAdapter's setComposingText call on the send path: its state is
 * [0] adapter, [1] connection, [2] text, [3] boxed position, [4] join point, and running it runs
 * {@link ContactCardAdapter#composeTextAroundSend}. The boolean result is boxed.
 */
public class CommitTextTask2 extends JoinPointBase {
    public CommitTextTask2(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) throws Throwable {
        return Boxing.boxBoolean(ContactCardAdapter.composeTextAroundSend((ContactCardAdapter) state[0],
                (InputConnection) state[1], (CharSequence) state[2], Boxing.unboxInt(state[3]), (JoinPoint) state[4]));
    }
}
