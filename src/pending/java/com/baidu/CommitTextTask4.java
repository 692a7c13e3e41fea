/*
 * Deferred text commit. run reads the stored state array, not its args, as handler,
 * InputConnection, text, boxed cursor position and join point, then commits through
 * InputConnectionHandler.commitTextDirect and returns the result as a Boolean.
 */
package com.baidu;

import com.baidu.Boxing;

import android.view.inputmethod.InputConnection;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class CommitTextTask4 extends Task {
    public CommitTextTask4(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(7201);
        Object[] state = this.state;
        boolean committed = InputConnectionHandler.commitTextDirect((InputConnectionHandler) state[0], (InputConnection) state[1], (CharSequence) state[2], Boxing.unboxInt(state[3]), (AspectJoinPoint) state[4]);
        Object result = Boxing.boxBoolean(committed);
        AppMethodBeat.o(7201);
        return result;
    }
}
