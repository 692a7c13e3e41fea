/*
 * Wraps one call to ContactCardAdapter.composeTextAroundDial as a JoinPointBase task, reading
 * every argument from the inherited state array rather than from run's own argument.
 */
package com.baidu;

import android.view.inputmethod.InputConnection;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class CommitTextTask extends JoinPointBase {

    public CommitTextTask(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(38414);
        Object[] state = this.state;
        // Expected state layout: [0] adapter, [1] connection, [2] text, [3] boxed int, [4]
        // invocation. The boolean result is boxed.
        Object result = Boxing.boxBoolean(ContactCardAdapter.composeTextAroundDial((ContactCardAdapter) state[0], (InputConnection) state[1], (CharSequence) state[2], Boxing.unboxInt(state[3]), (org.aspectj.lang.JoinPoint) state[4]));
        AppMethodBeat.o(38414);
        return result;
    }
}
