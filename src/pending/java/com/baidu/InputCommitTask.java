/*
 * Runs TranslateManager.composeTextEmpty on arguments packed in the task's state array and returns
 * its boolean result boxed. The array must hold, in order, the manager, an InputConnection, the
 * text, a boxed int and a JoinPoint. The s argument of run is not read.
 */
package com.baidu;

import com.baidu.Boxing;

import org.aspectj.lang.JoinPoint;

import android.view.inputmethod.InputConnection;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class InputCommitTask extends Task{

    public InputCommitTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] s) {
        AppMethodBeat.i(25805);
        Object[] state = this.state;
        boolean composeTextEmpty = TranslateManager.composeTextEmpty((TranslateManager) state[0], (InputConnection) state[1], (CharSequence) state[2], Boxing.unboxInt(state[3]), (JoinPoint) state[4]);
        Object result = Boxing.boxBoolean(composeTextEmpty);
        AppMethodBeat.o(25805);
        return result;
    }
}
