/*
 * Keeps a captured argument array so that a later run call replays
 * InputConnectionHelper.setSelectionBody with those stored values.
 */
package com.baidu;

import org.aspectj.lang.JoinPoint;

import android.view.inputmethod.InputConnection;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Runs a captured setSelectionBody call. state holds: [0] helper, [1] InputConnection, [2] and
 * [3] boxed ints, [4] JoinPoint.
 */
public class InputConnectionTask4 extends JoinPointBase {

    public InputConnectionTask4(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(3562);
        Object[] state = this.state;
        // Ignores args and reads only state: the two ints are unboxed in order, and the boolean
        // result is boxed for the Object return.
        Object result = Boxing.boxBoolean(InputConnectionHelper.setSelectionBody((InputConnectionHelper) state[0], (InputConnection) state[1], Boxing.unboxInt(state[2]), Boxing.unboxInt(state[3]), (JoinPoint) state[4]));
        AppMethodBeat.o(3562);
        return result;
    }
}
