/*
 * Task that, when run, unpacks its stored arguments, passes them to
 * SearchCardClickListener.commitText and returns the result as a boxed boolean.
 */
package com.baidu;

import com.baidu.Boxing;
import org.aspectj.lang.JoinPoint;

import android.view.inputmethod.InputConnection;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class CommitTextTask7 extends Task {
    public CommitTextTask7(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(6324);
        Object[] state = this.state;
        // state must hold, in this order, the listener, an InputConnection, a CharSequence, a
        // boxed int and a JoinPoint; a wrong type throws ClassCastException, and a shorter array
        // throws ArrayIndexOutOfBoundsException.
        Object result = Boxing.boxBoolean(SearchCardClickListener.commitText((SearchCardClickListener) state[0], (InputConnection) state[1], (CharSequence) state[2], Boxing.unboxInt(state[3]), (JoinPoint) state[4]));
        AppMethodBeat.o(6324);
        return result;
    }
}
